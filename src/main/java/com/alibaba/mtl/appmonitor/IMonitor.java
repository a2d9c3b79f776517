/*
 * Lets stat, counter, alarm and transaction calls made in one process run in another, through a
 * Binder interface. Stub.asInterface gives a caller the local object itself when the binder lives
 * in the same process, or otherwise a StubProxy that marshals each call. The proxy writes the
 * interface token and the arguments in a fixed order, sends them under an integer transaction
 * code, then reads the reply's exception header and, for boolean queries, an int. Stub.onTransact
 * checks the token, reads the arguments in the same order, calls the abstract method and writes
 * the reply. Both sides must use the same codes and argument order, because the parcel does not
 * name its fields.
 */
package com.alibaba.mtl.appmonitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;

/**
 * Binder interface of the AppMonitor service.
 */
public interface IMonitor extends IInterface {

    /**
     * Sent as code 40. The transaction goes first, as a presence int (1 with its parcel form, or 0
     * for null), followed by the event name. The receiver rebuilds it through Transaction.CREATOR,
     * so the caller's object is not the one the service sees.
     */
    void beginTransaction(Transaction transaction, String eventName) throws RemoteException;

    /**
     * Sent as code 7 with a single int. The int is passed on to the implementation unchanged.
     */
    void clearStat(int statGroup) throws RemoteException;

    /**
     * Sent as code 29: module, monitor point and message as strings, then the map. The map is
     * written with writeMap and read back with readHashMap, so the receiver always gets a HashMap
     * whatever Map type was sent.
     */
    void commitAlarm(String module, String monitorPoint, String msg, Map<String, String> extraArgs) throws RemoteException;

    /**
     * Sent as code 31. The five strings are written and read in declaration order (module,
     * monitorPoint, code, detail, msg), and the map comes last. Swapping any two string parameters
     * would silently mix up fields, because all five have the same wire type.
     */
    void commitAlarmEvent(String module, String monitorPoint, String code, String detail, String msg, Map<String, String> extraArgs) throws RemoteException;

    /**
     * Sent as code 28: two strings followed by the map, with no message field.
     */
    void commitAlarmInfo(String module, String monitorPoint, Map<String, String> extraArgs) throws RemoteException;

    /**
     * Sent as code 30. The message is written before the detail and the map comes last, so both
     * strings must keep this order on the proxy and stub sides.
     */
    void commitAlarmRecord(String module, String monitorPoint, String msg, String detail, Map<String, String> extraArgs) throws RemoteException;

    /**
     * Sent as code 24: two strings and a double, with no map or reply value.
     */
    void commitCounter(String module, String monitorPoint, double value) throws RemoteException;

    /**
     * Sent as code 33: three strings, the last being the log text.
     */
    void commitCounterLog(String module, String monitorPoint, String logMsg) throws RemoteException;

    /**
     * Sent as code 37: two strings, a double, then the map.
     */
    void commitCounterSample(String module, String monitorPoint, double value, Map<String, String> extraArgs) throws RemoteException;

    /**
     * Sent as code 32: three strings, the last being the tag key.
     */
    void commitCounterTag(String module, String monitorPoint, String tagKey) throws RemoteException;

    /**
     * Sent as code 38. After the two strings comes the dimension value set as a presence int plus
     * its parcel form, then the double, then the map. The receiver reads the presence int before
     * the double, so this order is fixed.
     */
    void commitDimensionValue(String module, String monitorPoint, DimensionValueSet dimensionValuesSet, double value, Map<String, String> extraArgs) throws RemoteException;

    /**
     * Sent as code 20: module, monitorPoint and measureName as strings, then the double value,
     * then the map.
     */
    void commitMeasureSample(String module, String monitorPoint, String measureName, double value,
                             Map<String, String> extraArgs) throws RemoteException;

    /**
     * Sent as code 19: two strings, the double, then the map.
     */
    void commitMeasureStat(String module, String monitorPoint, double measureValue, Map<String, String> extraArgs) throws RemoteException;

    /**
     * Sent as code 39. Two nullable parcelables follow the strings, each preceded by its own
     * presence int (dimension values first, measure values second), and the map comes last.
     */
    void commitStat(String module, String monitorPoint, DimensionValueSet dimensionValuesSet, MeasureValueSet measureValuesSet,
                    Map<String, String> extraArgs) throws RemoteException;

