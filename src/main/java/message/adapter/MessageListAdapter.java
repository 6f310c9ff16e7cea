/*
 * RecyclerView adapter for a chat's message list. getItemViewType reports each message's
 * getTypeWithDestination value, and onCreateViewHolder maps that value to a layout and a holder
 * class. onBindViewHolder hands the message and one shared MessageExtras2 instance to the holder's
 * bind, then tells the optional listener which message id was bound. Several values share a setup:
 * 1 and 4, 3 and 12, 6 and 15, and 9, 10 and 13. Values with no case, such as 8, fall to a plain
 * MessageHolder on the sent-text layout.
 */
package message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;

import app.databinding.AbstractMessageBinding;
import app.databinding.ItemContainerBinding;
import app.databinding.MessageBinding;
import app.databinding.MessageBinding2;
import app.databinding.MessageBinding3;
import app.databinding.MessageBinding4;
import app.databinding.MessageBaseBinding;
import app.databinding.MessageDetailBinding;
import app.databinding.MessageMediaBinding;
import app.databinding.MessageBinding5;

import app.messages.AlternateMessageViewHolder;
import app.messages.ExtrasMessageViewHolder;
import app.messages.MessageViewHolder;

import app.ui.loading.BubbleMessageViewHolder;
import app.ui.loading.MediaMessageViewHolder;
import app.ui.loading.ReceivedVideoViewHolder;
import app.ui.loading.SupportMessageViewHolder;
import app.ui.loading.TypingIndicatorHolder;

import androidx.adapter.ObservableListAdapter;

import extras.MessageExtras2;

import listeners.OnMessageClickListener;

import message.holders.BindingMessageHolder;
import message.holders.MessageHolder;
import message.holders.SystemMessageHolder;

