package app.cities2;

import android.util.Log;

import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.CityBasicInfo;

public final class CityInfoLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CityRegionHolder this$0;
    public final City city;

    public CityInfoLogger(CityRegionHolder cityRegionHolder, City city) {
        super(1);
        this.this$0 = cityRegionHolder;
        this.city = city;
    }

    /**
     * Logs the chosen city's name and region, then makes that region the region holder binding's
     * query, unless the row shows another city by now.
     */
    @Override
    public Object invoke(Object item) {
        CityBasicInfo info = (CityBasicInfo) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
        Log.d("CITY INFO", "name " + info.getCityName() + ", region " + info.getCityRegion());
        if (this.this$0.binding.city == this.city) {
            this.this$0.binding.setQuery(info.getCityRegion());
        }
        return kotlin.Unit.INSTANCE;
    }
}
