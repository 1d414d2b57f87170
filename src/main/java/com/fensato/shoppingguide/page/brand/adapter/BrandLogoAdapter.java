/*
 * Shows one row per brand of the given list, with its logo and name, and opens that brand's detail
 * through BrandListAdapter.toBrandDetail on a tap; there is no footer or empty row.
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
import com.fensato.shoppingguide.page.brand.bean.BrandBean;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * The brand strip over a brand list's header image: logo and name; a tap opens the brand detail.
 */
public class BrandLogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final List<BrandBean> brands;

    public BrandLogoAdapter(Activity activity, List<BrandBean> brands) {
        this.activity = activity;
        // Kept as passed, not copied: the caller's later changes show only after it calls a notify
        // method on this adapter.
        this.brands = brands;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Plain holder: the logo and name views are looked up on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_brand_logo, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener keeps the brand of this position.
        final BrandBean brand = brands.get(position);
        ImageLoader.load(activity.getApplicationContext(), brand.getLogo(), (ImageView) holder.itemView.findViewById(R.id.img_item_brand_logo));
        ((TextView) holder.itemView.findViewById(R.id.tv_item_brand_name)).setText(brand.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandListAdapter.toBrandDetail(activity, brand.getId());
            }
        });
    }
}
