package app.util

import de.brivoza.app.mvvm.observable.ProgressInfo

/**
 * The progress state the view models start their ObservableFlag with.
 */
class FlagPair(showProgress: Boolean, animate: Boolean) : ProgressInfo(showProgress, animate)
