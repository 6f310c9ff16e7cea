package app.cities2;

import android.util.Log;

import de.brivoza.app.model.common.cities.CityBasicInfo;

public final class CityInfoLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CityRegionHolder this$0;

    public CityInfoLogger(CityRegionHolder cityRegionHolder) {
        super(1);
        this.this$0 = cityRegionHolder;
    }

    /**
     * Logs the chosen city's name and region, then makes that region the region holder binding's
     * query.
     */
    @Override
    public Object invoke(Object item) {
        CityBasicInfo info = (CityBasicInfo) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
        Log.d("CITY INFO", "name " + info.getCityName() + ", region " + info.getCityRegion());
        this.this$0.binding.setQuery(info.getCityRegion());
        return kotlin.Unit.INSTANCE;
    }
}
