package de.brivoza.app.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of coin quotes at the top of the shop; its adapter and page indicator are bound by
 * the shop's layout.
 */
public class ShopQuotesViewPager extends ViewPager {

    public ShopQuotesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
