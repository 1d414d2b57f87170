package com.fensato.shoppingguide.page.index.home.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.fensato.shoppingguide.page.index.home.IndexHomeNewFragment;

/**
 * Scrolling of a home page's list: drives the home tab's float button (shown after the first screen;
 * current/total while scrolling, "Top" at rest, a tap goes back to the top) and asks for more goods when
 * the last item shows at rest.
 */
public abstract class HomeListScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    /**
     * layoutManager must be the one set on the list this listener watches, or positions and counts
     * belong to another list.
     */
    protected HomeListScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Adapter position of the first goods item.
     */
    protected abstract int getGoodsStart();

    protected abstract int getGoodsTotal();

    protected abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // While the list moves, the current/total count shows; at rest it gives way to the "Top"
        // label.
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        IndexHomeNewFragment.getFloatNumBase().setVisibility(idle ? View.GONE : View.VISIBLE);
        IndexHomeNewFragment.getFloatToTopBase().setVisibility(idle ? View.VISIBLE : View.GONE);
        // Only checked at rest, so a fling asks for more once, when it stops. An empty list also
        // matches, since no visible item gives -1 and -1 + 1 == 0.
        if (idle && layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        final RelativeLayout floatBtn = IndexHomeNewFragment.getFloatBtnBase();
        // The button shows only after scrolling past one full list height.
        floatBtn.setVisibility(recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight() ? View.VISIBLE : View.GONE);
        floatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                floatBtn.setVisibility(View.GONE);
            }
        });
        // The footer, last of all items, is no goods.
        int current = Math.min(layoutManager.findLastVisibleItemPosition(), layoutManager.getItemCount() - 2) - getGoodsStart() + 1;
        // With goods starting at 2, last visible item 11 and 30 items, current = min(11, 28) - 2 +
        // 1 = 10. Screens showing only header items give 0, not a negative count.
        IndexHomeNewFragment.getFloatNumCurrent().setText("" + Math.max(current, 0));
        IndexHomeNewFragment.getFloatNumTotal().setText("" + getGoodsTotal());
    }
}
