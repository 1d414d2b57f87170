/*
 * Binds the navigation strip: each holder looks up its icon and title once, and each bind sets the
 * title, loads the picture through ImageLoader with the application context, and sets a click that
 * passes the item's jump to JumpHelper with the tag "nine_navigation". The list given to the
 * constructor is kept by reference, not copied.
 */
package com.fensato.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * The nine page's navigation strip: icon and title per item; a tap follows the item's jump.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationVH> {

    private Activity activity;
    /**
     * The caller's list backs the adapter directly; a null list makes getItemCount throw a
     * NullPointerException.
     */
    private List<NineNavigationBean> items;

    public NineNavigationAdapter(Activity activity, List<NineNavigationBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public NavigationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationVH(LayoutInflater.from(activity).inflate(R.layout.item_nine_new_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationVH holder, int position) {
        // The listener below captures this item, so each rebind of a recycled holder points its
        // tap at the item now shown.
        final NineNavigationBean item = items.get(position);
        holder.title.setText(item.getTitle());
        ImageLoader.load(activity.getApplicationContext(), item.getPic(), holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.jump(item.getJump(), "nine_navigation", activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the two views found by id when the holder is created, so binding does no lookups.
     */
    static class NavigationVH extends RecyclerView.ViewHolder {

        ImageView pic;
        TextView title;

        NavigationVH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_nine_navigation_pic);
            title = (TextView) itemView.findViewById(R.id.tv_nine_navigation_title);
        }
    }
}
