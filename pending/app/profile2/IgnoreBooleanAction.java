package app.profile2;

import kotlin.jvm.functions.l_2;

public final class IgnoreBooleanAction extends yh.g_2 implements l_2 {
    public static final IgnoreBooleanAction INSTANCE = new IgnoreBooleanAction();
    public IgnoreBooleanAction() {
        super(1);
    }

    // The dialog result is not used.
    public final void invoke(boolean b) {
    }

    /**
     * Unboxing p1 means a null argument throws NullPointerException instead of being ignored.
     */
    @Override
    public mh.g_2 invoke(Object p1) {
        this.invoke(((Boolean) p1).booleanValue());
        return mh.g_2.a;
    }
}
