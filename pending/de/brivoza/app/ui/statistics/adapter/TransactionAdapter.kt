/*
 * Shows a list of transactions in which an item of type -1 is drawn as a progress row and every
 * other item as a bound transaction row. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills only transaction rows.
 */
package de.brivoza.app.ui.statistics.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.HolderTransactionBinding
import de.brivoza.app.model.common.statistics.Transaction
import de.brivoza.app.ui.statistics.viewholder.BaseTransactionViewHolder
import de.brivoza.app.ui.statistics.viewholder.ProgressTransactionViewHolder
import de.brivoza.app.ui.statistics.viewholder.TransactionViewHolder
import de.brivoza.app.util.adapter.BindingListAdapter

class TransactionAdapter : BindingListAdapter<Transaction, BaseTransactionViewHolder>() {
    companion object {
        /**
         * View type ids returned by getItemViewType and switched on both when creating and when
         * binding holders.
         */
        const val TYPE_PROGRESS = 0
        const val TYPE_TRANSACTION = 1
    }

    override fun onBindViewHolder(holder: BaseTransactionViewHolder, position: Int) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when(getItemViewType(position)) {
            // The progress row carries no data, so nothing is bound to it. The cast in the other
            // branch holds because onCreateViewHolder builds a TransactionViewHolder for every
            // type that is not TYPE_PROGRESS.
            TYPE_PROGRESS -> {}
            else -> (holder as TransactionViewHolder).init(items[position], listener)
        }
    }

    // a transaction type of -1 marks the progress placeholder
    override fun getItemViewType(position: Int) = if (position < 0) TYPE_TRANSACTION else when(items[position].type) {
        -1 -> TYPE_PROGRESS
        else -> TYPE_TRANSACTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTransactionViewHolder {
        // Both branches of the when assign it, so the read at the return never hits an
        // uninitialized lateinit.
        lateinit var holder: BaseTransactionViewHolder
        when(viewType) {
            TYPE_PROGRESS -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_progress, parent, false)
                holder = ProgressTransactionViewHolder(v)
            }
            else -> {
                val binding = HolderTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = TransactionViewHolder(binding)
            }
        }
        return holder
    }

}
