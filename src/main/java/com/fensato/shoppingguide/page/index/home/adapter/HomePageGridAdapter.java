/*
 * Supplies one text cell per title to a grid. A cell's position equals its title's index, and its
 * item id is that same position.
 */
package com.fensato.shoppingguide.page.index.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;

import java.util.List;

/**
 * Cells of the all-categories popup: the title of every home page, in pager order (cell i is page i).
 */
public class HomePageGridAdapter extends BaseAdapter {

    private Context context;
    private List<String> titles;

    public HomePageGridAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item layout's root must be a TextView, since it is cast and its text set directly.
        // Each call inflates a new cell rather than reusing convertView.
        TextView cell = (TextView) LayoutInflater.from(context).inflate(R.layout.item_index_home_pop_category, parent, false);
        cell.setText(titles.get(position));
        return cell;
    }
}
