/*
 * Wires the layout views of a DiscountActivity into its package-visible fields and clears them
 * again. For each field, bind looks up the view by resource id in source, casts it to the field's
 * type and assigns it to target. unbind nulls exactly the same eight fields.
 */
package com.fensato.shoppingguide.page.discount;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;

public class DiscountActivity$$ViewBinder<T extends com.fensato.shoppingguide.page.discount.DiscountActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, since each view is needed only until it is cast
		// and stored.
		View view;
		// findRequiredView fails with an error naming the quoted field when the id is missing from
		// the layout, so every id here must exist in the bound layout.
		view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
		// castView casts to the declared type of the receiving field, and fails with a message
		// naming that field when the view is of another type.
		target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
		view = finder.findRequiredView(source, R.id.img_title, "field 'img_title'");
		target.img_title = finder.castView(view, R.id.img_title, "field 'img_title'");
		view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
		view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
		target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
		view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
		// The tab frame is bound empty and filled later by DiscountActivity.initView with an
		// inflated tab strip.
		view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
		target.tab = finder.castView(view, R.id.tab, "field 'tab'");
		view = finder.findRequiredView(source, R.id.layout_title_discount, "field 'layout_title_discount'");
		target.layout_title_discount = finder.castView(view, R.id.layout_title_discount, "field 'layout_title_discount'");
				}

	@Override
	public void unbind(T target) {
		target.linear_left_back = null;
		target.tv_title = null;
		target.img_title = null;
		target.linearErrorReload = null;
		target.tvNetErrorGoNetSetting = null;
		target.btnErrorReload = null;
		target.tab = null;
		target.layout_title_discount = null;
	}
}
