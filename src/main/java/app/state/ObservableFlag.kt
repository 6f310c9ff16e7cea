package app.state

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.IntRange

import de.brivoza.app.R
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ProgressInfo

/**
 * A view model's loading flag, on ObservableProgressAnimator: it fades between the content view
 * and the progress view that the binding finds by firstViewId and secondViewId.
 */
class ObservableFlag(
    @IntRange(from = 0) delay: Int = 200,
    pair: ProgressInfo = ProgressInfo(false, false),
    @IdRes firstViewId: Int = R.id.main_container,
    @IdRes secondViewId: Int = R.id.progress_container
) : ObservableProgressAnimator(delay, pair, firstViewId, secondViewId) {

    /**
     * Takes a mask of defaults: bits 4 and 8 of defaults stand for the default view ids.
     */
    constructor(@IntRange(from = 0) delay: Int, pair: ProgressInfo, @IdRes firstViewId: Int, @IdRes secondViewId: Int, defaults: Int) : this(
        delay,
        pair,
        if (defaults and 4 != 0) R.id.main_container else firstViewId,
        if (defaults and 8 != 0) R.id.progress_container else secondViewId
    )

    val firstViewId: Int
        get() = mainId

    val secondViewId: Int
        get() = progressId

    fun bindViews(first: View?, second: View?) = setAnimatedViews(first, second)

    /*
     * Show or hide the progress.
     */

    fun show() = showProgress()

    fun set() = showProgress()

    fun start() = showProgress()

    fun succeed() = showProgress()

    fun update() = showProgress()

    fun hide() = hideProgress()

    fun clear() = hideProgress()

    fun stop() = hideProgress()

    fun fail() = hideProgress()

    fun reset() = hideProgress()
}
