// Stand-in for the client of an unidentified third-party analytics SDK (obfuscated package b.d.a.a; the app
// reaches the same singleton as c_2.k() and as AnalyticsClient.getInstance()). Set up once at start-up
// (channel, two switches, app id and key), it reports the events it is given, with the user id, to the log:
// no backend of that SDK exists here. The one-letter names are the SDK's own (unidentified).
package b.d.a.a;

import android.content.Context;
import android.util.Log;

public class AnalyticsClient {

    private static final String TAG = "AnalyticsClient";
    private static final AnalyticsClient INSTANCE = new AnalyticsClient();

    private boolean started;
    private String appId;
    private String channel;
    private boolean switchQ;
    private boolean switchR;
    private String userId;

    public static AnalyticsClient getInstance() {
        return INSTANCE;
    }

    /** A switch of the SDK (meaning unknown; the app turns it off). */
    public synchronized void q(boolean on) {
        switchQ = on;
    }

    /** The distribution channel, e.g. "Google". */
    public synchronized void p(String channel) {
        this.channel = channel;
    }

    /** A switch of the SDK (meaning unknown; the app turns it off). */
    public synchronized void r(boolean on) {
        switchR = on;
    }

    /** Starts the SDK for this app (context, app id, app key). */
    public synchronized void m(Context context, String appId, String appKey) {
        this.appId = appId;
        this.started = context != null && appKey != null;
    }

    /** Reported only once the SDK has been started. */
    public synchronized void trackEvent(String name, String value) {
        if (started) {
            Log.i(TAG, "app=" + appId + " channel=" + channel + " user=" + userId + " q=" + switchQ + " r=" + switchR
                    + " event=" + name + " value=" + value);
        }
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }
}
