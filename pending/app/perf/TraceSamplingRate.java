/*
 * Overrides the parent's two string methods with sampling-rate constants: s() gives a key and p()
 * a dotted name.
 */
package app.perf;

public final class TraceSamplingRate extends android.support.v4.media.b_2 {
    public static TraceSamplingRate instance2;

    @Override
    public String s() {
        return "fpr_vc_trace_sampling_rate";
    }

    @Override
    public String p() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
