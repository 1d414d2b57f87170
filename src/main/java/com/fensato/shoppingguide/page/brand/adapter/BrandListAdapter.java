/*
 * Shows a list of BrandBean as cards followed by one footer row; while the list is empty the only
 * row is an empty-state view, with no footer. Each CardVH loads the logo and texts, hands its
 * countdown text to the shared BrandCountdown and opens the brand detail on a tap. toBrandDetail
 * is static so BrandLogoAdapter can open the detail too. Callers use setData for the first page,
 * appendData for later pages and setFooterState for the footer text.
 */
package com.fensato.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.brand.BrandDetailActivity;
import com.fensato.shoppingguide.page.brand.adapter.vh.BrandFooterVH;
import com.fensato.shoppingguide.page.brand.bean.BrandBean;
import com.fensato.shoppingguide.page.brand.util.BrandCountdown;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand cards of a brand list, each with the countdown to the end of its sale, then the footer
 * (1 card, 2 footer, 100 empty list). A tap on a card opens the brand detail.
 */
public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final BrandCountdown countdown;
    private final List<BrandBean> brands = new ArrayList<>();
    /**
     * Starts at 3, shown by BrandFooterVH as more to come.
     */
    private int footerState = 3;
    /**
     * Null until a footer row is created; while the list is empty setFooterState only stores the
     * state.
     */
    private BrandFooterVH footer;

    public BrandListAdapter(Activity activity, BrandCountdown countdown) {
        this.activity = activity;
        this.countdown = countdown;
    }

    /**
     * Opens the brand detail of brandId (extra "intent_param").
     */
    public static void toBrandDetail(Activity activity, String brandId) {
        // The brand id goes in the extra that BrandDetailActivity reads; no adapter instance is
        // needed.
        Intent intent = new Intent(activity, BrandDetailActivity.class);
        intent.putExtra("intent_param", brandId);
        activity.startActivity(intent);
    }

    /**
     * Replaces all brands and refreshes the whole list.
     */
    public void setData(List<BrandBean> list) {
        brands.clear();
        brands.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Full refresh so the footer moves below the added cards.
     */
    public void appendData(List<BrandBean> list) {
        brands.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows the footer state in the footer row as it is.
     */
    public void setFooterState(int footerState) {
        // Stored first, so a footer bound later shows the same state.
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
        // Example: no brands gives 1 row (the empty view); 10 brands give 11 rows, position 10
        // being the footer.
        return brands.isEmpty() ? 1 : brands.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the position, so the single row of an empty list is the empty view rather
        // than the footer.
        if (brands.isEmpty()) {
            return 100;
        }
        return position < brands.size() ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 1) {
            return new CardVH(inflater.inflate(R.layout.item_brand_list_card, parent, false));
        } else if (viewType == 2) {
            footer = new BrandFooterVH(inflater.inflate(R.layout.layout_brand_list_footer, parent, false));
            return footer;
        }
        // Type 100 ends here; the empty layout has no data, so onBindViewHolder leaves it alone.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_brand_list_empty, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder matches neither branch and is not bound.
        if (holder instanceof CardVH) {
            ((CardVH) holder).bind(brands.get(position));
        } else if (holder instanceof BrandFooterVH) {
            ((BrandFooterVH) holder).bind(footerState);
        }
    }

    /**
     * Inner class so it can read the adapter's activity and countdown.
     */
    private class CardVH extends RecyclerView.ViewHolder {

        private final ImageView logo;
        private final TextView name;
        private final TextView desc;
        private final TextView discount;
        private final TextView countdownText;

        /**
         * Views are looked up once per holder, not on each bind.
         */
        CardVH(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.img_item_brand_logo);
            name = (TextView) itemView.findViewById(R.id.tv_item_brand_name);
            desc = (TextView) itemView.findViewById(R.id.tv_item_brand_desc);
            discount = (TextView) itemView.findViewById(R.id.tv_item_brand_discount);
            countdownText = (TextView) itemView.findViewById(R.id.tv_item_brand_countdown);
        }

        void bind(final BrandBean brand) {
            ImageLoader.load(activity.getApplicationContext(), brand.getLogo(), logo);
            name.setText(brand.getName());
            desc.setText(brand.getDesc());
            discount.setText(brand.getDiscountText());
            // The shared countdown ticks this card's text toward the brand's end time.
            countdown.bind(brand, brand.getEndTime(), countdownText);
            // Replaced on each bind, so a recycled card opens its current brand.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toBrandDetail(activity, brand.getId());
                }
            });
        }
    }
}
