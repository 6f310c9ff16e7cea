/*
 * Declares the binding holder for a layout with a LinearLayout container and a MessageItemActions
 * variable that subclasses set through setItemData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import message.view.MessageItemActions;

public abstract class ItemContainerBinding extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final LinearLayout container;

    public MessageItemActions mItemData;

    static {
        INIT_MARKER = 0;
    }

    /**
     * The divider TextView is accepted here but is not kept as a field.
     */
    public ItemContainerBinding(Object object, View view, int rootView, LinearLayout container, TextView divider) {
        super(object, view, rootView);
        this.container = container;
    }

    public abstract void setItemData(MessageItemActions data);
}
