/*
 * Holds the bank-transfer form state: four observable text fields that the constructor seeds from
 * stored user preferences, an atomic submitting flag, and validator instances for the inputs. One
 * property-changed callback ignores which field changed and raises a single fixed property id on
 * this view model. release detaches that callback from all four fields before the base class
 * releases.
 */
package bankTransfer;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.bindings.PropertyCallbacks;
import app.user.UserPrefs;

import de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferActivity;

import validation.BicValidator;
import ui.validation.IbanValidator;
import ui.validation.RequiredValidator;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * <code>ViewModel</code> for [BankTransferActivity].
 */
public final class BankTransferViewModel extends BaseViewModel<BankTransferActivity> {

	/**
	 * Starts false, and both RequestPaymentClickHandler and ShowRequestErrorHandler set it back to
	 * false when they finish.
	 */
	public final AtomicBoolean isSubmitting = new AtomicBoolean();

	public final ObservableField<String> accountNumber;
	public final ObservableField<String> bankCode;
	public final ObservableField<String> recipientName;
	public final ObservableField<String> purpose;

	public final Observable.OnPropertyChangedCallback propertyChangedCallback;

	public final IbanValidator ibanValidator = new IbanValidator();
	public final RequiredValidator cardHolderValidator = new RequiredValidator(de.brivoza.app.R.string.bank_transfer_error_card_holder_empty);
	public final BicValidator bicValidator = new BicValidator();
	public final RequiredValidator countryValidator = new RequiredValidator(de.brivoza.app.R.string.bank_transfer_error_country_empty);

	public BankTransferViewModel(BankTransferActivity ui) {
		super(ui);

		// Each field's initial value comes from a UserPrefs delegate, and the index into
		// $$delegatedProperties passed with each delegate must stay paired with that delegate.
		final String defIban = UserPrefs.BANK_TRANSFER_IBAN.getValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[21]);
		accountNumber = new ObservableField<>(defIban);
		final String defCardHolder = UserPrefs.BANK_TRANSFER_CARD_HOLDER.getValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[22]);
		bankCode = new ObservableField<>(defCardHolder);
		final String defSwift = UserPrefs.BANK_TRANSFER_SWIFT.getValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[23]);
		recipientName = new ObservableField<>(defSwift);
		final String defCountry = UserPrefs.BANK_TRANSFER_COUNTRY.getValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[24]);
		purpose = new ObservableField<>(defCountry);

		// Every change this callback sees raises the same property id, so observers of this view
		// model re-evaluate no matter which field changed.
		this.propertyChangedCallback = new PropertyCallbacks.FunctionCallback(new Function2<Observable, Integer, Unit>() {
			@Override public Unit invoke(Observable observable, Integer integer) {

				notifyPropertyChanged(19);
				return Unit.INSTANCE;
			}
		});
	}

	/**
	 * Detaching before the base release means later field changes no longer reach this view model.
	 */
	@Override public void release() {
		accountNumber.removeOnPropertyChangedCallback(propertyChangedCallback);
		bankCode.removeOnPropertyChangedCallback(propertyChangedCallback);
		recipientName.removeOnPropertyChangedCallback(propertyChangedCallback);
		purpose.removeOnPropertyChangedCallback(propertyChangedCallback);

		super.release();
	}

}
