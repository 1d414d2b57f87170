/*
 * Turns a footer state number into one of three strings in its single text view; both brand list
 * adapters create it and call bind.
 */
package com.fensato.shoppingguide.page.brand.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;

/**
 * The last row of the brand lists: 0 loading more, 19 nothing more, otherwise more to come.
 */
public class BrandFooterVH extends RecyclerView.ViewHolder {

    private final TextView text;

    public BrandFooterVH(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.tv_brand_list_footer);
    }

    /**
     * Example: the adapters' starting state 3 matches neither test and shows brand_footer_more.
     */
    public void bind(int footerState) {
        if (footerState == 0) {
            text.setText(R.string.loading);
        } else if (footerState == 19) {
            text.setText(R.string.brand_footer_no_more);
        } else {
            text.setText(R.string.brand_footer_more);
        }
    }
}
