/*
 * View model for the PayPal payer form on the PayPal activity. Construction copies the stored
 * payer name, email and country from UserPrefs into observable fields. It also sets up a
 * required-field validator for name and country and an email validator for email. One
 * property-change callback, nameObserver, raises property change 19 on the view model, and release
 * detaches it from all three fields before the base release. The busy flag is shared with the
 * request callbacks, which clear it on both success and error.
 */
package app.paypal;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.bindings.PropertyCallbacks;
import app.user.UserPrefs;

import de.brivoza.app.R;
import de.brivoza.app.ui.claim_coins.payment.paypal.PayPalActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Lambda;

import de.brivoza.app.prefs.StringPref;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import ui.validation.EmailValidator;
import ui.validation.RequiredValidator;

public final class PayPalViewModel extends BaseViewModel<PayPalActivity> {

    public final ObservableField<String> payerName;

    public final ObservableField<String> payerEmail;

    public final ObservableField<String> payerCountry;

    public final RequiredValidator nameError;

    public final EmailValidator emailError;

    public final RequiredValidator countryError;

    public final Observable.OnPropertyChangedCallback nameObserver;

    /**
     * Starts false, and each payment callback sets it back to false when a request ends.
     */
    public final AtomicBoolean busy = new AtomicBoolean();

    public PayPalViewModel(PayPalActivity view) {
        super(view);

        Objects.requireNonNull(UserPrefs.INSTANCE);
        StringPref nameDelegate = UserPrefs.PAYPAL_NAME;
        // Each preference delegate is read with its own entry of the delegated property array: 18
        // for name, 19 for email and 20 for country.
        KProperty<Object>[] properties = UserPrefs.$$delegatedProperties;
        String name = (String) nameDelegate.getValue(UserPrefs.INSTANCE, properties[18]);
        payerName = new ObservableField<>(name);
        String email = (String) UserPrefs.PAYPAL_EMAIL.getValue(UserPrefs.INSTANCE, properties[19]);
        payerEmail = new ObservableField<>(email);
        String country = (String) UserPrefs.PAYPAL_COUNTRY.getValue(UserPrefs.INSTANCE, properties[20]);
        payerCountry = new ObservableField<>(country);

        nameError = new RequiredValidator(R.string.paypal_error_name_empty);
        emailError = new EmailValidator();
        countryError = new RequiredValidator(R.string.paypal_error_country_empty);

        nameObserver = new PropertyCallbacks.FunctionCallback(new NameChangedListener());
    }

    @Override
    public void release() {
        // Detaches nameObserver from each field so later edits no longer notify this view model.
        payerName.removeOnPropertyChangedCallback(nameObserver);
        payerEmail.removeOnPropertyChangedCallback(nameObserver);
        payerCountry.removeOnPropertyChangedCallback(nameObserver);
        super.release();
    }


    /**
     * Turns a data-binding property change into a view-model notification. Whatever observable or
     * property id triggered it, it raises change 19 on the enclosing view model.
     */
    public final class NameChangedListener extends Lambda implements Function2 {

        @Override
        public Object invoke(Object noName_0, Object noName_1) {
            Observable sender = (Observable) noName_0;
            ((Number) noName_1).intValue();
            Intrinsics.checkNotNullParameter(sender, "<anonymous parameter 0>");
            PayPalViewModel.this.notifyPropertyChanged(19);
            return Unit.INSTANCE;
        }

        public NameChangedListener() {
            super(2);
        }
    }
}
