package de.brivoza.app.ui.main.browsing.viewholder

import androidx.recyclerview.widget.RecyclerView
import android.view.View

/**
 * Base class for all browsing view holder
 * @param itemView the view of the item
 */
open class BaseBrowsingViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView)
