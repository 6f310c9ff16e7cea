package app.bindings;

import androidx.databinding.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Property callbacks that hand each change to a function.
 */
public final class PropertyCallbacks {

    private PropertyCallbacks() {
    }

    /**
     * Passes the sender and the changed property id to onChange.
     */
    public static final class FunctionCallback extends Observable.OnPropertyChangedCallback {
        public final Function2<? super Observable, ? super Integer, Unit> onChange;

        public FunctionCallback(Function2<? super Observable, ? super Integer, Unit> onChange) {
            this.onChange = onChange;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            onChange.invoke(sender, propertyId);
        }
    }
}
