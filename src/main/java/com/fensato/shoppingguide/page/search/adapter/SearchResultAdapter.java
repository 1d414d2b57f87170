/*
 * Turns SearchItemModel rows into four view types. Each goods row becomes a grid or list holder
 * depending on the grid flag, while help-tao and recommend rows each get their own holder. The
 * activity's GridLayoutManager asks getSpanSize for each position, and that follows the same view
 * type, so flipping the flag changes both the holder and the width. The presenter fills the rows
 * through setItems for a first page and addItems for later ones. A tap on a goods row builds a
 * detail request and opens the goods detail page.
 */
package com.fensato.shoppingguide.page.search.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.page.search.adapter.vh.SearchNewGoodsListGridVH;
import com.fensato.shoppingguide.page.search.adapter.vh.SearchNewGoodsListLinearVH;
import com.fensato.shoppingguide.page.search.adapter.vh.SearchNewHelpTaoVH;
import com.fensato.shoppingguide.page.search.adapter.vh.SearchNewRecommendVH;
import com.fensato.shoppingguide.page.search.bean.SearchResultGoodsBean;
import com.fensato.shoppingguide.page.search.model.SearchItemModel;
import com.fensato.shoppingguide.util.intent.GoodsDetailIntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search result rows: goods as grid cells or list rows (the switch), then the help-tao and
 * recommend sections, which take the whole width. A tap on a goods opens its detail.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view types only, separate from SearchItemModel's item types; a goods item maps to
     * 1 or 2 depending on the grid flag.
     */
    private static final int VIEW_GOODS_GRID = 1;
    private static final int VIEW_GOODS_LINEAR = 2;
    private static final int VIEW_HELP_TAO = 3;
    private static final int VIEW_RECOMMEND = 4;

    private Activity activity;
    /**
     * Starts empty, so getItemCount and addItems work before the first setItems.
     */
    private List<SearchItemModel> items = new ArrayList<>();
    private boolean grid = true;

    public SearchResultAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<SearchItemModel> items) {
        // The given list is kept, not copied, and later addItems calls append into it, so it must
        // be mutable and left to this adapter from then on.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<SearchItemModel> items) {
        // Later pages land after the existing rows. The presenter adds sections only to a first
        // page too short for a later page to follow, so the sections stay last.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public boolean isGrid() {
        return grid;
    }

    public void setGrid(boolean grid) {
        // The full refresh is needed because every goods row changes view type and span size.
        this.grid = grid;
        notifyDataSetChanged();
    }

    /**
     * Grid cells take one of the two spans; list rows and sections take both.
     */
    public int getSpanSize(int position) {
        return getItemViewType(position) == VIEW_GOODS_GRID ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is neither goods nor help-tao, TYPE_RECOMMEND included, is drawn as a
        // recommend section.
        switch (items.get(position).getItemType()) {
            case SearchItemModel.TYPE_GOODS:
                return grid ? VIEW_GOODS_GRID : VIEW_GOODS_LINEAR;
            case SearchItemModel.TYPE_HELP_TAO:
                return VIEW_HELP_TAO;
            default:
                return VIEW_RECOMMEND;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_GOODS_GRID:
                return new SearchNewGoodsListGridVH(inflater.inflate(R.layout.item_search_goods_list_grid, parent, false), activity);
            case VIEW_GOODS_LINEAR:
                return new SearchNewGoodsListLinearVH(inflater.inflate(R.layout.item_search_goods_list_linear, parent, false), activity);
            case VIEW_HELP_TAO:
                return new SearchNewHelpTaoVH(inflater.inflate(R.layout.item_search_help_tao, parent, false), activity);
            default:
                // This default also catches any view type not listed above.
                return new SearchNewRecommendVH(inflater.inflate(R.layout.item_search_recommend, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchItemModel item = items.get(position);
        // Holders are matched by class rather than by view type; goods holders take setData and
        // section holders bindSection, each with the whole row model.
        if (holder instanceof SearchNewGoodsListGridVH) {
            ((SearchNewGoodsListGridVH) holder).setData(item);
        } else if (holder instanceof SearchNewGoodsListLinearVH) {
            ((SearchNewGoodsListLinearVH) holder).setData(item);
        } else if (holder instanceof SearchNewHelpTaoVH) {
            ((SearchNewHelpTaoVH) holder).bindSection(item);
        } else if (holder instanceof SearchNewRecommendVH) {
            ((SearchNewRecommendVH) holder).bindSection(item);
        }
        // Only goods rows get a click listener. Section holders never share a view type with
        // goods, so a recycled section view cannot keep a goods listener.
        if (item.getItemType() == SearchItemModel.TYPE_GOODS) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is final and captured per bind, so a recycled holder opens the
                    // goods it was last bound to.
                    toGoodsDetail(item.getGoods());
                }
            });
        }
    }

    private void toGoodsDetail(SearchResultGoodsBean goods) {
        IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
        detailBean.setId(goods.getId());
        detailBean.setImage(goods.getImage());
        detailBean.setFromType(20011);
        detailBean.setGoodsName(goods.getTitle());
        // Price, coupon value and sell count pass through "" + concatenation, so each reaches the
        // bean as its string form.
        detailBean.setPrice("" + goods.getPrice());
        detailBean.setCoupon_value("" + goods.getCoupon_value());
        detailBean.setSell_num("" + goods.getSell_num());
        GoodsDetailIntentHelper.toGoodsDetail(activity, detailBean);
    }
}
