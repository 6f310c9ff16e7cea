/*
 * Callback that stores a delivered country in the filter view model's observable country field, so
 * observers of that field are notified. FilterViewModel uses it for the result of its async
 * country lookup.
 */
package filter.ui;

import de.brivoza.app.model.common.cities.Country;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CountrySelectedHandler extends Lambda implements Function1 {
    public final FilterViewModel viewModel;

    public CountrySelectedHandler(FilterViewModel filterViewModel) {
        super(1);
        this.viewModel = filterViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Country c = (Country) obj;
        Intrinsics.checkNotNullParameter(c, "c");
        this.viewModel.country.set(c);
        return Unit.INSTANCE;
    }
}
