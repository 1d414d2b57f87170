/*
 * Shows one round's goods as linear rows followed by a single footer row, using the goods list,
 * footer state and view types kept by GoodsFooterAdapter. onCreateViewHolder builds a goods holder
 * for TYPE_GOODS and a plain holder on the footer layout for any other type. onBindViewHolder
 * fills a goods row and wires its click to the listener, or sets the footer text from footerState.
 * The presenter moves the footer through its states with setFooterState as pages load.
 */
package com.fensato.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.adapter.GoodsFooterAdapter;
import com.fensato.shoppingguide.adapter.holder.NormGoodsListLinearVH1;
import com.fensato.shoppingguide.model.NormGoodsBean;

/**
 * The goods of one round, one row each, then a footer that shows the load-more state
 * (0 loading, 3 more to come, 16 load failed, 19 no more).
 */
public class DdqGoodsListAdapter extends GoodsFooterAdapter {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private Activity activity;
    private ItemClickListener listener;

    public DdqGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * position must be a goods index, below the goods count, never the footer's.
     */
    public NormGoodsBean getGoods(int position) {
        return goodsList.get(position);
    }

    /**
     * The footer sits at index goodsList.size(), just after the last goods, so only that row is
     * rebound; for example, 20 goods put it at 20. With no goods the state is stored but nothing
     * is notified.
     */
    public void setFooterState(int state) {
        footerState = state;
        if (!goodsList.isEmpty()) {
            notifyItemChanged(goodsList.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_recycler_norm_goods_list_linear, parent, false);
            return new NormGoodsListLinearVH1(itemView, activity);
        }
        View footerView = LayoutInflater.from(activity).inflate(R.layout.item_ddq_goods_list_footer, parent, false);
        // RecyclerView.ViewHolder is abstract, so the footer uses an empty anonymous subclass.
        return new RecyclerView.ViewHolder(footerView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormGoodsListLinearVH1) {
            ((NormGoodsListLinearVH1) holder).setGoods(goodsList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before a listener is set are ignored.
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else {
            TextView footerText = (TextView) holder.itemView.findViewById(R.id.tv_ddq_goods_list_footer);
            switch (footerState) {
                case 0:
                    footerText.setText(R.string.loading);
                    break;
                case 16:
                    footerText.setText(R.string.ddq_footer_failed);
                    break;
                case 19:
                    footerText.setText(R.string.footer_no_more);
                    break;
                // Any state other than 0, 16 and 19, including 3, shows the more text.
                default:
                    footerText.setText(R.string.footer_more);
                    break;
            }
        }
    }
}