public final class MessageListAdapter extends ObservableListAdapter<Message, RecyclerView.ViewHolder> {
  public final LayoutInflater inflater;
  /**
   * Created once in the constructor and passed to every bind call, so all holders share the same
   * instance.
   */
  public final MessageExtras2 viewPool;
  /**
   * Optional; when it is null, holders are still bound but no bound notification is sent.
   */
  public OnMessageClickListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast needs every holder made by onCreateViewHolder to be a MessageHolder; any holder
    // class that isn't one would throw ClassCastException here.
    MessageHolder holder = (MessageHolder) viewHolder;
    holder.bind(items.get(position), this.viewPool);
    OnMessageClickListener listener = this.listener;
    if (listener != null) {
      // Reads the item again at the same position, so it reports the id of the message just bound.
      listener.onMessageBound(items.get(position).getMessageId());
    }

  }

  @Override
  public int getItemViewType(int position) {
    // This value is the viewType that onCreateViewHolder switches on; a new type value needs a
    // matching case there, or it gets the default holder.
    return items.get(position).getTypeWithDestination();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each data-binding case inflates its layout with attachToRoot false, leaving the RecyclerView
    // to attach the root, and wraps the binding in its holder. The system and typing cases inflate
    // plain views instead.
    switch (viewType) {
      case 0: {
        LayoutInflater inflater = this.inflater;
        int flags = MessageBinding3.DEFAULT_VALUE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        MessageBinding3 binding = (MessageBinding3) DataBindingUtil.inflate(inflater, R.layout.holder_message_sent_text, parent, false, null);
        return new AlternateMessageViewHolder(binding);
      }
      // Types 1 and 4 both use the sent-offer layout.
      case 1:
      case 4: {
        LayoutInflater inflater = this.inflater;
        int flags = MessageBaseBinding.DEFAULT_FLAGS;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        MessageBaseBinding binding = (MessageBaseBinding) DataBindingUtil.inflate(inflater, R.layout.holder_message_sent_offer, parent, false, null);
        return new MessageViewHolder(binding);
      }
      case 2: {
        LayoutInflater inflater = this.inflater;
        int flags = MessageDetailBinding.DEFAULT_VALUE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        MessageDetailBinding binding = (MessageDetailBinding) DataBindingUtil.inflate(inflater, R.layout.holder_message_sent_image, parent, false, null);
        return new MediaMessageViewHolder(binding);
      }
      // Types 3 and 12 both show the system-message layout without data binding.
      case 3:
      case 12: {
        View view = this.inflater.inflate(R.layout.holder_message_system, parent, false);
        return new SystemMessageHolder(view);
      }
      case 5: {
        LayoutInflater inflater = this.inflater;
        int flags = MessageMediaBinding.INCLUDE_INDEX;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        MessageMediaBinding binding = (MessageMediaBinding) DataBindingUtil.inflate(inflater, R.layout.holder_message_sent_video, parent, false, null);
        return new ExtrasMessageViewHolder(binding);
      }
      // Types 6 and 15 share the prolong-offer layout.
      case 6:
      case 15: {
        LayoutInflater inflater = this.inflater;
        int flags = ItemContainerBinding.INIT_MARKER;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        ItemContainerBinding binding = (ItemContainerBinding) DataBindingUtil.inflate(inflater, R.layout.holder_message_prolong_offer, parent, false, null);
        return new BindingMessageHolder(binding);
      }
      case 7: {
        LayoutInflater inflater = this.inflater;
        int flags = MessageBinding2.DEFAULT_FLAGS;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        MessageBinding2 binding = (MessageBinding2) DataBindingUtil.inflate(inflater, R.layout.holder_message_sent_gift, parent, false, null);
        return new BubbleMessageViewHolder(binding);
      }
      // Type 9 builds the same received-text holder as types 10 and 13, so a change to one branch
      // must be made to the other or the two will differ.
      case 9: {
        LayoutInflater inflater = this.inflater;
        int flags = MessageBinding.DEFAULT_VALUE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        MessageBinding binding = (MessageBinding) DataBindingUtil.inflate(inflater, R.layout.holder_message_received_text, parent, false, null);
        return new SupportMessageViewHolder(binding);
      }
      case 10:
      case 13: {
        LayoutInflater inflater = this.inflater;
        int flags = MessageBinding.DEFAULT_VALUE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        MessageBinding binding = (MessageBinding) DataBindingUtil.inflate(inflater, R.layout.holder_message_received_text, parent, false, null);
        return new SupportMessageViewHolder(binding);
      }
      // Received images reuse MediaMessageViewHolder, the holder class that case 2 uses for sent
      // images, but with a different binding type.
      case 11: {
        LayoutInflater inflater = this.inflater;
        int flags = MessageBinding5.DEFAULT_FLAGS;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        MessageBinding5 binding = (MessageBinding5) DataBindingUtil.inflate(inflater, R.layout.holder_message_received_image, parent, false, null);
        return new MediaMessageViewHolder(binding);
      }
      case 14: {
        LayoutInflater inflater = this.inflater;
        int flags = AbstractMessageBinding.DEFAULT_VALUE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        AbstractMessageBinding binding = (AbstractMessageBinding) DataBindingUtil.inflate(inflater, R.layout.holder_message_received_video, parent, false, null);
        return new ReceivedVideoViewHolder(binding);
      }
      // Received gifts use BubbleMessageViewHolder too, as sent gifts do in case 7.
      case 16: {
        LayoutInflater inflater = this.inflater;
        int flags = MessageBinding4.DEFAULT_FLAGS;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        MessageBinding4 binding = (MessageBinding4) DataBindingUtil.inflate(inflater, R.layout.holder_message_received_gift, parent, false, null);
        return new BubbleMessageViewHolder(binding);
      }
      // The typing indicator is inflated as a plain view, with no data binding.
      case 17: {
        View view = this.inflater.inflate(R.layout.holder_message_received_typing, parent, false);
        return new TypingIndicatorHolder(view);
      }
      // Any unmatched type, such as 8 or a negative value, gets a plain MessageHolder on the
      // sent-text layout, so an unknown type still gets a holder instead of throwing.
      default: {
        View view = this.inflater.inflate(R.layout.holder_message_sent_text, parent, false);
        return new MessageHolder(view);
      }
    }
  }

  public MessageListAdapter(Context context) {
    // The inflater is taken from the given context once and reused for every holder created.
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    inflater = layoutInflater;
    viewPool = new MessageExtras2(1);
  }
}
