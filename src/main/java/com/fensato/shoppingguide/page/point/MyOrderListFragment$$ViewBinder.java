/*
 * Connects the order-list fragment's six view fields to views in its layout, and later clears
 * them. bind looks up each view by resource id in the given source and casts it to the field's
 * type. unbind sets the same six fields back to null, so the fields can be used only between a
 * bind and the next unbind.
 */
package com.fensato.shoppingguide.page.point;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;

public class MyOrderListFragment$$ViewBinder<T extends MyOrderListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws with the quoted field name if the id is absent from the source, and
     * castView does the same if the view has the wrong type. A layout missing any of these ids
     * therefore stops binding at that id, and the fields after it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerOrderList'");
        target.recyclerOrderList = finder.castView(view, R.id.swipe_target, "field 'recyclerOrderList'");
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Nulling the fields drops the references to the destroyed view tree. After this, the
     * fragment's view getters return null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mSwipeToLoadLayout = null;
        target.recyclerOrderList = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
    }
}
