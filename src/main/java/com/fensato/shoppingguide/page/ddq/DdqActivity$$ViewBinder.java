/*
 * Connects the nine view fields of a DdqActivity to views in its layout, and detaches them again.
 * bind looks up each view by resource ID in the given source through the ButterKnife finder, casts
 * it to the field's type and assigns it. unbind sets the same nine fields back to null. bind has
 * to run before the activity reads any of these fields, and after unbind they are all null.
 */
package com.fensato.shoppingguide.page.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * Declared for T so it also binds subclasses of DdqActivity. It holds no state of its own, so one
 * instance can serve any number of targets.
 */
public class DdqActivity$$ViewBinder<T extends DdqActivity> implements ButterKnife.ViewBinder<T> {
    public DdqActivity$$ViewBinder() {
    }

    /**
     * Every lookup is required. If an ID is absent from the source, or the view has the wrong
     * type, ButterKnife raises an error whose text includes the quoted field description, and the
     * fields after it stay unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.linear_top = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_top, "field 'linear_top'"), R.id.linear_top, "field 'linear_top'");
        target.linear_left_back = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
        target.relativeTabBac = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.recIndicator = (RecyclerIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'"), R.id.recycler_indicator, "field 'recIndicator'");
        target.viewpager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    /**
     * Drops every reference that bind set; the views themselves are not touched.
     */
    @Override
    public void unbind(T target) {
        target.linear_top = null;
        target.linear_left_back = null;
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
