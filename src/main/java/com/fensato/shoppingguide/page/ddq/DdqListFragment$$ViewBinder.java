/*
 * Connects the seven view fields of a DdqListFragment to views in its inflated layout, and
 * detaches them again. bind finds each view by resource ID in the source, casts it to the field's
 * type and assigns it. unbind sets the same seven fields to null. DdqListFragment runs bind from
 * onCreateView and unbind from onDestroyView.
 */
package com.fensato.shoppingguide.page.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class DdqListFragment$$ViewBinder<T extends DdqListFragment> implements ButterKnife.ViewBinder<T> {
    public DdqListFragment$$ViewBinder() {
    }

    /**
     * All lookups are required: a missing ID or a view of the wrong type raises a ButterKnife
     * error naming the quoted field, and the fields after it stay unset. The list is found under
     * swipe_target, the ID that SwipeToLoadLayout expects for its scrolling child.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.relativeEmptyBase = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'"), R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    /**
     * Only the references are cleared; any listeners set on these views stay attached to them.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
