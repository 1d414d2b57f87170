/*
 * Assigns the five view fields of HomeModuleBannerFixVH from the views under source, casting each
 * to its declared type, and unbind sets the same five back to null. normalBannerBac is not among
 * them; the holder's constructor looks it up itself.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.youth.banner.Banner;

public class HomeModuleBannerFixVH$$ViewBinder<T extends HomeModuleBannerFixVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // banner_bac_act_lollipop needs no cast because the field is a plain View.
        target.banner_bac_act_lollipop = (View) finder.findRequiredView(source, R.id.banner_bac_act_lollipop, "field 'banner_bac_act_lollipop'");
        target.bannerBase = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_index_home_pick_modules_banner_base, "field 'bannerBase'"), R.id.relative_index_home_pick_modules_banner_base, "field 'bannerBase'");
        target.img_home_pick_modules_banner_bac = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_home_pick_modules_banner_bac, "field 'img_home_pick_modules_banner_bac'"), R.id.img_home_pick_modules_banner_bac, "field 'img_home_pick_modules_banner_bac'");
        // findRequiredView fails with the quoted field description when an id is absent, so the
        // layout must contain all five ids.
        target.topBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.index_home_pick_modules_banner_fix, "field 'topBanner'"), R.id.index_home_pick_modules_banner_fix, "field 'topBanner'");
        target.indicatorBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_banner_indicator_base, "field 'indicatorBase'"), R.id.linear_banner_indicator_base, "field 'indicatorBase'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder drop its view references after unbind.
        target.banner_bac_act_lollipop = null;
        target.bannerBase = null;
        target.img_home_pick_modules_banner_bac = null;
        target.topBanner = null;
        target.indicatorBase = null;
    }
}
