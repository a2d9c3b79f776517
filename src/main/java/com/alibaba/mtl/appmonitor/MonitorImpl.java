/*
 * Serves as the in-service side of the monitor Binder interface: Stub.onTransact unmarshals each
 * incoming call and invokes the matching override here. Each override forwards its arguments to a
 * static API on MonitorCore or its nested Counter, Measure, Dimension and Alarm APIs, or to
 * TransactionHelper for the transaction pair, and returns any boolean result directly. The only
 * instance state is the Application given at construction, which init hands to MonitorCore.
 */
package com.alibaba.mtl.appmonitor;

import android.app.Application;

import analytics.sdk.core.base.log.Logger;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;

/**
 * Real implementation of AppMonitor Interface
 */
public class MonitorImpl extends IMonitor.Stub {

    /**
     * Kept only so that init can pass it to MonitorCore; no other override uses it.
     */
    private Application application;

    /**
     * Package-private, so only code in this package can create the service object. Creating it
     * also registers the descriptor through the Stub constructor.
     */
    MonitorImpl(Application application) {
        super();
        this.application = application;
    }

    private StatGroup toGroup(int priority) {
        // Converts the priority int received over the wire into a StatGroup through
        // StatGroup.fromValue.
        return StatGroup.fromValue(priority);
    }

    @Override
    public void setPriority(int priority, int lostRate) {
        // Only this method converts its int argument to a StatGroup. The reset and clear methods
        // pass their int straight through to MonitorCore.
        MonitorCore.setPriority(toGroup(priority), lostRate);
    }

    @Override
    public void setAlarmMax(int maxSize) {
        MonitorCore.setAlarmMax(maxSize);
    }

    @Override
    public void setStatRate(int sampleRate) {
        // Stat sampling rate is set through the dimension API, next to setCounterRate.
        MonitorCore.DimensionApi.setStatRate(sampleRate);
    }

    @Override
    public void setCounterRate(int sampleRate) {
        MonitorCore.DimensionApi.setCounterRate(sampleRate);
    }

    @Override
    public void setCounterLimit(int limit) {
        MonitorCore.CounterApi.setLimit(limit);
    }

    @Override
    public void setMeasureLimit(int limit) {
        MonitorCore.MeasureApi.setLimit(limit);
    }

    @Override
    public void setChannel(String channel) {
        MonitorCore.setChannel(channel);
    }

    @Override
    public void flushCache() {
        MonitorCore.flushCache();
    }

    @Override
    public void resetCounter(int type) {
        // The raw int from the wire is forwarded as is, with no StatGroup conversion.
        MonitorCore.CounterApi.reset(type);
    }

    @Override
    public void resetMeasure(int type) {
        MonitorCore.MeasureApi.reset(type);
    }

    @Override
    public void clearStat(int type) {
        MonitorCore.clearStat(type);
    }

    @Override
    public void enableLog(boolean enable) {
        MonitorCore.enableLog(enable);
    }

    @Override
    public void destroy() {
        MonitorCore.destroy();
    }

    @Override
    public void setRemoteConfig(boolean enable, String sampleRuleJSONText, String sampleRuleURL,
                                String onlineAppKey) {
        MonitorCore.setRemoteConfig(enable, sampleRuleJSONText, sampleRuleURL, onlineAppKey);
    }

    @Override
    public void updateConfig(Map<String, String> configs) {
        MonitorCore.updateConfig(configs);
    }

    @Override
    public void setAlarmInterval(int alarmIntervalInMinutes) {
        MonitorCore.AlarmApi.setInterval(alarmIntervalInMinutes);
    }

    @Override
    public void setAlarmLevel(int level) {
        MonitorCore.AlarmApi.setLevel(level);
    }

    @Override
    public void beginTransaction(Transaction transaction, String eventName) {
        // Both transaction calls go to TransactionHelper rather than MonitorCore. The Transaction
        // received here was rebuilt from its parcel by the stub.
        TransactionHelper.begin(transaction, eventName);
    }

    @Override
    public void finishTransaction(Transaction transaction, String eventName) {
        TransactionHelper.finish(transaction, eventName);
    }

    @Override
    public void commitCounter(String module, String monitorPoint, double offset) {
        MonitorCore.CounterApi.commit(module, monitorPoint, offset);
    }

    @Override
    public void commitCounterSample(String module, String monitorPoint, double value, Map<String, String> dimenstionValues) {
        MonitorCore.DimensionApi.commitSample(module, monitorPoint, value, dimenstionValues);
    }

