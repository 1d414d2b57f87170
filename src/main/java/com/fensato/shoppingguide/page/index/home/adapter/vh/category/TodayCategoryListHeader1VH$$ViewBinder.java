/*
 * Wires the three view fields of TodayCategoryListHeader1VH to views found under the given source
 * by resource id, and clears them again on unbind; bind has to run before the holder touches any
 * of those fields.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.category;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.widget.NoScrollGridView;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView then casts the view to the field's declared type.
        target.ivCategoryBanner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_category_list_header1, "field 'ivCategoryBanner'"), R.id.image_category_list_header1, "field 'ivCategoryBanner'");
        target.gridCategoryLevel2 = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_category_level_2, "field 'gridCategoryLevel2'"), R.id.grid_category_level_2, "field 'gridCategoryLevel2'");
        target.vDivide = (View) finder.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
    }

    @Override
    public void unbind(T target) {
        target.ivCategoryBanner = null;
        target.gridCategoryLevel2 = null;
        target.vDivide = null;
    }
}
