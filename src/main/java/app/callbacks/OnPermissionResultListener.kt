package app.callbacks

import de.brivoza.app.util.OnFlingListener

/**
 * Told by the camera's touch helper about each fling on the preview, as OnFlingListener is.
 */
interface OnPermissionResultListener : OnFlingListener