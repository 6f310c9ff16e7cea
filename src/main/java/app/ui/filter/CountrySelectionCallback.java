package app.ui.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The answer to the "select a country first" dialog, which shows only its confirm button: it opens
 * the country selection of the filter screen.
 */
public final class CountrySelectionCallback extends Lambda implements Function1 {
    public final FilterFragment fragment;

    public CountrySelectionCallback(FilterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object confirmed) {
        fragment.openCountrySelection();
        return Unit.INSTANCE;
    }
}
