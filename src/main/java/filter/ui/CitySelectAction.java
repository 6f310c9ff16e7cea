/*
 * Starts city selection from the filter screen, which needs a country first. With no country in
 * the view model, it shows a select-country dialog whose callback is a CountrySelectionCallback
 * bound to the fragment. Otherwise it opens CitySelectionActivity for the chosen country id and
 * waits for the result under request code 2.
 */
package filter.ui;

import android.content.Context;

import app.dialogs.AlertDialogs;
import app.ui.filter.CountrySelectionCallback;
import app.ui.filter.FilterFragment;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.ui.city_selection.CitySelectionActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CitySelectAction extends Lambda implements Function1 {
    public final FilterViewModel viewModel;

    public CitySelectAction(FilterViewModel filterViewModel) {
        super(1);
        this.viewModel = filterViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        FilterFragment onUI = (FilterFragment) obj;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        Country country = (Country) this.viewModel.country.get();
        if (country == null) {
            AlertDialogs.Companion alertDialogs = AlertDialogs.companion;
            // A fragment with no context shows nothing: neither the dialog here nor the picker
            // below.
            Context context = onUI.getContext();
            if (context != null) {
                alertDialogs.showDialogWithDefaults(context, R.string.registration_dialog_select_country_title, R.string.registration_dialog_select_country_message, R.string.common_ok, R.string.common_empty, new CountrySelectionCallback(onUI), 1);
            }
            return Unit.INSTANCE;
        }
        String countryId = country.getCountryId();
        Context context2 = onUI.getContext();
        if (context2 != null) {
            onUI.startActivityForResult(CitySelectionActivity.createIntent(context2, countryId, true), 2);
        }
        return Unit.INSTANCE;
    }
}
