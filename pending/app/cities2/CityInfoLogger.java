package app.cities2;

import android.util.Log;

import de.brivoza.app.model.common.cities.CityBasicInfo;

public final class CityInfoLogger extends yh.g_2 implements xh.l_2 {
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
        u.b_2.o(info, "info");
        Log.d("CITY INFO", "name " + info.getCityName() + ", region " + info.getCityRegion());
        this.this$0.binding.setQuery(info.getCityRegion());
        return mh.g_2.a;
    }
}
