/*
 * Gives progress rows (view type 0) the full width of the grid and every other row a single
 * column, reading each type from the fragment's adapter.
 */
package browse;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BaseBrowsingFragment fragment;
    public final int spanCount;

    @Override
    public int getSpanSize(int position) {
        // With spanCount 3, the placeholder gets size 3 and a user card gets 1.
        return fragment.adapter.getItemViewType(position) == 0 ? spanCount : 1;
    }

    public HeaderSpanSizeLookup(BaseBrowsingFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }
}
