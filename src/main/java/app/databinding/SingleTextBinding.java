/*
 * Declares the abstract binding for a layout whose only bound view is one text view, with no
 * variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * Concrete bindings pass the mapped text view; the local field count sizes how many
     * observables they may register.
     */
    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    
}
