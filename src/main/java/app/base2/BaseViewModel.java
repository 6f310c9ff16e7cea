/*
 * Holds the state shared by view models of BaseViewModelActivity screens: a loading indicator, a
 * message queue, and the coin and converted amounts that the activity fills from its intent or
 * saved state.
 */
package app.base2;

import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableInt;

import app.base.ContextViewModel;

import app.state.ContactInfo;

import app.util.CharLimit;

public class BaseViewModel<T extends BaseViewModelActivity> extends ContextViewModel<T> {
    public final ContactInfo loadingIndicator = new ContactInfo(1);
    public final CharLimit messageQueue = new CharLimit(9);
    public final ObservableInt coinAmount = new ObservableInt();
    public final ObservableDouble convertedAmount = new ObservableDouble();

    public BaseViewModel(final T activity) {
        super(activity);
    }
}
