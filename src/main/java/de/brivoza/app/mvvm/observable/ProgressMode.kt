/*
 * Source-only IntDef that lets lint restrict annotated Int parameters, such as
 * ObservableProgressMode.set, to its four mode constants.
 */
package de.brivoza.app.mvvm.observable

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ObservableProgressMode.CONTENT, ObservableProgressMode.EMPTY,
    ObservableProgressMode.RELOADER, ObservableProgressMode.PROGRESS
)
/**
 * Progress mode reference.
 */
annotation class ProgressMode
