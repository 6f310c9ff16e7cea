package app.profile2;

import kotlin.jvm.functions.l_2;

public final class IgnoreBooleanResult extends yh.g_2 implements l_2 {
    public final static IgnoreBooleanResult INSTANCE = new IgnoreBooleanResult();
    public IgnoreBooleanResult() {
        super(1);
    }

    // The dialog result is not used.
    public final void invoke(boolean b) {
    }

    /**
     * Used by the rating dialog. Unboxing p1 means a null argument throws NullPointerException.
     */
    @Override
    public mh.g_2 invoke(Object p1) {
        this.invoke(((Boolean) p1).booleanValue());
        return mh.g_2.a;
    }

}
