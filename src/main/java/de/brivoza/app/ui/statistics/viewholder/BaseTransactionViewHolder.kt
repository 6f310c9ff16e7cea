/*
 * Open base type so that transaction and progress rows share one holder type.
 */
package de.brivoza.app.ui.statistics.viewholder

import androidx.recyclerview.widget.RecyclerView
import android.view.View

open class BaseTransactionViewHolder(v: View) : RecyclerView.ViewHolder(v)
