package location.holders;

import de.brivoza.app.model.common.cities.CityBasicInfo;

public final class CityNameCallback extends yh.g_2 implements xh.l_2 {
    public final CountryHolder holder;

    public CityNameCallback(final CountryHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(final Object argument) {
        u.b_2.o((CityBasicInfo) argument, "info");
        holder.binding.setName(((CityBasicInfo) argument).getCityName());
        return mh.g_2.a;
    }
}
