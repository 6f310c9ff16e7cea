/*
 * Each invoke builds a new CityDatabase on the CCApp instance; CityDatabase.instance calls it once
 * to fill its lazy holder.
 */
package app.cities;

import de.brivoza.app.ui.CCApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the city database.
 */
public final class CityDatabaseInitializer extends Lambda implements Function0 {

    public static final CityDatabaseInitializer INSTANCE = new CityDatabaseInitializer();

    public CityDatabaseInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        CCApp app = CCApp.getInstance();
        return new CityDatabase(app);
    }
}
