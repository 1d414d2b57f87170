/*
 * Shows a brand's detail page as rows of BrandDetailItem, each row's type taken from its own
 * getItemType, and always ends with one footer row. The header row loads the brand's banner, logo
 * and texts and hands its countdown text to the shared BrandCountdown. Goods rows bind through
 * BrandDetailGoodsListGridVH, and a tap packs the goods into an IntentGoodsDetailBean for
 * GoodsDetailIntentHelper. Callers use setData for the first page, appendData for each later page,
 * and setFooterState to switch the footer text.
 */
package com.fensato.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.page.brand.adapter.vh.BrandDetailGoodsListGridVH;
import com.fensato.shoppingguide.page.brand.adapter.vh.BrandFooterVH;
import com.fensato.shoppingguide.page.brand.bean.BrandBean;
import com.fensato.shoppingguide.page.brand.bean.BrandDetailGoodsBean;
import com.fensato.shoppingguide.page.brand.model.BrandDetailItem;
import com.fensato.shoppingguide.page.brand.util.BrandCountdown;
import com.fensato.shoppingguide.util.intent.GoodsDetailIntentHelper;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand detail list: the brand header with its countdown (1), the goods grid (2), the footer (3).
 * A tap on a goods opens the goods detail.
 */
public class BrandDetailGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final BrandCountdown countdown;
    private final List<BrandDetailItem> items = new ArrayList<>();
    /**
     * Starts at 3, which BrandFooterVH shows as more to come because it is neither 0 nor 19.
     */
    private int footerState = 3;
    /**
     * Last footer holder created; kept so setFooterState can update the visible footer without a
     * rebind. Null until the first footer row is created.
     */
    private BrandFooterVH footer;

    public BrandDetailGoodsListAdapter(Activity activity, BrandCountdown countdown) {
        this.activity = activity;
        this.countdown = countdown;
    }

    /**
     * Replaces every row, header included, and refreshes the whole list.
     */
    public void setData(List<BrandDetailItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Adds after the current rows with a full refresh, which also moves the footer to the new end.
     */
    public void appendData(List<BrandDetailItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows the footer state in the footer row as it is.
     */
    public void setFooterState(int footerState) {
        // Stored before the holder update, so a footer bound later, or one not created yet, also
        // shows the new state.
        this.footerState = footerState;
        if (footer != null) {
            footer.bind(footerState);
        }
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // One more than the items for the footer: a header plus 20 goods gives 22 rows, position
        // 21 being the footer; with no items the footer is the only row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the items report 3; onCreateViewHolder builds a footer for any type other
        // than 1 or 2.
        return position < items.size() ? items.get(position).getItemType() : 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 1) {
            // Plain anonymous holder: the header's views are looked up at bind time, so it needs
            // no fields.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_brand_detail_header, parent, false)) {
            };
        } else if (viewType == 2) {
            return new BrandDetailGoodsListGridVH(inflater.inflate(R.layout.item_search_goods_list_grid, parent, false), activity);
        }
        // Each footer creation overwrites the reference that setFooterState updates.
        footer = new BrandFooterVH(inflater.inflate(R.layout.layout_brand_list_footer, parent, false));
        return footer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, so the final branch handles the header holder.
        if (holder instanceof BrandDetailGoodsListGridVH) {
            // Final so the click listener keeps the goods of this position.
            final BrandDetailGoodsBean goods = items.get(position).getGoods();
            BrandDetailGoodsListGridVH goodsVH = (BrandDetailGoodsListGridVH) holder;
            goodsVH.bindItem(items.get(position));
            // Set on every bind, so a recycled holder opens the goods it now shows.
            goodsVH.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                    detailBean.setId(goods.getId());
                    detailBean.setImage(goods.getPic());
                    detailBean.setGoodsName(goods.getDtitle());
                    // Numbers become strings by concatenation: a jiage of 19.9 gives "19.9", a
                    // xiaoliang of 120 gives "120".
                    detailBean.setPrice("" + goods.getJiage());
                    detailBean.setCoupon_value("" + goods.getQuanJine());
                    detailBean.setSell_num("" + goods.getXiaoliang());
                    GoodsDetailIntentHelper.toGoodsDetail(activity, detailBean);
                }
            });
        } else if (holder instanceof BrandFooterVH) {
            ((BrandFooterVH) holder).bind(footerState);
        } else {
            // Reached only for the header holder, whose item must carry a brand.
            BrandBean brand = items.get(position).getBrand();
            View view = holder.itemView;
            ImageLoader.load(activity.getApplicationContext(), brand.getBanner(), (ImageView) view.findViewById(R.id.img_brand_detail_banner));
            ImageLoader.load(activity.getApplicationContext(), brand.getLogo(), (ImageView) view.findViewById(R.id.img_item_brand_logo));
            ((TextView) view.findViewById(R.id.tv_item_brand_name)).setText(brand.getName());
            ((TextView) view.findViewById(R.id.tv_item_brand_desc)).setText(brand.getDesc());
            // The shared countdown gets the brand, its end time in seconds and the text view to
            // update.
            countdown.bind(brand, brand.getEndTime(), (TextView) view.findViewById(R.id.tv_item_brand_countdown));
        }
    }
}
