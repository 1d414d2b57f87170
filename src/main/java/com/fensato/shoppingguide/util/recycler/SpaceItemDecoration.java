package com.fensato.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fensato.shoppingguide.util.common.DensityUtil;

/**
 * Spacing between list items. type names the page that asks for it; the spacing follows the
 * layout manager: a linear list gets the space below each item, a grid gets equal gaps between
 * and beside its columns and the space below each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // The column is taken from the adapter position, which assumes each item spans one
            // column.
            int column = parent.getChildAdapterPosition(view) % spanCount;
            // Each column gives up the same width: the outer edges get the full space, inner
            // edges share it.
            outRect.left = space - column * space / spanCount;
            // With space 30 and 3 columns: column 0 gets 30 and 10, column 1 gets 20 and 20,
            // column 2 gets 10 and 30. That is 40 per column with 30 between columns. With space
            // 10, integer division gives totals of 13, 13 and 14.
            outRect.right = (column + 1) * space / spanCount;
            // Every row gets the space below it, the last row too.
            outRect.bottom = space;
        } else {
            outRect.bottom = space;
        }
    }
}