    @Override
    public void commitCounterTag(String module, String monitorPoint, String valueString) {
        MonitorCore.DimensionApi.commitTag(module, monitorPoint, valueString);
    }

    @Override
    public void commitCounterLog(String module, String monitorPoint, String logString) {
        MonitorCore.DimensionApi.commitLog(module, monitorPoint, logString);
    }

    @Override
    public void commitStat(String module, String monitorPoint, DimensionValueSet dimensionValueSet, MeasureValueSet measureValues, Map<String, String> dimensionValuze) {
        // Writes a fixed tag to the log before forwarding. This is the only override in this class
        // that logs.
        Logger.log("Monitor", "[stat_commit3]");
        MonitorCore.DimensionApi.commit(module, monitorPoint, dimensionValueSet, measureValues, dimensionValuze);
    }

    @Override
    public void commitDimensionValue(String module, String monitorPoint, DimensionValueSet dimensionValues, double value, Map<String, String> dimensionValues2) {
        // The dimension value set, which the stub rebuilt from its parcel, and the extra map are
        // forwarded together with the value.
        MonitorCore.DimensionApi.commitValue(module, monitorPoint, dimensionValues, value, dimensionValues2);
    }

    @Override
    public void registerStat(String module, String monitorPoint, MeasureSet measures) {
        MonitorCore.registerStat(module, monitorPoint, measures);
    }

    @Override
    public void registerDimensionStat(String module, String monitorPoint, MeasureSet measures,
                                      DimensionSet dimensions) {
        MonitorCore.registerDimensionStat(module, monitorPoint, measures, dimensions);
    }

    @Override
    public void registerDetailedStat(String module, String monitorPoint, MeasureSet measures, DimensionSet dimensions,
                                     boolean isCommitDetail) {
        MonitorCore.registerDetailedStat(module, monitorPoint, measures, dimensions, isCommitDetail);
    }

    @Override
    public void commitMeasureStat(String module, String monitorPoint, double value, Map<String, String> dimenstionValues) {
        MonitorCore.MeasureApi.commit(module, monitorPoint, value, dimenstionValues);
    }

    @Override
    public void commitMeasureSample(String module, String monitorPoint, String measureName, double value,
                                         Map<String, String> dimenstionValuze) {
        MonitorCore.MeasureApi.commitSample(module, monitorPoint, measureName, value, dimenstionValuze);
    }

    @Override
    public boolean isAlarmEnabled(String module, String monitorPoint) {
        return MonitorCore.MeasureApi.isEnabled(module, monitorPoint);
    }

    @Override
    public boolean isCounterEnabled(String module, String monitorPoint) {
        return MonitorCore.CounterApi.isEnabled(module, monitorPoint);
    }

    @Override
    public boolean isStatEnabled(String module, String monitorPoint) {
        return MonitorCore.DimensionApi.isEnabled(module, monitorPoint);
    }

    @Override
    public boolean isAlarmActive(String module, String monitorPoint) {
        // Unlike the other boolean queries, this one goes to the alarm API.
        return MonitorCore.AlarmApi.isActive(module, monitorPoint);
    }

    @Override
    public void refresh() {
        MonitorCore.refresh();
    }

    @Override
    public void commitAlarmInfo(String module, String monitorPoint, Map<String, String> dimenstionValues) {
        MonitorCore.AlarmApi.commitInfo(module, monitorPoint, dimenstionValues);
    }

    @Override
    public void commitAlarm(String module, String monitorPoint, String errorMsg, Map<String, String> dimenstionValues) {
        MonitorCore.AlarmApi.commit(module, monitorPoint, errorMsg, dimenstionValues);
    }

    @Override
    public void commitAlarmRecord(String module, String monitorPoint, String level, String errorMsg, Map<String, String> dimenstionValues) {
        // The message and detail strings from the wire arrive here as level and errorMsg, in the
        // same order, and are forwarded in that order.
        MonitorCore.AlarmApi.commitRecord(module, monitorPoint, level, errorMsg, dimenstionValues);
    }

    @Override
    public void commitAlarmEvent(String module, String monitorPoint, String code, String detail, String errorMsg, Map<String, String> dimenstionValues) {
        MonitorCore.AlarmApi.commitEvent(module, monitorPoint, code, detail, errorMsg, dimenstionValues);
    }

    @Override
    public void registerAlarm(String module, String monitorPoint, MeasureSet measures, boolean isCommitRaw) {
        MonitorCore.registerAlarm(module, monitorPoint, measures, isCommitRaw);
    }

    @Override
    public void init() {
        // Hands the stored Application to MonitorCore.init; it is reached by transaction code 1.
        MonitorCore.init(application);
    }


}
