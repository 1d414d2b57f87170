/*
 * Shows a two-column grid of recommended goods inside one search-list row. bindSection takes the
 * section's recommend source and, when one is present, setupRecycler builds a fresh grid layout
 * and a RecommendGoodsAdapter over its goods list. The adapter's item clicks are wired to open
 * goods detail. The inner adapter makes one grid cell holder per position, binds the goods at that
 * position and forwards cell clicks to its listener, so the listener has to be set before the
 * adapter is attached.
 */
package com.fensato.shoppingguide.page.search.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.adapter.holder.NormGoodsListGridVH1;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.page.search.model.SearchItemModel;
import com.fensato.shoppingguide.page.search.model.SearchRecommendSource;
import com.fensato.shoppingguide.util.intent.GoodsDetailIntentHelper;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

public final class SearchNewRecommendVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context appContext;
    private SearchItemModel section;
    private SearchRecommendSource recommendSource;
    @Bind(R.id.recycler_search_new_recommend)
    RecyclerView recycler_search_new_recommend;
    private List<NormGoodsBean> goodsList;
    private RecommendGoodsAdapter adapter;
    private GridLayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private Activity activity;

    public SearchNewRecommendVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
        // Created once per holder, so the same instance can be removed and re-added on every bind;
        // both numbers are passed to SpaceItemDecoration as is.
        itemDecoration = new SpaceItemDecoration(appContext, 10003, 7);
    }

    private void setupRecycler() {
        goodsList = recommendSource.getGoodsList();
        // A null or empty goods list drops the adapter from a previous bind; the layout manager
        // stays.
        if (goodsList != null && goodsList.size() > 0) {
            layoutManager = new GridLayoutManager(activity, 2);
            recycler_search_new_recommend.setLayoutManager(layoutManager);
            // Removing before adding stops a rebound holder from stacking this decoration twice,
            // which would apply its offsets twice.
            recycler_search_new_recommend.removeItemDecoration(itemDecoration);
            recycler_search_new_recommend.addItemDecoration(itemDecoration);
            adapter = new RecommendGoodsAdapter(activity, goodsList);
            // Set before the adapter is attached, so no cell can be bound or clicked while the
            // listener is still unset.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position is the one captured when the cell was bound; with headerCount
                    // 0, position 3 reads goods.get(3).
                    NormGoodsBean bean = adapter.getGoodsAt(position);
                    IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                    detailBean.setId(bean.getId());
                    detailBean.setImage(bean.getImage());
                    // 20011 is passed to setFromType as is; the string concatenations below turn
                    // each numeric value into its text form for the detail bean.
                    detailBean.setFromType(20011);
                    detailBean.setGoodsName(bean.getTitle());
                    detailBean.setPrice("" + bean.getPrice());
                    detailBean.setCoupon_value("" + bean.getCoupon_value());
                    detailBean.setSell_num("" + bean.getSell_num());
                    GoodsDetailIntentHelper.toGoodsDetail(activity, detailBean);
                }
            });
            recycler_search_new_recommend.setAdapter(adapter);
        } else {
            recycler_search_new_recommend.setAdapter(null);
        }
    }

    public void bindSection(SearchItemModel section) {
        this.section = section;
        if (this.section != null) {
            recommendSource = this.section.getRecommendSource();
            // A section without a recommend source leaves the adapter and decoration from the
            // previous bind untouched.
            if (recommendSource != null) {
                setupRecycler();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Adapter over the list handed in by setupRecycler, which creates it only for a non-null,
     * non-empty list, so getItemCount can read the size directly.
     */
    class RecommendGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Offset subtracted from adapter positions to index goods; it is reset to 0 in
         * getItemViewType and never set to anything else, so positions map straight to list
         * indexes.
         */
        private int headerCount = 0;
        private OnItemClickListener itemClickListener;
        private Activity activity;
        private Context appContext;
        private List<NormGoodsBean> goods;
        /**
         * Holds only the goods bound most recently and is overwritten on every bind.
         */
        private NormGoodsBean currentGoods;

        public RecommendGoodsAdapter(Activity activity, List<NormGoodsBean> goods) {
            this.activity = activity;
            this.goods = goods;
            this.appContext = activity.getApplicationContext();
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // onCreateViewHolder here only ever returns NormGoodsListGridVH1, so this check passes
            // for every holder this adapter makes.
            if (holder instanceof NormGoodsListGridVH1) {
                currentGoods = goods.get(position - headerCount);
                ((NormGoodsListGridVH1) holder).setGoods(currentGoods);
                // Each bind replaces the cell's old listener; position is captured as final, so a
                // click reports the position the cell had at bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, position);
                    }
                });
            }
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            headerCount = 0;
            // each position is its own view type
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent keeps the item's root layout parameters from XML in
            // the grid.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_norm_goods_list_grid, parent, false);
            return new NormGoodsListGridVH1(view, activity);
        }

        public NormGoodsBean getGoodsAt(int position) {
            return goods.get(position - headerCount);
        }
    }
}
