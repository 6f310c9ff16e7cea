/*
 * Function object that writes the city name of a CityBasicInfo into ProfileViewModel.cityName,
 * which notifies bindings observing that field. The parameter check throws on a null info, and the
 * field then stays as it was.
 */
package app.profile2;

import de.brivoza.app.model.common.cities.CityBasicInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class CityNameListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<CityBasicInfo, kotlin.Unit> {
    public CityNameListener(ProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.Unit invoke(CityBasicInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        viewModel.cityName.set(info.getCityName());
        return kotlin.Unit.INSTANCE;
    }
    public final ProfileViewModel viewModel;
}
