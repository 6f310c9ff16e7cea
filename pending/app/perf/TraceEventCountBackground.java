/*
 * Overrides the parent's two string methods with constants: s() gives a short key and p() a dotted
 * name.
 */
package app.perf;

public final class TraceEventCountBackground extends android.support.v4.media.b_2 {
    public static TraceEventCountBackground instance2;

    @Override
    public String s() {
        return "fpr_rl_trace_event_count_bg";
    }

    @Override
    public String p() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
