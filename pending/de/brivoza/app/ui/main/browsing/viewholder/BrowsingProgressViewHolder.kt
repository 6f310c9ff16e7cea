package de.brivoza.app.ui.main.browsing.viewholder

import android.view.View

/**
 * View holder for the progress bar
 */
class BrowsingProgressViewHolder(itemView: View?) : BaseBrowsingViewHolder(itemView)
