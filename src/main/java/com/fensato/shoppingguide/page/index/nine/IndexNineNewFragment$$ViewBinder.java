/*
 * Connects the view fields of IndexNineNewFragment to the views in a layout and clears them again.
 * bind looks up each resource id with findRequiredView and converts the view to the field's type
 * with castView. The quoted field description is used only in the error that is raised when a view
 * is missing or has the wrong type. unbind sets the same seven fields to null so the fragment
 * stops holding the views; the fragment triggers this through ButterKnife.unbind in onDestroyView.
 */
package com.fensato.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required, so the layout must contain all seven ids or binding fails
        // before any of the fragment's code can use them.
        view = finder.findRequiredView(source, R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
        target.recyclerNineNewNavigation = finder.castView(view, R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
        view = finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.tab, "field 'indicatorBase'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // unbind must clear exactly the fields bind set; a field added to bind but left out here
        // would keep its view alive after the view hierarchy is destroyed.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
