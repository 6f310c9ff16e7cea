/*
 * Binds the chat message input row: a container, a NoPasteEditText and a send button image, driven
 * by a ChatViewModel and a list of image resource ids. The view model and three of its observables
 * are registered under local ids 0 to 3. Their changes come back through onFieldChange as dirty
 * bits, which executeBindings takes. Typed text flows the other way: the inverse listener copies
 * the edit text into viewModel.messageInput. A tap on send reaches onItemClick, which asks for
 * camera permission, shows the blocked dialog, starts or accepts an offer, or sends a text
 * message.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import app.chat2.ChatRepository;
import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.model.firebase.chat.ChatKt;
import de.brivoza.app.util.view.NoPasteEditText;
import app.animation.ImageBindingsKt;
import app.animation.ViewUtils;
import app.browse.CameraPermissionAction;
import app.browse.ChatViewModel;
import app.browse.ClearFlagSecondAction;
import app.browse.ShowBlockedDialogAction;
import app.sync2.MessageLoader;
import kotlin.text.StringsKt;
import app.ui.listeners.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public class MessageInputBinding extends ListSelectionBinding implements PositionClickListener.ClickCallback {

    // Fields
    public long dirtyFlags = -1;

    public final ImageView sendButton;

    public final View.OnClickListener sendClickListener;
    /**
     * Once executeBindings installs it as the text watcher, it runs on every edit and writes the
     * current text into the view model's messageInput.
     */
    public InverseBindingListener textChangeCallback;

    // Constructor
    public MessageInputBinding(DataBindingComponent bindingComponent, View v) {
        // Three views are mapped: 0 container, 1 input and 2 send button.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 3, null, null));
    }

    private MessageInputBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // 4 is the number of observables this binding can register, matching local ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, v, 4,
                (LinearLayout) bindings[0],
                (NoPasteEditText) bindings[1]);
        ImageView sendButton = (ImageView) bindings[2];
        this.sendButton = sendButton;
        sendButton.setTag(null);
        container.setTag(null);
        input.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.textChangeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // With no view model, or a null messageInput field, the typed text is not stored
                // anywhere.
                String text = TextViewBindingAdapter.getTextString(input);
                ChatViewModel viewModelInternal = viewModel;
                if (viewModelInternal != null) {
                    ObservableField<String> field = viewModelInternal.messageInput;
                    if (field != null) {
                        field.set(text);
                    }
                }
            }

        };
        this.sendClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatViewModel viewModel = this.viewModel;
        List<Integer> values = this.values;
        boolean _internalCallbackOnClickEnabled = false;
        View.OnTouchListener _internalCallbackOnProgressShowing = null;
        String messageInputGet = null;
        ObservableBoolean offerVisible = null;
        int _internalCallbackOnClickFlags = 0;
        boolean offerVisibleGet = false;
        int s1v = 0;
        ObservableInt visibility = null;
        ObservableField messageInput = null;
        // Bits: 1 view model, 2 offerVisible, 4 visibility, 8 messageInput, 16 values, 32 full
        // invalidation; 0x3f is any of them.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 is view model, offerVisible or invalidation. Registering id 1 again moves
            // observation to the current view model's field, so fields of a replaced view model no
            // longer trigger rebinds.
            if ((dirtyFlags & 0x23L) != 0) {
                offerVisible = viewModel != null ? viewModel.offerVisible : null;
                updateRegistration(1, offerVisible);
                offerVisibleGet = offerVisible != null ? offerVisible.get() : false;
                if ((dirtyFlags & 0x23L) != 0) {
                    if (offerVisibleGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Send is enabled only while no offer is visible. A missing field reads as false,
                // so the button stays enabled.
                _internalCallbackOnClickEnabled = !offerVisibleGet;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                _internalCallbackOnProgressShowing = viewModel != null ? viewModel.touchListener : null;
            }
            // 0x35 is view model, visibility, values or invalidation, because the icon depends on
            // both the visibility index and the list.
            if ((dirtyFlags & 0x35L) != 0) {
                visibility = viewModel != null ? viewModel.visibility : null;
                updateRegistration(2, visibility);
                // The visibility value selects an entry of values: with values [a, b] and
                // visibility 1 the icon is b. A null list also unboxes to 0.
                s1v = visibility != null ? visibility.get() : 0;
                // an index outside the list unboxes to 0
                _internalCallbackOnClickFlags = safeUnbox(values != null
                        ? (s1v >= 0 && s1v < values.size() ? values.get(s1v) : null)
                        : null);
            }
            // 0x29 is view model, messageInput or invalidation.
            if ((dirtyFlags & 0x29L) != 0) {
                messageInput = viewModel != null ? viewModel.messageInput : null;
                updateRegistration(3, messageInput);
                messageInputGet = messageInput != null ? (String) messageInput.get() : null;

            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            this.sendButton.setEnabled(_internalCallbackOnClickEnabled);
        }
        // Only a full invalidation wires the click listener and the text watcher, since neither
        // depends on a variable. The watcher passes null for the before, on and after callbacks
        // and supplies only the inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.sendButton.setOnClickListener(sendClickListener);
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textChangeCallback);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            ImageBindingsKt.setImageResource(this.sendButton, _internalCallbackOnClickFlags);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewUtils.setTouchListener(this.container, _internalCallbackOnProgressShowing);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.input, messageInputGet);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        // Local ids match the updateRegistration calls: 0 view model, 1 offerVisible, 2
        // visibility, 3 messageInput. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChatViewModel) object, i);
            case 1:
                return onChangeViewModelOfferVisible((ObservableBoolean) object, i);
            case 2:
                return onChangeViewModelVisibility((ObservableInt) object, i);
            case 3:
                return onChangeViewModelMessageInput((ObservableField) object, i);

        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        ChatViewModel viewModel = this.viewModel;
        Context context = this.getRoot().getContext();
        // Without a view model the tap does nothing.
        if ((viewModel != null) ? true : false) {
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(context, "context");
            // In visibility state 1 the tap asks the fragment for camera permission and does not
            // send anything.
            if (viewModel.visibility.get() == 1) {
                viewModel.withFragment(CameraPermissionAction.INSTANCE);
            } else {
                // A running timer is toggled on every send attempt, before the text is checked, so
                // even an empty input toggles it.
                if (viewModel.timerEnabled.get()) {
                    viewModel.toggleTimeLeft();
                }
                String txt;
                String str = viewModel.messageInput.get();
                // The text is trimmed and null becomes empty, so empty or whitespace-only input
                // stops at the isEmpty check.
                if (str != null) {
                    txt = StringsKt.trim(str).toString();
                } else {
                    txt = null;
                }
                if (txt == null) {
                    txt = "";
                }
                if (!TextUtils.isEmpty(txt)) {
                    // A blocked chat hands the text to a dialog action along with the other user's
                    // id. The id comes from the chat or, failing that, from the browsed user. If
                    // neither gives an id, nothing happens.
                    if (ChatKt.isBlocked(viewModel.chat)) {
                        String id;
                        Chat currentChat = viewModel.chat;
                        if (currentChat != null) {
                            id = currentChat.getWithUserId();
                        } else {
                            id = null;
                        }
                        if (id == null) {
                            BrowsedUser user = viewModel.browsedUser;
                            if (user == null) {
                                return;
                            }
                            id = user.getId();
                            if (id == null) {
                                return;
                            }
                        }
                        viewModel.withFragment(new ShowBlockedDialogAction(txt, viewModel, id));
                    } else {
                        // Creating an offer comes before accepting one, and both come before
                        // sending. Neither of these two paths clears the input.
                        if (viewModel.canCreateOffer()) {
                            viewModel.createSession(null, null);
                        } else {
                            if (viewModel.canAcceptOffer()) {
                                viewModel.showOfferDialog(context, null, false);
                            } else {
                                Chat chat = viewModel.chat;
                                String chatId;
                                if (chat != null) {
                                    chatId = chat.getChatId();
                                } else {
                                    chatId = null;
                                }
                                // Sending needs the chat's id; without one the text stays in the
                                // input.
                                if (chatId == null) {
                                    return;
                                }
                                Log.d("`__MESSAGES", "send message");
                                // The message gets a generated push id, the chat id, the page
                                // cursor, the trimmed text, the current time in milliseconds,
                                // progress status and the sent destination.
                                Message message = new Message(ChatRepository.INSTANCE.generatePushId(),
                                        chatId,
                                        viewModel.pageCursor,
                                        "",
                                        txt,
                                        false,
                                        Message.TYPE_SIMPLE_TEXT_MESSAGE,
                                        new MessageExtras(),
                                        System.currentTimeMillis(),
                                        Message.STATUS_PROGRESS,
                                        Message.DESTINATION_SENT);
                                MessageLoader.instance.sendMessage2(message);
                                viewModel.withFragment(ClearFlagSecondAction.INSTANCE);
                                // Clearing messageInput notifies the field, which reaches
                                // onFieldChange id 3 and empties the edit text on the next rebind.
                                viewModel.messageInput.set("");
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 marks everything for the next executeBindings, including the one-time listener
            // wiring.
            dirtyFlags = 32;
        }
        this.requestRebind();

    }

    @Override
    public void setValues(List<Integer> values) {
        this.values = values;
        synchronized (this) {
            // Bit 16 affects only the icon step, through mask 0x35.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ChatViewModel viewModel) {
        // Registering the view model under id 0 means that a change notified for field id 0 sets
        // bit 1, which refreshes every view derived from the view model.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    // Listeners
    private boolean onChangeViewModel(ChatViewModel viewModel, int fieldId) {
        // Only a whole-object change (field id 0) counts; changes to single bindable properties
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfferVisible(ObservableBoolean viewModelOfferVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt viewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageInput(ObservableField viewModelMessageInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables arrive through setViewModel and setValues directly, so no id is accepted here.
        return false;
    }
}
