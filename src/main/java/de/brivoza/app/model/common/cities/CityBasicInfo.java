/*
 * Immutable holder of a city name and its region. The no-arg constructor yields two empty strings
 * through the mask-based constructor.
 */
package de.brivoza.app.model.common.cities;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CityBasicInfo {
    private final String cityName;
    private final String cityRegion;

    public CityBasicInfo(String cityName, String cityRegion) {
        this.cityName = cityName;
        this.cityRegion = cityRegion;
    }

    // Each set bit in i replaces the matching argument with an empty string
    public CityBasicInfo(String str, String str2, int i, DefaultConstructorMarker syntheticMarker) {
        // Bit 1 stands for cityName and bit 2 for cityRegion; the no-arg constructor passes 3
        // (binary 11), so both become "".
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getCityRegion() {
        return this.cityRegion;
    }

    public CityBasicInfo() {
        this(null, null, 3, null);
    }
}
