/*
 * Declares an abstract data-binding base for a profile photo view inside a frame layout, keeping
 * the two views a subclass passes in. It also holds five bound values: a blocked flag, a photo
 * callback, a label, and verified and online flags. Subclasses implement the five setters, and
 * setVariable routes a generic variable id to the matching setter so a value can be set by id
 * alone.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

public abstract class AbstractProfileBinding extends ViewDataBinding {
   
   public static final int DEFAULT_VALUE;
   
   public final FrameLayout container;
   
   public final SquareByWidthImageView photoView;
   
   public ObservableBoolean mBlocked;
   
   public kotlin.jvm.functions.Function0<kotlin.Unit> mPhotoResult;
   
   public Boolean mVerified;
   
   public Boolean mOnline;
   
   public String mLabel;
   
   static {
      DEFAULT_VALUE = 0;
   }
   
   public AbstractProfileBinding(Object object, View view, int i, FrameLayout frameLayout, SquareByWidthImageView squareByWidthImageView) {
      super(object, view, i);
      
      this.container = frameLayout;
      this.photoView = squareByWidthImageView;
   }
   
   public abstract void setBlocked(ObservableBoolean mBlocked2);
   
   public abstract void setLabel(String mLabel2);
   
   public abstract void setOnline(Boolean mOnline2);
   
   public abstract void setPhotoResult(kotlin.jvm.functions.Function0<kotlin.Unit> mPhotoResult2);
   
   public abstract void setVerified(Boolean mVerified2);

   // the ids the subclass notifies for its five variables
   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Routing: 31 goes to blocked, 9 to the photo callback, 67 to the label, 28 to verified and
      // 30 to online. A value of another type fails its cast with ClassCastException, while null
      // reaches the setter as is. An unknown id returns false and sets nothing.
      switch (variableId) {
         case 31:
            setBlocked((ObservableBoolean) variable);
            return true;
         case 9:
            setPhotoResult((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
            return true;
         case 67:
            setLabel((String) variable);
            return true;
         case 28:
            setVerified((Boolean) variable);
            return true;
         case 30:
            setOnline((Boolean) variable);
            return true;
      }
      return false;
   }
}
