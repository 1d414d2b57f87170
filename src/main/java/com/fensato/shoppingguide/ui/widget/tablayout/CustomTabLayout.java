/*
 * A horizontally scrolling row of text tabs built from the titles of a ViewPager's adapter.
 * setViewPager builds the tabs inside one horizontal LinearLayout, wires each tab's click to the
 * pager and registers a page listener. That listener records the selected position, restyles every
 * tab through updateTabStyles and scrolls the strip with scrollToTab; currentPosition is the state
 * they share. The pager must already have its adapter, because the tab count and titles are read
 * from it only while setViewPager runs.
 */
package com.fensato.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrolling strip of text tabs tied to a ViewPager: one tab per page title, a tap selects the
 * page, a page change selects the tab (bold, selected size) and scrolls it into view.
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's single child; its width wraps all tabs so the strip can scroll past the
     * screen edge.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Both sizes start at 15sp, so until setTabTextSize is called the selected tab differs only by
     * being bold.
     */
    private float selectedTextSize = 15;
    private float normalTextSize = 15;
    /**
     * Starts at 0, which scrolls the selected tab flush with the left edge.
     */
    private int scrollOffset;
    private int currentPosition;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text sizes in sp of the selected tab and of the others.
     */
    public void setTabTextSize(float selectedSize, float normalSize) {
        this.selectedTextSize = selectedSize;
        this.normalTextSize = normalSize;
        // Restyles the tabs that already exist; tabs built later get the sizes from the
        // updateTabStyles call at the end of setViewPager.
        updateTabStyles();
    }

    /**
     * Pixels added to the selected tab's left when the strip scrolls to it: a negative offset keeps
     * the tab that far from the left edge.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clears earlier tabs so a second call does not duplicate them; listeners added to a pager
        // by earlier calls stay registered.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 10dp in pixels: on a density 3 screen each tab gets 30px on its left and right.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Each setViewPager call adds another listener to the given pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyles();
                scrollToTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Syncs with the page already on screen, since no onPageSelected arrives for it; the strip
        // is styled but not scrolled here.
        currentPosition = viewPager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setSelected(selected);
            // Sizes are in sp, so they follow the user's font scale.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void scrollToTab(int position) {
        // getChildAt gives null for a position without a tab, such as a page added to the adapter
        // after the tabs were built; then nothing scrolls.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // HorizontalScrollView clamps this to its scroll range: a tab at left 400 with offset
            // -100 scrolls to 300, and tabs near the end stop at the furthest scrollable point.
            scrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }
}
