/*
 * Limits Int parameters marked with it to the AlertInfoDialog flag constants for lint checks.
 * SOURCE retention keeps it out of compiled classes.
 */
package de.brivoza.app.util.dialogs

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * allowed flag values for AlertInfoDialog
 *
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(AlertInfoDialog.FLAG_NONE,
                    AlertInfoDialog.FLAG_HIDE_NEGATIVE_BUTTON,
                    AlertInfoDialog.FLAG_HIDE_POSITIVE_BUTTON,
                    AlertInfoDialog.FLAG_DIM_BACKGROUND)
annotation class InfoDialogFlags
