/*
 * Holds a transaction list with from, count and total numbers; items default to empty.
 */
package de.brivoza.app.model.api.statistics

import de.brivoza.app.model.common.statistics.Transaction

data class GetTransactionsResult(
    val from: Int,
    val count: Int,
    val total: Int,
    val items: List<Transaction> = arrayListOf()
)
