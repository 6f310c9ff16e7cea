/*
 * Declares the abstract binding for a message item: a content layout, an image grid, a body text
 * and an optional included status binding. It has three bindable variables, the message, its
 * extras and a MessageItemActions handler, each set through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.util.view.ImageGridView;
import message.view.MessageItemActions;

abstract public class MessageDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageGridView imageGridView;
    @NonNull
    public final TextView bodyTextView;
    /**
     * Nullable, unlike the view fields, so callers check it before reaching into the status views.
     */
    @Nullable
    public final app.databinding.MessageStatusBinding statusItem;
    @Bindable
    public de.brivoza.app.model.common.message.Message message;
    @Bindable
    public MessageItemActions viewModel;
    @Bindable
    public de.brivoza.app.model.common.message.MessageExtras messageExtras;
    
    /**
     * Concrete bindings pass the mapped views in this order, and the status binding may be null.
     */
    public MessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , ImageGridView imageGridView
        , TextView bodyTextView
        , app.databinding.MessageStatusBinding statusItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.imageGridView = imageGridView;
        this.bodyTextView = bodyTextView;
        this.statusItem = statusItem;
    }
    public abstract void setMessage(@Nullable de.brivoza.app.model.common.message.Message message);

    public abstract void setViewModel(@Nullable MessageItemActions viewModel);

    public abstract void setMessageExtras(@Nullable de.brivoza.app.model.common.message.MessageExtras messageExtras);

    
}
