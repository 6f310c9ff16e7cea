/*
 * Lets a flatMap call XMessageLoader.requestServerRange, mapping one PageInfo to the observable of
 * PageInfo that this call returns.
 */
package de.brivoza.app.firebase.loader

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object RequestServerRange : Function<XMessageLoader.PageInfo, Observable<XMessageLoader.PageInfo>> {

    override fun apply(it: XMessageLoader.PageInfo): Observable<XMessageLoader.PageInfo> {
        return XMessageLoader.requestServerRange(it)
    }
}
