/*
 * Adapts a list of guidance items to an AdapterView grid. getView builds each cell with the item's
 * title and picture. A click on a cell reports the cell view and its position to the listener
 * given through setOnItemClickListener.
 */
package com.fensato.shoppingguide.page.index.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.obj.MGuidanceData;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * Cells of the guidance grid: icon and title; a tap goes to the listener.
 */
public class GuidanceAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, so the count and cells follow this same list.
     */
    private List<MGuidanceData.GuidanceItem> items;
    private OnGuidanceItemClickListener listener;

    public GuidanceAdapter(Context context, List<MGuidanceData.GuidanceItem> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnGuidanceItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnGuidanceItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MGuidanceData.GuidanceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they stay stable only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call; convertView is not reused.
        View cell = LayoutInflater.from(context).inflate(R.layout.item_index_home_guidance, parent, false);
        ((TextView) cell.findViewById(R.id.tv_item_home_guidance)).setText(items.get(position).getItemTitle());
        ImageLoader.load(context, items.get(position).getItemPic(), (ImageView) cell.findViewById(R.id.img_item_home_guidance));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final, so the click reports the position this cell was
                // built for.
                listener.onItemClick(v, position);
            }
        });
        return cell;
    }
}
