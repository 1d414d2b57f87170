/*
 * Binds goods rows and one trailing text footer for a RecyclerView. The row layout depends on
 * ranked, and the footer text follows footerState inherited from GoodsFooterAdapter. The adapter
 * keeps the last bound footer TextView so setFooterState can rewrite its text in place without a
 * rebind. GoodsListPresenterBase changes the footer state before it calls setData or appendData.
 */
package com.fensato.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.adapter.holder.NormGoodsListLinearVH1;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.util.intent.GoodsDetailIntentHelper;

/**
 * Linear goods list of the discount, half-price and snap-up pages: goods rows (NormGoodsListLinearVH1;
 * in a ranking with the rank, position + 1, on the picture) and a last row with the load-more state.
 * A tap on goods opens its detail page.
 */
public class NormGoodsListLinearAdapter extends GoodsFooterAdapter {

    public static final int FOOTER_LOADING = 0;
    public static final int FOOTER_MORE = 3;
    public static final int FOOTER_NONE = 19;

    private Activity activity;
    private boolean ranked;
    private TextView footerView;

    public NormGoodsListLinearAdapter(Activity activity, boolean ranked) {
        this.activity = activity;
        this.ranked = ranked;
    }

    /**
     * Before any footer has been bound, the state is only stored; onBindViewHolder applies it
     * later.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        if (footerView != null) {
            bindFooter();
        }
    }

    /**
     * Only states 0 and 19 have their own texts; every other state, including 3 and 16, shows the
     * "more" text.
     */
    private void bindFooter() {
        if (footerState == FOOTER_LOADING) {
            footerView.setText(R.string.loading);
        } else if (footerState == FOOTER_NONE) {
            footerView.setText(R.string.discount_footer_none);
        } else {
            footerView.setText(R.string.footer_more);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_GOODS) {
            View view = inflater.inflate(ranked ? R.layout.item_recycler_rank_goods
                    : R.layout.item_recycler_norm_goods_list_linear, parent, false);
            return new NormGoodsListLinearVH1(view, activity);
        }
        return new FooterViewHolder(inflater.inflate(R.layout.layout_discount_goods_list_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer layout's root is the TextView itself, and it is remembered here so
        // setFooterState can update it.
        if (holder instanceof FooterViewHolder) {
            footerView = (TextView) holder.itemView;
            bindFooter();
            return;
        }
        final NormGoodsBean goods = goodsList.get(position);
        ((NormGoodsListLinearVH1) holder).setGoods(goods);
        // The rank is the 1-based position, so the row at position 0 shows "1"; the rank layout
        // must contain tv_item_rank_num.
        if (ranked) {
            ((TextView) holder.itemView.findViewById(R.id.tv_item_rank_num)).setText("" + (position + 1));
        }
        // goods is final, so the listener opens the goods bound at this moment; a later rebind
        // replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailIntentHelper.toGoodsDetail(activity, goods);
            }
        });
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
