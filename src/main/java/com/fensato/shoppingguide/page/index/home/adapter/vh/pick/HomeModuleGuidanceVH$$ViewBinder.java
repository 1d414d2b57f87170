/*
 * Connects HomeModuleGuidanceVH's four view fields to the views in its item layout through
 * ButterKnife, and releases them again. bind looks up each id in source with findRequiredView and
 * casts the result to the field's type. unbind sets the same four fields back to null. The
 * holder's constructor calls ButterKnife.bind, so these fields are filled before any bindData call
 * reads them.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.widget.NoScrollGridView;

public class HomeModuleGuidanceVH$$ViewBinder<T extends HomeModuleGuidanceVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted string names the target field in the error ButterKnife raises when the view
        // is missing or has the wrong type.
        target.imgIndexHomePickModulesGuidanceBac = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_index_home_pick_modules_guidance_bac, "field 'imgIndexHomePickModulesGuidanceBac'"), R.id.img_index_home_pick_modules_guidance_bac, "field 'imgIndexHomePickModulesGuidanceBac'");
        target.frame_index_home_pick_modules_guidance_base = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_index_home_pick_modules_guidance_base, "field 'frame_index_home_pick_modules_guidance_base'"), R.id.frame_index_home_pick_modules_guidance_base, "field 'frame_index_home_pick_modules_guidance_base'");
        target.linear_home_modules_guidance_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_pick_modules_guidance_base, "field 'linear_home_modules_guidance_base'"), R.id.linear_index_home_pick_modules_guidance_base, "field 'linear_home_modules_guidance_base'");
        target.grid_home_modules_guidance = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gird_index_home_pick_modules_guidance, "field 'grid_home_modules_guidance'"), R.id.gird_index_home_pick_modules_guidance, "field 'grid_home_modules_guidance'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references here lets the item's views be released while the holder object
        // itself is still held.
        target.imgIndexHomePickModulesGuidanceBac = null;
        target.frame_index_home_pick_modules_guidance_base = null;
        target.linear_home_modules_guidance_base = null;
        target.grid_home_modules_guidance = null;
    }
}
