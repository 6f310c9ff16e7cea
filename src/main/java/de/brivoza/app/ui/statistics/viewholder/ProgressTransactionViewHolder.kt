/*
 * Holder with no binding or behaviour beyond its view.
 */
package de.brivoza.app.ui.statistics.viewholder

import android.view.View

class ProgressTransactionViewHolder(v: View) : BaseTransactionViewHolder(v)
