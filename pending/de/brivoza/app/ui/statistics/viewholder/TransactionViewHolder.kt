package de.brivoza.app.ui.statistics.viewholder

import de.brivoza.app.databinding.HolderTransactionBinding
import de.brivoza.app.model.common.statistics.Transaction

class TransactionViewHolder(val binding: HolderTransactionBinding) : BaseTransactionViewHolder(binding.root) {

    fun init(transaction: Transaction, clickListener: ((position: Int, transaction: Transaction) -> Unit)?) {
        binding.holder = this
        binding.transaction = transaction
        // Applies bindings now rather than on the next frame, so a recycled row shows the new
        // transaction at once.
        binding.executePendingBindings()
    }

}
