package de.brivoza.app.ui.feedback;

import kotlin.jvm.functions.l_2;

import yh.g_2;

/**
 * Callback that ignores the dialog's answer. One shared instance serves every caller.
 */
public final class EmptyBooleanCallback extends g_2 implements l_2 {
    public static final EmptyBooleanCallback INSTANCE = new EmptyBooleanCallback();

    public EmptyBooleanCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object result) {
        return mh.g_2.a;
    }
}
