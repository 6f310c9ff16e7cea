package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.util.view.ImageGridView;
import message.view.MessageItemActions;
import message.view.TextMessageItem;

/**
 * Base of a received image row (holder_message_received_image): the images, the buy button with
 * its price and progress, the like icon and the time. Subclasses bind the message, its extras and
 * the row's actions.
 */
public abstract class ReceivedImageBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageGridView imageGrid;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusView;

    public Message message;
    public MessageExtras extras;
    public MessageItemActions gallery;

    public ReceivedImageBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton,
            LinearLayout contentLayout, LinearLayout footerLayout, ImageGridView imageGrid, TextView timeView,
            ProgressBar progressBar, TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.imageGrid = imageGrid;
        this.timeView = timeView;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }

    public abstract void setMessage(@Nullable Message message);

    public abstract void setExtras(@Nullable MessageExtras extras);

    public abstract void setGallery(@Nullable TextMessageItem gallery);
}
