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

/**
 * Holds the views of a form with three input fields and its PayPalViewModel.
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;
  
  @NonNull
  public final TextInputLayout firstInputLayout;
  
  @NonNull
  public final Button submitButton;
  
  @NonNull
  public final TextInputLayout secondInputLayout;
  
  @NonNull
  public final InnerBinding innerBinding;
  
  @NonNull
  public final TextInputLayout thirdInputLayout;
  
  @NonNull
  public final EditText secondInput;
  
  @NonNull
  public final EditText thirdInput;
  
  @NonNull
  public final TextView errorText;
  
  @NonNull
  public final LinearLayout formContainer;
  
  @NonNull
  public final TextView titleText;
  
  /**
   * Bindable field that goes with the abstract setViewModel below.
   */
  @Bindable
  public PayPalViewModel mViewModel;
  
  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, Button submitButton, LinearLayout formContainer, TextView errorText, EditText firstInput, ImageView firstIcon, TextView firstLabel, TextInputLayout firstInputLayout, TextView secondLabel, EditText secondInput, ImageView secondIcon, TextView thirdLabel, TextInputLayout secondInputLayout, EditText thirdInput, ImageView thirdIcon, TextView thirdHint, TextInputLayout thirdInputLayout, View anchorBottom, TextView footerHint, InnerBinding innerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.formContainer = formContainer;
    this.errorText = errorText;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.innerBinding = innerBinding;
  }
  
  public abstract void setViewModel(@Nullable PayPalViewModel viewModel);
}
