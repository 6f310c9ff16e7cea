/*
 * Declares a message item binding that keeps seven views: an action button, content and footer
 * layouts, an image grid, a progress bar, and status and time text views. Other code can update
 * these directly. Three bindable variables are bound by subclasses through the abstract setters:
 * the message, its extras and a gallery item. The constructor only stores the views and passes the
 * binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding5 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final de.brivoza.app.util.view.ImageGridView imageGrid;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.TextView timeView;
    @Bindable
    public de.brivoza.app.model.common.message.Message message;
    @Bindable
    public de.brivoza.app.model.common.message.MessageExtras extras;
    @Bindable
    public message.view.TextMessageItem gallery;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The parameter order differs from the field order, with the time view before the progress bar
     * and status view. Subclasses must pass views positionally in this order.
     */
    public MessageBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout footerLayout
        , de.brivoza.app.util.view.ImageGridView imageGrid
        , android.widget.TextView timeView
        , android.widget.ProgressBar progressBar
        , android.widget.TextView statusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.imageGrid = imageGrid;
        this.timeView = timeView;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }
    public abstract void setMessage(@Nullable de.brivoza.app.model.common.message.Message Message);
    public abstract void setExtras(@Nullable de.brivoza.app.model.common.message.MessageExtras Extras);
    public abstract void setGallery(@Nullable message.view.TextMessageItem Gallery);
}
