/*
 * Source-only annotation restricting a value to the view model's single or pager mode constants.
 */
package de.brivoza.app.ui.browsed_user_profile

import androidx.annotation.IntDef

@IntDef(BrowsedUserProfileViewModel.MODE_SINGLE, BrowsedUserProfileViewModel.MODE_PAGER)
@Retention(AnnotationRetention.SOURCE)
annotation class BrowsedMode
