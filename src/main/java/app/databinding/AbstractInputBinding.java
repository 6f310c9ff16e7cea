/*
 * Declares an abstract data-binding base for a text input row. It keeps the counter text, edit
 * field and text-input layout handed in by a subclass, and leaves setViewModel, for the
 * ResetPasswordViewModel field mVm, to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.resetpassword.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractInputBinding extends ViewDataBinding {
   
   public final TextView counterView;
   
   public final EditText inputField;
   
   public final TextInputLayout inputLayout;
   
   public ResetPasswordViewModel mVm;
   
   public AbstractInputBinding(Object object, View view, int i, TextView textView, EditText editText, TextInputLayout textInputLayout) {
      super(object, view, i);
      
      this.counterView = textView;
      this.inputField = editText;
      this.inputLayout = textInputLayout;
   }
   
   public abstract void setViewModel(ResetPasswordViewModel mViewModel2);
}
