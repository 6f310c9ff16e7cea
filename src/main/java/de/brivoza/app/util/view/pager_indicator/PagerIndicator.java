/*
 * Draws page dots for a ViewPager by registering itself as the pager's page change listener. Each
 * selection updates currentPage and redraws, and every pager event is passed on to the single
 * optional listener set through setOnPageChangeListener. The dot count is read from the pager's
 * adapter at draw time, so notifyDataSetChanged only has to redraw.
 */
package de.brivoza.app.util.view.pager_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.brivoza.app.R;

/**
 * A row of dots under a ViewPager, one per page, centred in the view; the dot of the current page
 * is filled with the accent colour, the others are grey.
 */
public class PagerIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dot radius is 3 dp, converted to pixels once in the constructor; the dot spacing is
     * derived from it too.
     */
    private final float radius;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        pagePaint.setColor(getResources().getColor(R.color.grey));
        final TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
        // If the theme resolves no colorAccent, the type is TYPE_NULL and the current dot falls
        // back to white.
        currentPaint.setColor(accent.type == TypedValue.TYPE_NULL ? Color.WHITE : accent.data);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Returning early for the same pager keeps this listener from being added to it twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // The old pager is unregistered first, so its page changes stop moving currentPage.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        if (view != null) {
            view.addOnPageChangeListener(this);
            // Read here because no onPageSelected arrives for the page that is already showing.
            currentPage = view.getCurrentItem();
        }
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        // Set even without a pager. A later setViewPager replaces it with that pager's current
        // item.
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // With no pager or no adapter the count is zero and nothing is drawn.
        final int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        // Dots are three radii apart, centre to centre.
        final float step = radius * 3;
        // Centres the row of dots in the padded width. For example, a width of 100, no padding, a
        // radius of 3 (step 9) and 3 pages give a row of 18, so start is 41 and the dots sit at
        // 41, 50 and 59.
        final float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - step * (count - 1)) / 2f;
        final float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // A currentPage outside 0 to count-1 leaves every dot grey.
            canvas.drawCircle(start + step * i, y, radius, i == currentPage ? currentPaint : pagePaint);
        }
    }
}
