/*
 * Keeps its own copy of the goods, filled by the constructor and then replaced by setData or
 * extended by appendData, and binds each entry to a grid holder whose item view opens that entry's
 * goods detail. Because entries are copied, later changes to a caller's list are not seen until
 * the next setData.
 */
package com.fensato.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.adapter.holder.NormGoodsListGridVH1;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.util.intent.GoodsDetailIntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column goods list of the nine pages and the gather lists; a tap opens the goods detail.
 */
public class NineGoodsListAdapter extends RecyclerView.Adapter<NormGoodsListGridVH1> {

    private Activity activity;
    /**
     * Owned by the adapter: the constructor and both setters copy entries into it, so no caller
     * list is kept.
     */
    private List<NormGoodsBean> goodsList = new ArrayList<>();

    public NineGoodsListAdapter(Activity activity, List<NormGoodsBean> goodsList) {
        this.activity = activity;
        this.goodsList.addAll(goodsList);
    }

    public void setData(List<NormGoodsBean> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public void appendData(List<NormGoodsBean> goods) {
        // The size before adding is the first new position; e.g. 20 goods plus 10 more notifies
        // positions 20 to 29, so existing rows are not rebound.
        int start = goodsList.size();
        goodsList.addAll(goods);
        notifyItemRangeInserted(start, goods.size());
    }

    @Override
    public NormGoodsListGridVH1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_recycler_norm_goods_list_grid, parent, false);
        return new NormGoodsListGridVH1(itemView, activity);
    }

    @Override
    public void onBindViewHolder(NormGoodsListGridVH1 holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.setGoods(goods);
        // A recycled holder gets a new listener on each bind, so a tap always opens the goods
        // currently bound, not an earlier one.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailIntentHelper.toGoodsDetail(activity, goods);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
