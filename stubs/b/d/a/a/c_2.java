// Stand-in for the entry point of an unidentified third-party analytics SDK (obfuscated b.d.a.a.c, named c_2 by
// the decompiler): k() hands out the SDK's client, the same one as AnalyticsClient.getInstance().
package b.d.a.a;

public final class c_2 {

    private c_2() {
    }

    public static AnalyticsClient k() {
        return AnalyticsClient.getInstance();
    }
}
