/*
 * Fills a grid with one cell per sub-category, showing its name and loading its picture.
 * getSubClass returns the typed record for a position, while getItem returns the same record as
 * Object.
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
import com.fensato.shoppingguide.page.index.home.bean.ResponseCategoryPro;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * Cells of a category's sub-category grid: picture and name.
 */
public class SubCategoryGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference; the count and cells follow this list.
     */
    private List<ResponseCategoryPro.DataBean.SubClassBean> subClasses;

    public SubCategoryGridAdapter(Context context, List<ResponseCategoryPro.DataBean.SubClassBean> subClasses) {
        this.context = context;
        this.subClasses = subClasses;
    }

    public ResponseCategoryPro.DataBean.SubClassBean getSubClass(int position) {
        return subClasses.get(position);
    }

    @Override
    public int getCount() {
        return subClasses.size();
    }

    @Override
    public Object getItem(int position) {
        return subClasses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell instead of reusing convertView. The layout must hold the
        // text and image views looked up below.
        View cell = LayoutInflater.from(context).inflate(R.layout.item_index_home_sub_category, parent, false);
        ((TextView) cell.findViewById(R.id.tv_item_home_sub_category)).setText(subClasses.get(position).getName());
        ImageLoader.load(context, subClasses.get(position).getPic(), (ImageView) cell.findViewById(R.id.img_item_home_sub_category));
        return cell;
    }
}
