/*
 * Abstract binding for a two-button dialog. It keeps the confirm and cancel buttons from the
 * layout, plus public fields for the title, message, button texts and a callback taking a Boolean.
 * A subclass fills each field through one of the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class DialogBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;
    public String title;
    public String message;
    public String cancelText;
    public String confirmText;
    public Function1<Boolean, Unit> confirmCallback;
    public final Button confirmButton;
    public final Button cancelButton;

    static {
        DEFAULT_INDEX = 0;
    }

    public DialogBinding(Object obj, View view, int i, Button button, Button button2) {
        super(obj, view, i);
        this.confirmButton = button;
        this.cancelButton = button2;
    }

    public abstract void setTitle(String str);

    public abstract void setMessage(String str);

    public abstract void setConfirmCallback(Function1<Boolean, Unit> function1);

    public abstract void setCancelText(String str);

    public abstract void setConfirmText(String str);
}
