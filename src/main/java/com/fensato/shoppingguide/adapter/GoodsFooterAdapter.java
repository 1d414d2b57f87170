package com.fensato.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;

import com.fensato.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows, then one footer row that shows the load-more state (0 loading, 3 more to come,
 * 16 load failed, 19 no more); no rows at all while there are no goods.
 */
public abstract class GoodsFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_GOODS = 1;
    protected static final int TYPE_FOOTER = 2;

    protected List<NormGoodsBean> goodsList = new ArrayList<>();
    protected int footerState = 3;

    public void setData(List<NormGoodsBean> goods) {
        // Copies the list, so later changes to the caller's list do not show here; appendData adds
        // to this copy.
        goodsList = new ArrayList<>(goods);
        notifyDataSetChanged();
    }

    public void appendData(List<NormGoodsBean> goods) {
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public int getGoodsCount() {
        return goodsList.size();
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer: 20 goods give 21 rows, with the footer at position 20.
        return goodsList.isEmpty() ? 0 : goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < goodsList.size() ? TYPE_GOODS : TYPE_FOOTER;
    }
}
