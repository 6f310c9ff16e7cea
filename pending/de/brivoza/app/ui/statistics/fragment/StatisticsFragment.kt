/*
 * Hosts the transaction statistics list. It wires a TransactionAdapter into the recycler and binds
 * a toolbar view model and a StatisticsViewModel to the fragment. It then either starts a fresh
 * load or rebuilds the view model's paging state from the saved bundle. Saving and restoring use
 * the same EXTRA keys, so the two sides must change together.
 */
package de.brivoza.app.ui.statistics.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentStatisticsBinding
import de.brivoza.app.model.common.statistics.Transaction
import de.brivoza.app.mvvm.FragmentCoinToolbarViewModel
import de.brivoza.app.ui.statistics.StatisticsViewModel
import de.brivoza.app.ui.statistics.adapter.TransactionAdapter
import kotlinx.android.synthetic.main.fragment_statistics.*

class StatisticsFragment : Fragment() {
    companion object {
        const val TAG = "StatisticsFragment"
        const val EXTRA_TRANSACTIONS = "EXTRA_TRANSACTIONS"
        const val EXTRA_IS_LAST_PAGE = "EXTRA_IS_LAST_PAGE"
        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_SERVER_OFFSET = "EXTRA_SERVER_OFFSET"
        const val EXTRA_LOCAL_CREATED = "EXTRA_LOCAL_CREATED"
        const val EXTRA_UNSYNCED_TRANSACTIONS = "EXTRA_UNSYNCED_TRANSACTIONS"

        fun newInstance() = StatisticsFragment().apply {
            arguments = Bundle()
        }
    }

    // Both view models receive the fragment at construction, before any view exists, and are only
    // bound to it later in onViewCreated.
    val toolbarViewModel = FragmentCoinToolbarViewModel(this, R.string.statistics_title)
    val viewModel = StatisticsViewModel(this)

    val adapter = TransactionAdapter()

    lateinit var binding: FragmentStatisticsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // recycler is a synthetic lookup on the fragment's view, so it is only usable after
        // onCreateView has returned the root.
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        toolbarViewModel.bind(this)
        viewModel.bind(this)
        binding.model = viewModel
        binding.toolbar.model = toolbarViewModel
        // A null bundle means a first start, so init runs. Otherwise the paging flag, mode,
        // offset, timestamp and both lists are handed to restore instead.
        if (savedInstanceState == null) {
            viewModel.init()
        } else {
            val isLastPage = savedInstanceState.getBoolean(EXTRA_IS_LAST_PAGE)
            val mode = savedInstanceState.getInt(EXTRA_MODE)
            val serverOffset = savedInstanceState.getInt(EXTRA_SERVER_OFFSET)
            val localCreated = savedInstanceState.getLong(EXTRA_LOCAL_CREATED)
            val unsyncedTransactions = savedInstanceState.getParcelableArrayList<Transaction>(EXTRA_UNSYNCED_TRANSACTIONS)
            val transactions = savedInstanceState.getParcelableArrayList<Transaction>(EXTRA_TRANSACTIONS)
            // Long.MIN_VALUE is the marker onSaveInstanceState writes for a null localCreated and
            // is mapped back to null here. The saved unsynced list is turned back into a set.
            viewModel.restore(isLastPage, mode, if (localCreated == Long.MIN_VALUE) null else localCreated, serverOffset, HashSet(unsyncedTransactions), transactions)
        }
        binding.executePendingBindings()
        // Jumps back to the first item one second after setup through a delayed post on the list.
        recycler.let { list -> list.postDelayed({ list.scrollToPosition(0) }, 1000) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs before the transactions are written, so whatever it strips from
        // viewModel.transactions is left out of the bundle.
        viewModel.removeProgressFromList()
        outState.putBoolean(EXTRA_IS_LAST_PAGE, viewModel.isLastPage)
        outState.putInt(EXTRA_MODE, viewModel.mode.type)
        outState.putInt(EXTRA_SERVER_OFFSET, viewModel.serverOffset)
        // A Bundle long cannot hold null, so a null localCreated is stored as Long.MIN_VALUE and
        // reversed in onViewCreated.
        outState.putLong(EXTRA_LOCAL_CREATED, viewModel.localCreated ?: Long.MIN_VALUE)
        outState.putParcelableArrayList(EXTRA_UNSYNCED_TRANSACTIONS, ArrayList(viewModel.unsyncedTransactions))
        outState.putParcelableArrayList(EXTRA_TRANSACTIONS, viewModel.transactions as ArrayList<Transaction>)
    }

    // Unbinds both view models before calling super, pairing with the binds made in onViewCreated.
    override fun onDestroyView() {
        toolbarViewModel.unbind()
        viewModel.unbind()
        super.onDestroyView()
    }

    fun initToolbar() {
    }
}