    /**
     * Sent as code 15 with no arguments.
     */
    void destroy() throws RemoteException;

    /**
     * Sent as code 2. The boolean travels as an int, 1 or 0, and the receiver treats any nonzero
     * int as true.
     */
    void enableLog(boolean enable) throws RemoteException;

    /**
     * Sent as code 41, with the same layout as beginTransaction: a presence-flagged transaction,
     * then the event name.
     */
    void finishTransaction(Transaction transaction, String eventName) throws RemoteException;

    /**
     * Sent as code 14 with no arguments.
     */
    void flushCache() throws RemoteException;

    /**
     * Sent as code 1 with no arguments. The server side uses it to hand its stored Application to
     * the core.
     */
    void init() throws RemoteException;

    /**
     * Sent as code 27. The reply holds an int after the exception header, and nonzero means true.
     */
    boolean isAlarmActive(String module, String monitorPoint) throws RemoteException;

    /**
     * Sent as code 18. The answer comes back as an int after the exception header.
     */
    boolean isAlarmEnabled(String module, String monitorPoint) throws RemoteException;

    /**
     * Sent as code 23. The answer comes back as an int after the exception header.
     */
    boolean isCounterEnabled(String module, String monitorPoint) throws RemoteException;

    /**
     * Sent as code 36. The answer comes back as an int after the exception header.
     */
    boolean isStatEnabled(String module, String monitorPoint) throws RemoteException;

    /**
     * Sent as code 5 with no arguments.
     */
    void refresh() throws RemoteException;

    /**
     * Sent as code 10: two strings, a presence-flagged MeasureSet, then isCommitRaw as a 1/0 int.
     */
    void registerAlarm(String module, String monitorPoint, MeasureSet measures, boolean isCommitRaw) throws RemoteException;

    /**
     * Sent as code 12: two strings, a presence-flagged MeasureSet, a presence-flagged
     * DimensionSet, then the boolean as a 1/0 int.
     */
    void registerDetailedStat(String module, String monitorPoint, MeasureSet measures, DimensionSet dimensionSet,
                              boolean isCommitRaw) throws RemoteException;

    /**
     * Sent as code 11: two strings, then a presence-flagged MeasureSet and a presence-flagged
     * DimensionSet, in that order.
     */
    void registerDimensionStat(String module, String monitorPoint, MeasureSet measures,
                               DimensionSet dimensionSet) throws RemoteException;

    /**
     * Sent as code 9: two strings and a presence-flagged MeasureSet.
     */
    void registerStat(String module, String monitorPoint, MeasureSet measureSet) throws RemoteException;

    /**
     * Sent as code 22 with a single int.
     */
    void resetCounter(int statGroup) throws RemoteException;

    /**
     * Sent as code 16 with a single int.
     */
    void resetMeasure(int statGroup) throws RemoteException;

    /**
     * Sent as code 25 with a single int.
     */
    void setAlarmInterval(int upgradeInterval) throws RemoteException;

    /**
     * Sent as code 26 with a single int.
     */
    void setAlarmLevel(int alarmLevel) throws RemoteException;

    /**
     * Sent as code 6 with a single int.
     */
    void setAlarmMax(int maxSize) throws RemoteException;

    /**
     * Sent as code 4 with a single string.
     */
    void setChannel(String channel) throws RemoteException;

    /**
     * Sent as code 21 with a single int.
     */
    void setCounterLimit(int size) throws RemoteException;

    /**
     * Sent as code 35 with a single int.
     */
    void setCounterRate(int samplingRate) throws RemoteException;

    /**
     * Sent as code 17 with a single int.
     */
    void setMeasureLimit(int size) throws RemoteException;

    /**
     * Sent as code 8 as two ints, priority first and lostRate second. The receiver depends on this
     * order because both values have the same wire type.
     */
    void setPriority(int priority, int lostRate) throws RemoteException;

    /**
     * Sent as code 3: the boolean as a 1/0 int, then the three strings in declaration order.
     */
    void setRemoteConfig(boolean enable, String samplingRuleJson, String remoteUrl, String appVersions) throws RemoteException;

    /**
     * Sent as code 34 with a single int.
     */
    void setStatRate(int samplingRate) throws RemoteException;

    /**
     * Sent as code 13 with only the map, which the receiver rebuilds as a HashMap.
     */
    void updateConfig(Map<String, String> config) throws RemoteException;

