/*
 * Abstract binding for a form with three text inputs inside TextInputLayouts, a claim button,
 * amount and coin text views, and an included BalanceHeaderBinding. A subclass implements
 * setViewModel to bind the viewModel variable.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.paypal.PayPalViewModel;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final EditText countryInput;
  
  @NonNull
  public final TextInputLayout countryLayout;
  
  @NonNull
  public final Button claimButton;
  
  @NonNull
  public final TextInputLayout emailLayout;
  
  /**
   * Binding of the included header layout, exposed so its views can be reached through this
   * binding.
   */
  @NonNull
  public final BalanceHeaderBinding innerBinding;
  
  @NonNull
  public final TextInputLayout nameLayout;
  
  @NonNull
  public final EditText emailInput;
  
  @NonNull
  public final EditText nameInput;
  
  @NonNull
  public final TextView amountView;
  
  @NonNull
  public final LinearLayout rootLayout;
  
  @NonNull
  public final TextView coinsView;
  
  @Bindable
  public PayPalViewModel viewModel;
  
  /**
   * Arguments are stored under other names. titleText becomes coinsView, submitButton becomes
   * claimButton, formContainer becomes rootLayout and errorText becomes amountView. The first,
   * second and third inputs and their layouts become the country, email and name fields, in that
   * order.
   */
  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, Button submitButton, LinearLayout formContainer, TextView errorText, EditText firstInput, ImageView firstIcon, TextView firstLabel, TextInputLayout firstInputLayout, TextView secondLabel, EditText secondInput, ImageView secondIcon, TextView thirdLabel, TextInputLayout secondInputLayout, EditText thirdInput, ImageView thirdIcon, TextView thirdHint, TextInputLayout thirdInputLayout, View anchorBottom, TextView footerHint, BalanceHeaderBinding innerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsView = titleText;
    this.claimButton = submitButton;
    this.rootLayout = formContainer;
    this.amountView = errorText;
    this.countryInput = firstInput;
    this.countryLayout = firstInputLayout;
    this.emailInput = secondInput;
    this.emailLayout = secondInputLayout;
    this.nameInput = thirdInput;
    this.nameLayout = thirdInputLayout;
    this.innerBinding = innerBinding;
  }
  
  /**
   * Stores the model in viewModel and rebinds the form from it.
   */
  public abstract void setViewModel(@Nullable PayPalViewModel viewModel);
}
