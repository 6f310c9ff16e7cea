/*
 * Turns a Unit trigger into the page observable from XMessageLoader.createLocalRange(), for use in
 * an Rx flatMap; the input is ignored.
 */
package de.brivoza.app.firebase.loader

import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Unit

internal object CreateLocalRange : Function<Unit, Observable<XMessageLoader.PageInfo>> {

    override fun apply(it: Unit): Observable<XMessageLoader.PageInfo> {
        return XMessageLoader.createLocalRange()
    }
}
