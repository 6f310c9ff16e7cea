/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding whatever it returns.
 */
package de.brivoza.app.db

import io.reactivex.functions.Consumer

internal class CityAndCountryDbWrapperSamConsumer(private val function: (Any) -> Any) : Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