    /**
     * Server-side base: subclasses supply the IMonitor methods, and this class turns incoming
     * Binder transactions into calls on them. It is also the entry point for clients, through
     * asInterface.
     */
    abstract class Stub extends Binder implements IMonitor {

        public Stub() {
            // Registers this object as the local implementation under the descriptor string. This
            // is what lets queryLocalInterface in asInterface find it when caller and service
            // share a process, so such calls skip marshalling entirely.
            attachInterface(this, "com.alibaba.mtl.appmonitor.IMonitor");
        }

        /**
         * Turns a raw binder into an IMonitor. It returns null for a null binder and the local
         * object itself when the binder was created in this process. For a binder from another
         * process it builds a new proxy, so every method call then becomes a blocking transact.
         */
        public static IMonitor asInterface(IBinder binder) {
            IInterface iface;
            if (binder == null) {
                return null;
            }
            iface = binder.queryLocalInterface("com.alibaba.mtl.appmonitor.IMonitor");
            // The instanceof test guards against a local interface registered under the same
            // descriptor by a type that is not IMonitor; such a binder falls through to the proxy
            // path.
            if (iface != null && iface instanceof IMonitor) {
                return (IMonitor)iface;
            }
            return new StubProxy(binder);
        }

        public IBinder asBinder() {
            // A stub is its own binder, so the object passed across processes is this instance.
            return this;
        }

