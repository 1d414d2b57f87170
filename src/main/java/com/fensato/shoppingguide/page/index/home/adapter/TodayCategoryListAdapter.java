/*
 * Builds a category page's RecyclerView: two fixed headers at positions 0 and 1, then one cell per
 * goods record, then a footer that is always present. Header 1 shows the category record given to
 * the constructor. Header 2 shows the sort bar; its selected item is kept in sort and reported to
 * the listener on a tap. setFooter later swaps the footer text.
 */
package com.fensato.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.adapter.holder.NormGoodsListGridVH1;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.model.db.Today_Classify;
import com.fensato.shoppingguide.page.index.home.adapter.vh.category.TodayCategoryListHeader1VH;
import com.fensato.shoppingguide.page.index.home.adapter.vh.category.TodayCategoryListHeader2VH;
import com.fensato.shoppingguide.util.intent.GoodsDetailIntentHelper;

import java.util.List;

/**
 * A category page's list: header 1 (banner and sub-categories), header 2 (sort bar), the goods two by two,
 * then a footer. A goods tap opens its detail; a sort item tap goes to the listener.
 */
public class TodayCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER_COUNT = 2;
    private static final int TYPE_HEADER1 = 1;
    private static final int TYPE_HEADER2 = 2;
    private static final int TYPE_GOODS = 3;
    private static final int TYPE_FOOTER = 4;
    // sort bar items, by sort value: 0 popular, 1 sales, 2 price
    private static final int[] SORT_IDS = {R.id.tv_home_order_default, R.id.tv_home_order_sale, R.id.tv_home_order_price};

    private Activity activity;
    private Today_Classify classify;
    private List<NormGoodsBean> goods;
    /**
     * Starts at 0, so the first sort item is selected until a tap.
     */
    private int sort;
    private int footerText = R.string.footer_more;
    private OnSortChangeListener sortListener;

    public interface OnSortChangeListener {
        void onSortChange(int sort);
    }

    public TodayCategoryListAdapter(Activity activity, Today_Classify classify, List<NormGoodsBean> goods) {
        this.activity = activity;
        this.classify = classify;
        this.goods = goods;
    }

    public void setOnSortChangeListener(OnSortChangeListener sortListener) {
        this.sortListener = sortListener;
    }

    public void setFooter(int footerText) {
        this.footerText = footerText;
        // Rebinds the last position, which here is always the footer.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Example: 5 goods give 8 items: positions 0–1 are headers, 2–6 goods and 7 the footer. No
        // goods still give 3 items, with the footer showing.
        return HEADER_COUNT + goods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < HEADER_COUNT) {
            return position == 0 ? TYPE_HEADER1 : TYPE_HEADER2;
        }
        return position < HEADER_COUNT + goods.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_HEADER1:
                // Both header holders get the activity; header 1 is bound with the category record
                // held in classify.
                return new TodayCategoryListHeader1VH(inflater.inflate(R.layout.item_index_home_category_header1, parent, false), activity);
            case TYPE_HEADER2:
                return new TodayCategoryListHeader2VH(inflater.inflate(R.layout.item_index_home_category_header2, parent, false), activity);
            case TYPE_GOODS:
                return new NormGoodsListGridVH1(inflater.inflate(R.layout.item_recycler_norm_goods_list_grid, parent, false), activity);
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_index_home_list_footer, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER1:
                ((TodayCategoryListHeader1VH) holder).bind(classify);
                break;
            case TYPE_HEADER2:
                TodayCategoryListHeader2VH header2 = (TodayCategoryListHeader2VH) holder;
                // Each bind re-runs showOrderView and resets all three items, so selection and
                // listeners follow the current sort.
                header2.showOrderView();
                for (int i = 0; i < SORT_IDS.length; i++) {
                    final int itemSort = i;
                    TextView item = (TextView) header2.orderView.findViewById(SORT_IDS[i]);
                    item.setSelected(i == sort);
                    // Only the item equal to sort is selected and given the price color; for
                    // example, sort 1 highlights the sales item.
                    item.setTextColor(activity.getResources().getColor(i == sort ? R.color.color_home_price : R.color.color_home_text));
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap stores the new sort and tells the listener. Nothing is
                            // notified here, so the highlight moves only when header 2 is bound
                            // again.
                            sort = itemSort;
                            sortListener.onSortChange(itemSort);
                        }
                    });
                }
                break;
            case TYPE_GOODS:
                // With two headers, position 4 binds goods[2].
                final NormGoodsBean item = goods.get(position - HEADER_COUNT);
                ((NormGoodsListGridVH1) holder).setGoods(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                        // The id is passed as the record gives it, with fromType 20011, as on the
                        // pick page.
                        bean.setId(item.getId());
                        bean.setFromType(20011);
                        GoodsDetailIntentHelper.toGoodsDetail(activity, bean);
                    }
                });
                break;
            default:
                ((TextView) holder.itemView).setText(footerText);
                break;
        }
    }
}
