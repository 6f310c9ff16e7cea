/*
 * Abstract binding that holds a LinearLayout container and a NoPasteEditText input, with public
 * values and viewModel fields. It declares abstract setters for both, leaving it to a concrete
 * binding to decide how each setter updates the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListSelectionBinding extends ViewDataBinding {
    public java.util.List<java.lang.Integer> values;
    public app.browse.ChatViewModel viewModel;
    public final android.widget.LinearLayout container;
    public final de.brivoza.app.util.view.NoPasteEditText input;

    public ListSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout container, de.brivoza.app.util.view.NoPasteEditText input) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.input = input;
    }
    public abstract void setValues(java.util.List<java.lang.Integer> values);
    public abstract void setViewModel(app.browse.ChatViewModel viewModel);
}
