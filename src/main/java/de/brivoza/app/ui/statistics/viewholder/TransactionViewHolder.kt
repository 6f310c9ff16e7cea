/*
 * Binds one Transaction to a row through init, with this holder acting as the binding's view
 * model.
 */
package de.brivoza.app.ui.statistics.viewholder

import app.databinding.TransactionBinding as HolderTransactionBinding
import de.brivoza.app.model.common.statistics.Transaction
import transactions.ItemModel

class TransactionViewHolder(val binding: HolderTransactionBinding) : BaseTransactionViewHolder(binding.root), ItemModel {

    fun init(transaction: Transaction, clickListener: ((position: Int, transaction: Transaction) -> Unit)?) {
        binding.setViewModel(this)
        binding.setTransaction(transaction)
        // The position is read when the row is clicked, not when it is bound; a null listener
        // ignores clicks.
        binding.root.setOnClickListener { clickListener?.invoke(adapterPosition, transaction) }
        binding.executePendingBindings()
    }

}
