/*
 * Fills HomeModuleNewsFlashVH's six view fields from its item layout through ButterKnife, and
 * clears them on unbind. Each lookup in bind uses findRequiredView, so a missing id stops binding
 * with the quoted field description. castView then converts the view to the field's declared type.
 * The holder reads these fields in bindNewsFlash and refreshBackground, which set margins,
 * backgrounds and the divider's visibility.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.view.IndexHomeModuleNewsFlashView;

public class HomeModuleNewsFlashVH$$ViewBinder<T extends HomeModuleNewsFlashVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imgIndexHomePickModulesNewsFlashBac = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_index_home_pick_modules_news_flash_bac, "field 'imgIndexHomePickModulesNewsFlashBac'"), R.id.img_index_home_pick_modules_news_flash_bac, "field 'imgIndexHomePickModulesNewsFlashBac'");
        target.linear_index_home_pick_modules_news_flash_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_pick_modules_news_flash_base, "field 'linear_index_home_pick_modules_news_flash_base'"), R.id.linear_index_home_pick_modules_news_flash_base, "field 'linear_index_home_pick_modules_news_flash_base'");
        // The divider field is declared as a plain View, so the found view is assigned with only a
        // Java cast and no castView check.
        target.v_index_home_pick_modules_guidance_cut_news_flash = (View) finder.findRequiredView(source, R.id.v_index_home_pick_modules_guidance_cut_news_flash, "field 'v_index_home_pick_modules_guidance_cut_news_flash'");
        target.relative_home_modules_news_flash_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'"), R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'");
        target.image_news_flash_logo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_news_flash_logo, "field 'image_news_flash_logo'"), R.id.image_news_flash_logo, "field 'image_news_flash_logo'");
        // The cast to IndexHomeModuleNewsFlashView succeeds only if the layout declares that class
        // under this id.
        target.index_home_pick_modules_flash_view = (IndexHomeModuleNewsFlashView) finder.castView((View) finder.findRequiredView(source, R.id.index_home_pick_modules_flash_view, "field 'index_home_pick_modules_flash_view'"), R.id.index_home_pick_modules_flash_view, "field 'index_home_pick_modules_flash_view'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the six fields set in bind, so a field added to one method has to
        // be added to the other.
        target.imgIndexHomePickModulesNewsFlashBac = null;
        target.linear_index_home_pick_modules_news_flash_base = null;
        target.v_index_home_pick_modules_guidance_cut_news_flash = null;
        target.relative_home_modules_news_flash_base = null;
        target.image_news_flash_logo = null;
        target.index_home_pick_modules_flash_view = null;
    }
}
