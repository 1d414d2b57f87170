/*
 * Holds the sort-order bar shown above a category's goods list; the constructor looks up orderView
 * by id and showOrderView makes it visible, with no data bound here.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.category;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.widget.GoodsListOrderByView;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder{

    private Context context;
    private Activity activity;
    public GoodsListOrderByView orderView;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
        // orderView is found directly by id rather than through a bound field, and is public so
        // code outside the holder can reach it.
        orderView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    /**
     * 功  能：显示orderView
     */
    public void showOrderView(){
        orderView.setVisibility(View.VISIBLE);
    }


}
