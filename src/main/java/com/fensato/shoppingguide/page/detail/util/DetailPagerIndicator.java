/*
 * Builds a row of indicator dots inside a LinearLayout, one per page of a ViewPager's adapter, and
 * restyles them as pages are selected. The constructor reads the adapter's page count once,
 * creates one plain View per page and keeps them in views in the same order they were added to the
 * container, so list index and dot position always match. onPageSelected reuses that list: the dot
 * for the selected page becomes a 15×5 dp bar with currentResource and every other dot a 5×5 dp
 * square with defaultResource. The class does not register itself, so onPageSelected only runs if
 * a caller adds it as a listener on the ViewPager.
 */
package com.fensato.shoppingguide.page.detail.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fensato.shoppingguide.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailPagerIndicator implements ViewPager.OnPageChangeListener {
	private Context context;

	private ViewPager viewPager;
	private LinearLayout container;

	private int count;

	private List<View> views = new ArrayList<View>();

	/**
	 * Drawable resource for dots that are not selected.
	 */
	private int defaultResource;

	/**
	 * Drawable resource for the selected dot, shown as the wider bar.
	 */
	private int currentResource;

	public DetailPagerIndicator(Context context, ViewPager viewPager, LinearLayout container, int defaultResource, int currentResource) {
		this.context = context;
		this.viewPager = viewPager;
		this.container = container;
		this.defaultResource = defaultResource;
		this.currentResource = currentResource;
		// The adapter must already be set, or getAdapter() is null and this throws. The count is
		// read only here, so pages added later get no dot.
		count = this.viewPager.getAdapter().getCount();
		for (int i = 0; i < count; i++) { // 以第0个位置为初始值
			// Each dot is an empty View whose look comes only from its background resource and the
			// size set below.
			View view = new View(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // 新建的布局参数（宽度，高度）
			layoutParams.leftMargin = DensityUtil.dp2px(2.5); // 左边距
			layoutParams.rightMargin = DensityUtil.dp2px(2.5); // 右边距
			if (i == 0) {
				view.setBackgroundResource(currentResource); // 设置当前指示
				// The selected dot is three times as wide as the others (15 dp against 5 dp), so
				// the current page reads as a bar among squares.
				layoutParams.width = DensityUtil.dp2px(15.0);
				layoutParams.height = DensityUtil.dp2px(5.0);
			} else {
				view.setBackgroundResource(defaultResource);
				layoutParams.width = DensityUtil.dp2px(5.0);
				layoutParams.height = DensityUtil.dp2px(5.0);
			}
			container.addView(view, layoutParams);// 将前面创建的子视图布局，加入到父布局当中
			views.add(view); // 将视图保存在数组里
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		// With a count of 0 the loop body never runs, so the modulo below is never taken with a
		// zero divisor.
		for (int i = 0; i < count; i++) {
			// Position is taken modulo count, so for 4 dots a position of 6 lights dot 2.
			// Positions below count map to themselves.
			if (position % count == i) {
				// Fresh LayoutParams replace the old ones on every selection, keeping the same 2.5
				// dp side margins used when the dots were built.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // 新建布局参数（宽度，高度）
				layoutParams.leftMargin = DensityUtil.dp2px(2.5); // 距离左边距
				layoutParams.rightMargin = DensityUtil.dp2px(2.5); // 距离右边距
				layoutParams.height = DensityUtil.dp2px(5.0); // 控件高度
				layoutParams.width = DensityUtil.dp2px(15.0); // 控件宽度
				views.get(i).setLayoutParams(layoutParams); // 设置布局参数
				views.get(i).setBackgroundResource(currentResource);
			} else {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				layoutParams.leftMargin = DensityUtil.dp2px(2.5);
				layoutParams.rightMargin = DensityUtil.dp2px(2.5);
				layoutParams.height = DensityUtil.dp2px(5.0);
				layoutParams.width = DensityUtil.dp2px(5.0);
				views.get(i).setLayoutParams(layoutParams);
				views.get(i).setBackgroundResource(defaultResource);
			}
		}
	}
}
