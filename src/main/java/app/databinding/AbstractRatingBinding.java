/*
 * Declares an abstract data-binding base for a rating view with a submit button. It keeps both
 * views and leaves the label and submit-listener setters to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.brivoza.app.util.view.RatingView;

public abstract class AbstractRatingBinding extends ViewDataBinding {
   
   public static final int DEFAULT_VALUE;
   
   public final RatingView ratingView;
   
   public final Button submitButton;
   
   public View.OnClickListener mSubmitListener;
   
   public String mLabel;
   
   static {
      DEFAULT_VALUE = 0;
   }
   
   public AbstractRatingBinding(Object object, View view, int i, Button button, RatingView ratingView) {
      super(object, view, i);
      
      // The parameter order matters: the button comes before the rating view.
      this.submitButton = button;
      this.ratingView = ratingView;
   }
   
   public abstract void setLabel(String mLabel2);
   
   public abstract void setSubmitListener(View.OnClickListener mSubmitListener2);
}
