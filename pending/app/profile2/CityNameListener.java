package app.profile2;

import de.brivoza.app.model.common.cities.CityBasicInfo;

import u.b_2;

import kotlin.jvm.functions.l_2;

public final class CityNameListener extends yh.g_2 implements l_2<CityBasicInfo, mh.g_2> {
    public CityNameListener(ProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Only the city name from info reaches viewModel.cityName. The rest of CityBasicInfo is
     * dropped.
     */
    @Override
    public final mh.g_2 invoke(CityBasicInfo info) {
        b_2.o(info, "info");
        viewModel.cityName.m(info.getCityName());
        return mh.g_2.a;
    }
    public final ProfileViewModel viewModel;
}
