/*
 * Abstract data binding for the chat screen. It holds typed references to the retry and cancel
 * buttons, the toolbar and composer sub-bindings, the message list, the empty and error views and
 * the progress container. It leaves setViewModel to a concrete subclass that stores the
 * ChatViewModel in viewModel, and inflate creates the fragment_chat layout through the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.browse.ChatViewModel;
import de.brivoza.app.R;
import de.brivoza.app.util.view.MessagesRecycler;
import de.brivoza.app.util.view.ProgressFrameLayout;

public abstract class MessagesBinding extends ViewDataBinding {
  public MessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, Button cancelButton, ReloaderBaseBinding toolbar,
      FrameLayout contentContainer, ImageView emptyImage, ProgressFrameLayout progressView,
      MessagesRecycler messagesList, LinearLayout footerLayout, TextView emptyText,
      FrameLayout errorContainer, ListSelectionBinding composerBinding) {
    // Every view and sub-binding passed in is stored in its field as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.emptyImage = emptyImage;
    this.progressView = progressView;
    this.messagesList = messagesList;
    this.footerLayout = footerLayout;
    this.emptyText = emptyText;
    this.errorContainer = errorContainer;
    this.composerBinding = composerBinding;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  /**
   * Last view model set; null until a subclass's setViewModel stores one.
   */
  public ChatViewModel viewModel;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ReloaderBaseBinding toolbar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ProgressFrameLayout progressView;

  @NonNull
  public final MessagesRecycler messagesList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ListSelectionBinding composerBinding;

  public static final int INCLUDE_INDEX = 0;

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned binding's root view itself.
    return (MessagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