        /**
         * Dispatches by transaction code: flag is the code, param holds the caller's data and
         * param2 receives the reply. Each known case validates the token, reads arguments in the
         * exact order the proxy wrote them, calls the matching method, and writes the no-exception
         * header before any result. It returns true to mark the code as handled.
         */
        public boolean onTransact(int flag, Parcel param, Parcel param2, int flags) throws RemoteException {
            // These locals default to null and false, so an absent parcelable or a zero boolean
            // int leaves them unchanged. Every case returns before the next could observe the
            // values set by an earlier case.
            DimensionValueSet valueSet = null;
            boolean flag2 = false;
            MeasureSet measureSet = null;
            Transaction transaction = null;
            DimensionSet dimensionSet = null;

            switch (flag) {
                case 1598968902: {
                    // INTERFACE_TRANSACTION: report the descriptor
                    param2.writeString("com.alibaba.mtl.appmonitor.IMonitor");
                    return true;
                }
                case 1: {
                    // Reads the token that the proxy wrote with writeInterfaceToken. A caller that
                    // sent another descriptor is refused with a SecurityException before any
                    // argument is read.
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    init();
                    // An empty reply still needs this header, because the proxy calls
                    // readException on every reply and would misread a parcel without it.
                    param2.writeNoException();
                    return true;
                }
                case 2: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // Booleans arrive as ints: the proxy writes 1 for true and 0 for false, so
                    // reading 1 sets flag2 to true and 0 leaves it false.
                    if (param.readInt() != 0) {
                        flag2 = true;
                    }
                    enableLog(flag2);
                    param2.writeNoException();
                    return true;
                }
                case 3: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    if (param.readInt() != 0) {
                        flag2 = true;
                    }
                    // Java evaluates arguments left to right, so the three readString calls take
                    // the sampling rule, the remote URL and the app versions in the order the
                    // proxy wrote them.
                    setRemoteConfig(flag2, param.readString(), param.readString(), param.readString());
                    param2.writeNoException();
                    return true;
                }
                case 4: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    setChannel(param.readString());
                    param2.writeNoException();
                    return true;
                }
                case 5: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    refresh();
                    param2.writeNoException();
                    return true;
                }
                case 6: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    setAlarmMax(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 7: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    clearStat(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 8: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // Left-to-right evaluation reads priority first and lostRate second, matching
                    // the proxy.
                    setPriority(param.readInt(), param.readInt());
                    param2.writeNoException();
                    return true;

                }
                case 9: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    String module = param.readString();
                    String monitorPoint = param.readString();
                    // A presence int of 0 means the caller passed null, so measureSet stays null
                    // and no parcel body is read. Any nonzero value means the MeasureSet's own
                    // parcel data follows.
                    if (param.readInt() != 0) {
                        measureSet = MeasureSet.CREATOR.createFromParcel(param);
                    }
                    registerStat(module, monitorPoint, measureSet);
                    param2.writeNoException();
                    return true;
                }
                case 10: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    String module = param.readString();
                    String monitorPoint = param.readString();
                    MeasureSet measures = null;
                    if (param.readInt() != 0) {
                        measures = MeasureSet.CREATOR.createFromParcel(param);
                    }
                    // This flag is read only after the optional MeasureSet body, because the proxy
                    // writes isCommitRaw last.
                    if (param.readInt() != 0) {
                        flag2 = true;
                    }
                    registerAlarm(module, monitorPoint, measures, flag2);
                    param2.writeNoException();
                    return true;
                }
                case 11: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    String module = param.readString();
                    String monitorPoint = param.readString();
                    // This reset to null repeats the initial value. The optional set is then
                    // rebuilt only when its presence int is nonzero.
                    measureSet = null;
                    if (param.readInt() != 0) {
                        measureSet = MeasureSet.CREATOR.createFromParcel(param);
                    }
                    // The DimensionSet's presence int comes after the whole MeasureSet body.
                    // Reading it any earlier would consume the MeasureSet's bytes as a flag.
                    if (param.readInt() != 0) {
                        dimensionSet = DimensionSet.CREATOR.createFromParcel(param);
                    }
                    registerDimensionStat(module, monitorPoint, measureSet, dimensionSet);
                    param2.writeNoException();
                    return true;
                }
                case 12: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    String module = param.readString();
                    String monitorPoint = param.readString();
                    measureSet = null;
                    if (param.readInt() != 0) {
                        measureSet = MeasureSet.CREATOR.createFromParcel(param);
                    }
                    if (param.readInt() != 0) {
                        dimensionSet = DimensionSet.CREATOR.createFromParcel(param);
                    }
                    // The commit-raw flag is the last field of this transaction and follows both
                    // optional set bodies.
                    if (param.readInt() != 0) {
                        flag2 = true;
                    }
                    registerDetailedStat(module, monitorPoint, measureSet, dimensionSet, flag2);
                    param2.writeNoException();
                    return true;
                }
                case 13: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // readHashMap resolves any class-typed values in the map with the class loader
                    // of the stub's runtime class. The result is always a HashMap, whichever Map
                    // the caller sent.
                    updateConfig(param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 14: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    flushCache();
                    param2.writeNoException();
                    return true;
                }
                case 15: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    destroy();
                    param2.writeNoException();
                    return true;
                }
                case 16: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    resetMeasure(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 17: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    setMeasureLimit(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 18: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // The flag variable is reused to hold the 1/0 answer; the switch has already
                    // branched, so overwriting the code does not change dispatch. The answer is
                    // written after writeNoException because the proxy reads the exception header
                    // first and the int second.
                    flag = isAlarmEnabled(param.readString(), param.readString()) ? 1 : 0;
                    param2.writeNoException();
                    param2.writeInt(flag);
                    return true;
                }
                case 19: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // Arguments are consumed left to right: two strings, the double value, then
                    // the map.
                    commitMeasureStat(param.readString(), param.readString(), param.readDouble(),
                            param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 20: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // Three strings are read before the double, so measureName is the third string
                    // on the wire.
                    commitMeasureSample(param.readString(), param.readString(), param.readString(), param.readDouble(),
                            param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 21: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    setCounterLimit(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 22: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    resetCounter(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 23: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // The boolean answer is packed as 1 or 0 into the reused flag variable.
                    flag = isCounterEnabled(param.readString(), param.readString()) ? 1 : 0;
                    param2.writeNoException();
                    param2.writeInt(flag);
                    return true;
                }
                case 24: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // This case has no map: it reads only two strings and a double.
                    commitCounter(param.readString(), param.readString(), param.readDouble());
                    param2.writeNoException();
                    return true;
                }
                case 25: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    setAlarmInterval(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 26: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    setAlarmLevel(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 27: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // The boolean answer is packed as 1 or 0 into the reused flag variable.
                    flag = isAlarmActive(param.readString(), param.readString()) ? 1 : 0;
                    param2.writeNoException();
                    param2.writeInt(flag);
                    return true;
                }
                case 28: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // Two strings and then the map; there is no message field in this transaction.
                    commitAlarmInfo(param.readString(), param.readString(), param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 29: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    commitAlarm(param.readString(), param.readString(), param.readString(),
                            param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 30: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // The strings are read in the order message, then detail, as the proxy writes
                    // them.
                    commitAlarmRecord(param.readString(), param.readString(), param.readString(), param.readString(),
                            param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 31: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // Five strings are read in sequence before the map. Their meaning comes only
                    // from their position on the wire.
                    commitAlarmEvent(param.readString(), param.readString(), param.readString(), param.readString(),
                            param.readString(), param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 32: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    commitCounterTag(param.readString(), param.readString(), param.readString());
                    param2.writeNoException();
                    return true;
                }
                case 33: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    commitCounterLog(param.readString(), param.readString(), param.readString());
                    param2.writeNoException();
                    return true;
                }
                case 34: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    setStatRate(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 35: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    setCounterRate(param.readInt());
                    param2.writeNoException();
                    return true;
                }
                case 36: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    // The boolean answer is packed as 1 or 0 into the reused flag variable.
                    flag = isStatEnabled(param.readString(), param.readString()) ? 1 : 0;
                    param2.writeNoException();
                    param2.writeInt(flag);
                    return true;
                }
                case 37: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    commitCounterSample(param.readString(), param.readString(), param.readDouble(),
                            param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 38: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    String module = param.readString();
                    String monitorPoint = param.readString();
                    if (param.readInt() != 0) {
                        // The dimension value set is optional and is read before the double. When
                        // its presence int is 0, no parcel body is read and the next bytes are the
                        // double.
                        valueSet = DimensionValueSet.CREATOR.createFromParcel(param);
                    }
                    // The double and the map are read only after the optional parcelable body, in
                    // that order.
                    commitDimensionValue(module, monitorPoint, valueSet, param.readDouble(),
                            param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 39: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    String module = param.readString();
                    String monitorPoint = param.readString();
                    valueSet = null;
                    // The dimension values and the measure values each have their own presence
                    // int, checked in this order.
                    if (param.readInt() != 0) {
                        valueSet = DimensionValueSet.CREATOR.createFromParcel(param);
                    }
                    MeasureValueSet measureValues = null;
                    if (param.readInt() != 0) {
                        measureValues = MeasureValueSet.CREATOR.createFromParcel(param);
                    }
                    commitStat(module, monitorPoint, valueSet, measureValues,
                            param.readHashMap(getClass().getClassLoader()));
                    param2.writeNoException();
                    return true;
                }
                case 40: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    transaction = null;
                    if (param.readInt() != 0) {
                        // The transaction is rebuilt from its parcel form before the event name is
                        // read, because the proxy writes the event name after it.
                        transaction = Transaction.CREATOR.createFromParcel(param);
                    }
                    beginTransaction(transaction, param.readString());
                    param2.writeNoException();
                    return true;
                }
                case 41: {
                    param.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                    transaction = null;
                    if (param.readInt() != 0) {
                        transaction = Transaction.CREATOR.createFromParcel(param);
                    }
                    finishTransaction(transaction, param.readString());
                    param2.writeNoException();
                    return true;
                }
            }
            // Codes not listed here go to Binder's own handling.
            return super.onTransact(flag, param, param2, flags);
        }

        // Client-side proxy that marshals calls to a remote IMonitor
        private static class StubProxy implements IMonitor {
            /**
             * The binder of the remote stub. Every call is sent through it, and asBinder returns
             * it so the proxy can be passed on as a binder.
             */
            private IBinder remote;

            StubProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                // Returns the remote binder rather than this object, because the proxy itself is
                // not a binder.
                return this.remote;
            }

            /**
             * Each proxy method follows this pattern. It obtains a request and a reply parcel,
             * writes the token and the arguments, and calls transact with flags 0, which blocks
             * until the remote side replies. readException rethrows any exception the stub
             * reported, and the finally block recycles both parcels even when the transact or the
             * rethrow fails.
             */
            public void init() throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    this.remote.transact(1, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void enableLog(boolean enable) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    // The boolean is packed as 1 or 0, because the stub reads an int and treats
                    // nonzero as true.
                    param.writeInt(enable?1:0);
                    this.remote.transact(2, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setAlarmMax(int maxSize) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(maxSize);
                    this.remote.transact(6, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void clearStat(int statGroup) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(statGroup);
                    this.remote.transact(7, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setPriority(int priority, int lostRate) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    // Priority is written before lostRate; the stub reads the two ints in this
                    // same order.
                    param.writeInt(priority);
                    param.writeInt(lostRate);
                    this.remote.transact(8, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void registerStat(String module, String monitorPoint, MeasureSet measureSet) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    // The presence int tells the stub whether a MeasureSet body follows. For null
                    // only the 0 is written, so the stub does not try to read a set.
                    if (measureSet != null) {
                        param.writeInt(1);
                        measureSet.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    this.remote.transact(9, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void registerAlarm(String module, String monitorPoint, MeasureSet measures, boolean isCommitRaw) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    if (measures != null) {
                        param.writeInt(1);
                        measures.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    // The boolean goes after the optional MeasureSet body, which is where case 10
                    // reads it.
                    param.writeInt(isCommitRaw?1:0);
                    this.remote.transact(10, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void registerDimensionStat(String module, String monitorPoint, MeasureSet measures,
                                              DimensionSet dimensionSet) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    if (measures != null) {
                        param.writeInt(1);
                        measures.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    // The second presence flag comes after the first set's full body, matching the
                    // read order of case 11.
                    if (dimensionSet != null) {
                        param.writeInt(1);
                        dimensionSet.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    this.remote.transact(11, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void flushCache() throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    this.remote.transact(14, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void registerDetailedStat(String page, String monitorPoint, MeasureSet measureSet, DimensionSet dimensionSet, boolean isCommitRaw) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                // i holds the wire value of isCommitRaw: it stays 1 unless the flag is false, when
                // it becomes 0.
                int i = 1;
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(page);
                    param.writeString(monitorPoint);
                    if (measureSet != null) {
                        param.writeInt(1);
                        measureSet.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    if (dimensionSet != null) {
                        param.writeInt(1);
                        dimensionSet.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    if (!isCommitRaw) {
                        i = 0;
                    }
                    param.writeInt(i);
                    this.remote.transact(12, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void updateConfig(Map config) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    // The map is written with writeMap, and the stub reads it back as a HashMap.
                    param.writeMap(config);
                    this.remote.transact(13, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void destroy() throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    this.remote.transact(15, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void resetMeasure(int statGroup) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(statGroup);
                    this.remote.transact(16, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setMeasureLimit(int size) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(size);
                    this.remote.transact(17, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public boolean isAlarmEnabled(String module, String monitorPoint) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    this.remote.transact(18, param, param2, 0);
                    param2.readException();
                    // After the exception header the reply holds one int, and any nonzero value
                    // means true.
                    return param2.readInt() != 0;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitMeasureStat(String module, String monitorPoint, double measureValue, Map<String, String> extraArgs) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    param.writeDouble(measureValue);
                    // The map is written last, after the double, which is where case 19 expects
                    // it.
                    param.writeMap(extraArgs);
                    this.remote.transact(19, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitMeasureSample(String module, String monitorPoint, String measureName, double value,
                                            Map<String, String> extraArgs) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    // measureName is the third string, after module and monitorPoint, so it stays
                    // before the double on the wire.
                    param.writeString(measureName);
                    param.writeDouble(value);
                    param.writeMap(extraArgs);
                    this.remote.transact(20, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setCounterLimit(int size) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(size);
                    this.remote.transact(21, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void resetCounter(int statGroup) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(statGroup);
                    this.remote.transact(22, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public boolean isCounterEnabled(String module, String monitorPoint) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    this.remote.transact(23, param, param2, 0);
                    param2.readException();
                    // After the exception header the reply holds one int, and any nonzero value
                    // means true.
                    return param2.readInt() != 0;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitCounter(String module, String monitorPoint, double value) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    // Only two strings and a double are written, with no map, matching case 24.
                    param.writeDouble(value);
                    this.remote.transact(24, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setAlarmInterval(int upgradeInterval) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(upgradeInterval);
                    this.remote.transact(25, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setAlarmLevel(int alarmLevel) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(alarmLevel);
                    this.remote.transact(26, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public boolean isAlarmActive(String module, String monitorPoint) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    this.remote.transact(27, param, param2, 0);
                    param2.readException();
                    // After the exception header the reply holds one int, and any nonzero value
                    // means true.
                    return param2.readInt() != 0;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitAlarmInfo(String module, String monitorPoint, Map<String, String> extraArgs) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    // There is no message string here; the map follows the two strings directly.
                    param.writeMap(extraArgs);
                    this.remote.transact(28, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitAlarm(String module, String monitorPoint, String msg, Map<String, String> extraArgs) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    param.writeString(msg);
                    param.writeMap(extraArgs);
                    this.remote.transact(29, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitAlarmRecord(String module, String monitorPoint, String msg, String detail, Map<String, String> extraArgs) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    // The message is written before the detail, and case 30 reads them in this
                    // order.
                    param.writeString(msg);
                    param.writeString(detail);
                    param.writeMap(extraArgs);
                    this.remote.transact(30, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitAlarmEvent(String module, String monitorPoint, String code, String detail, String msg, Map<String, String> extraArgs) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    // The five strings are written in parameter order, and the stub assigns them
                    // to its parameters purely by position.
                    param.writeString(code);
                    param.writeString(detail);
                    param.writeString(msg);
                    param.writeMap(extraArgs);
                    this.remote.transact(31, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitCounterTag(String module, String monitorPoint, String tagKey) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    param.writeString(tagKey);
                    this.remote.transact(32, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitCounterLog(String module, String monitorPoint, String logMsg) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    param.writeString(logMsg);
                    this.remote.transact(33, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setStatRate(int samplingRate) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(samplingRate);
                    this.remote.transact(34, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setCounterRate(int samplingRate) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeInt(samplingRate);
                    this.remote.transact(35, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public boolean isStatEnabled(String module, String monitorPoint) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    this.remote.transact(36, param, param2, 0);
                    param2.readException();
                    return param2.readInt() != 0;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitCounterSample(String module, String monitorPoint, double value, Map<String, String> extraArgs) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    param.writeDouble(value);
                    param.writeMap(extraArgs);
                    this.remote.transact(37, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitDimensionValue(String module, String monitorPoint, DimensionValueSet dimensionValuesSet, double value, Map<String, String> extraArgs) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    // The optional dimension value set is written before the double, where case 38
                    // reads its presence flag.
                    if (dimensionValuesSet != null) {
                        param.writeInt(1);
                        dimensionValuesSet.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    param.writeDouble(value);
                    param.writeMap(extraArgs);
                    this.remote.transact(38, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void commitStat(String module, String monitorPoint, DimensionValueSet dimensionValuesSet, MeasureValueSet measureValuesSet,
                                   Map<String, String> extraArgs) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(module);
                    param.writeString(monitorPoint);
                    if (dimensionValuesSet != null) {
                        param.writeInt(1);
                        dimensionValuesSet.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    // Each optional set has its own presence flag. The second flag is written only
                    // after the first set's body.
                    if (measureValuesSet != null) {
                        param.writeInt(1);
                        measureValuesSet.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    param.writeMap(extraArgs);
                    this.remote.transact(39, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void beginTransaction(Transaction transaction, String eventName) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    // The transaction is written as a presence flag plus its parcel body, and the
                    // event name follows. For null, only the 0 precedes the name.
                    if (transaction != null) {
                        param.writeInt(1);
                        transaction.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    param.writeString(eventName);
                    this.remote.transact(40, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void finishTransaction(Transaction transaction, String eventName) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    // Same layout as beginTransaction but sent as code 41, so the stub calls
                    // finishTransaction.
                    if (transaction != null) {
                        param.writeInt(1);
                        transaction.writeToParcel(param, 0);
                    } else {
                        param.writeInt(0);
                    }
                    param.writeString(eventName);
                    this.remote.transact(41, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setChannel(String channel) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    param.writeString(channel);
                    // Codes are not assigned in declaration order; this method uses code 4, which
                    // case 4 maps to setChannel.
                    this.remote.transact(4, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void setRemoteConfig(boolean enable, String samplingRuleJson, String remoteUrl, String appVersions) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    // The enable flag comes first as a 1/0 int, followed by the three strings that
                    // case 3 reads left to right.
                    param.writeInt(enable?1:0);
                    param.writeString(samplingRuleJson);
                    param.writeString(remoteUrl);
                    param.writeString(appVersions);
                    this.remote.transact(3, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }

            public void refresh() throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel param2 = Parcel.obtain();
                try {
                    param.writeInterfaceToken("com.alibaba.mtl.appmonitor.IMonitor");
                    // Sent as code 5 with no arguments; the call still blocks until the reply's
                    // exception header is read.
                    this.remote.transact(5, param, param2, 0);
                    param2.readException();
                    return;
                } finally {
                    param2.recycle();
                    param.recycle();
                }
            }


        }
    }

}
