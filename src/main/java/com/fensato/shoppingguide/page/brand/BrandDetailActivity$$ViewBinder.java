/*
 * Connects the brand detail activity's widget fields to views in its layout, and later detaches
 * them. bind looks up each id under source through the finder, casts the result to the field's
 * type and stores it on target. unbind sets the same twelve fields back to null. Keeping the two
 * lists identical is what lets unbind drop every reference that bind made.
 */
package com.fensato.shoppingguide.page.brand;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * T is bounded by the activity so the binder can assign its package-visible fields directly, which
 * is why those fields cannot be private.
 */
public class BrandDetailActivity$$ViewBinder<T extends BrandDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent under source, so
    // every id here must exist in the inflated layout. The description names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'");
    target.tv_top_title = finder.castView(view, R.id.tv_top_title, "field 'tv_top_title'");
    view = finder.findRequiredView(source, R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'");
    target.linear_brand_change_title_base = finder.castView(view, R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'");
    view = finder.findRequiredView(source, R.id.linear_left_back1, "field 'linear_left_back1'");
    target.linear_left_back1 = finder.castView(view, R.id.linear_left_back1, "field 'linear_left_back1'");
    view = finder.findRequiredView(source, R.id.tv_top_title1, "field 'tv_top_title1'");
    target.tv_top_title1 = finder.castView(view, R.id.tv_top_title1, "field 'tv_top_title1'");
    // The id (swipeToLoadLayout) and the field (mSwipeToLoadLayout) differ here, and the error
    // text follows the field name.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // castView casts to the field's declared type, here BetterRecyclerView. If the layout uses
    // another widget class for this id, binding fails at runtime with an error naming
    // swipe_target.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    // The activity passes this container to its status bar helper in initView without a null
    // check.
    view = finder.findRequiredView(source, R.id.relative_brand_detail_title_base, "field 'relative_brand_detail_title_base'");
    target.relative_brand_detail_title_base = finder.castView(view, R.id.relative_brand_detail_title_base, "field 'relative_brand_detail_title_base'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field stops the activity from holding views after unbinding. Any later use of
    // these fields in the activity sees null.
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.linear_brand_change_title_base = null;
    target.linear_left_back1 = null;
    target.tv_top_title1 = null;
    target.mSwipeToLoadLayout = null;
    target.swipe_target = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
    target.relative_brand_detail_title_base = null;
  }
}
