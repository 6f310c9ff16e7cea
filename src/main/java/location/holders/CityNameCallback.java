/*
 * Callback that receives a CityBasicInfo and writes its city name into a CountryHolder's binding,
 * filling the row once city data arrives.
 */
package location.holders;

import de.brivoza.app.model.common.cities.CityBasicInfo;

public final class CityNameCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CountryHolder holder;

    public CityNameCallback(final CountryHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(final Object argument) {
        // Any other argument type throws ClassCastException.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((CityBasicInfo) argument, "info");
        holder.binding.setName(((CityBasicInfo) argument).getCityName());
        return kotlin.Unit.INSTANCE;
    }
}
