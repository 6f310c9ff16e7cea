/*
 * Abstract data binding for an input form. It exposes a few views of the layout and the included
 * header binding as typed fields, and leaves setViewModel to a concrete subclass that stores the
 * ClaimSelectionViewModel in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.jalvivel.ui.ClaimSelectionViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of an input form bound to a ClaimSelectionViewModel. headerBinding is the binding of
 * an included BalanceHeaderBinding layout.
 */
public abstract class InputFormBinding extends ViewDataBinding {
  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, LinearLayout inputTextIcon, ImageView coinsLabelIcon,
      TextInputLayout inputLayout, TextView coinsLabelText, TextView errorText, Button submitButton,
      LinearLayout buttonBar, TextView separator, Button cancelButton, TextView labelText,
      TextView textErrorTitle, View divider, View dividerLabel, TextView messageText,
      BalanceHeaderBinding headerBinding) {
    // balanceText refers to the view passed as errorText, bankTransferButton to the one passed as
    // submitButton, rootLayout to buttonBar and payPalButton to cancelButton.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.balanceText = errorText;
    this.bankTransferButton = submitButton;
    this.rootLayout = buttonBar;
    this.payPalButton = cancelButton;
    this.headerBinding = headerBinding;
  }

  public abstract void setViewModel(@Nullable ClaimSelectionViewModel viewModel);

  /**
   * Last view model set; null until a subclass's setViewModel stores one.
   */
  public ClaimSelectionViewModel viewModel;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button bankTransferButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button payPalButton;

  @NonNull
  public final BalanceHeaderBinding headerBinding;
}
