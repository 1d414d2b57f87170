/*
 * Adapts a list of PersonalModuleBean to a grid, one cell per module showing its icon and name.
 * Each getView call reuses convertView when one is given and sets both icon and name again, so a
 * recycled cell never keeps the previous module's content.
 */
package com.fensato.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.personal.bean.PersonalModuleBean;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * The entries of a tool grid of the personal centre: icon and name.
 */
public class PersonalModuleGridAdapter extends BaseAdapter {

    private Context context;
    private List<PersonalModuleBean> modules;

    public PersonalModuleGridAdapter(Context context, List<PersonalModuleBean> modules) {
        this.context = context;
        this.modules = modules;
    }

    /**
     * modules must not be null; the personal centre presenter only builds this adapter with a
     * non-empty list.
     */
    @Override
    public int getCount() {
        return modules.size();
    }

    @Override
    public PersonalModuleBean getItem(int position) {
        return modules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; the presenter reads the cell's module through getItem
        // instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personal_center_module_grid, parent, false);
        }
        ImageLoader.load(context, modules.get(position).getIcon(), (ImageView) convertView.findViewById(R.id.img_personal_module_icon));
        ((TextView) convertView.findViewById(R.id.tv_personal_module_name)).setText(modules.get(position).getName());
        return convertView;
    }
}
