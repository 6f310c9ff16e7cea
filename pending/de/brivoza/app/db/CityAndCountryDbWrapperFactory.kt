/*
 * Supplies a new CityAndCountryDbWrapper bound to CCApp.app on every invocation.
 */
package de.brivoza.app.db

import de.brivoza.app.ui.CCApp

internal object CityAndCountryDbWrapperFactory : () -> CityAndCountryDbWrapper {
    override fun invoke(): CityAndCountryDbWrapper {
        return CityAndCountryDbWrapper(CCApp.app)
    }
}
