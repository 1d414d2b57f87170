/*
 * Binds HomeModuleRecommendTitleNewVH's root layout and title text view by id through ButterKnife,
 * failing with the quoted field name if either view is missing. unbind nulls both fields.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.relative_index_home_modules_recommend_title_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_index_home_modules_recommend_title_base, "field 'relative_index_home_modules_recommend_title_base'"), R.id.relative_index_home_modules_recommend_title_base, "field 'relative_index_home_modules_recommend_title_base'");
        // refreshTitle writes the text and colour of this view, so it must be bound before
        // bindData runs.
        target.tv_home_modules_recommend_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'"), R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
    }

    @Override
    public void unbind(T target) {
        target.relative_index_home_modules_recommend_title_base = null;
        target.tv_home_modules_recommend_title = null;
    }
}
