package de.brivoza.app.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The shop's pager of quotes (activity_shop); its pages come from ShopPagerAdapter and its page
 * indicator follows it.
 */
public final class ShopQuotesViewPager extends ViewPager {

    public ShopQuotesViewPager(Context context) {
        super(context);
    }

    public ShopQuotesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
