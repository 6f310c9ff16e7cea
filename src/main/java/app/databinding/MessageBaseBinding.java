/*
 * Abstract binding for a message item layout: it keeps the status container and the included
 * MessageStatusBinding, plus nullable message and status variables that a subclass binds through
 * its setMessage and setStatus.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.common.message.Message;

import message.view.MessageItemActions;

public abstract class MessageBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @Nullable
    public MessageItemActions status;
    @Nullable
    public Message message;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final MessageStatusBinding statusInclude;

    static {
        DEFAULT_FLAGS = 0;
    }

    public MessageBaseBinding(Object bindingComponent, View root
        , final int localFieldCount
        , final LinearLayout statusContainer
        , final MessageStatusBinding includedBinding
    ) {
        // localFieldCount is the number of observable slots the subclass uses; both views are kept
        // as given.
        super(bindingComponent, root, localFieldCount);
        this.statusContainer = statusContainer;
        this.statusInclude = includedBinding;
    }

    public abstract void setMessage(@Nullable Message message);

    public abstract void setStatus(@Nullable MessageItemActions status);
}
