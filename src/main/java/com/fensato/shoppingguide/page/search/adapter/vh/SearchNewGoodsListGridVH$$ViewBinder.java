/*
 * Connects each annotated view field of SearchNewGoodsListGridVH to the view with the matching id
 * inside an item view, and clears those fields again. ButterKnife.bind(this, itemView) in the
 * holder's constructor finds this class by its name and calls bind with the item view as source.
 * bind looks up every id and casts the result to the field's declared type. unbind sets the same
 * 29 fields back to null in the same order. A field added to the holder therefore needs both a
 * lookup in bind and a reset in unbind.
 */
package com.fensato.shoppingguide.page.search.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;

/**
 * The holder's fields are package-private, so this binder has to stay in the holder's package to
 * assign them directly.
 */
public class SearchNewGoodsListGridVH$$ViewBinder<T extends com.fensato.shoppingguide.page.search.adapter.vh.SearchNewGoodsListGridVH> implements ButterKnife.ViewBinder<T>
{

    /**
     * source is the item view given to ButterKnife.bind, and finder resolves each id beneath it.
     * The quoted field name is used only in the error raised when an id is missing or its view has
     * another type. A layout lacking one of these ids therefore makes binding fail at once instead
     * of leaving a null field for later code.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup has two steps. findRequiredView fails if the id is absent, then castView
        // converts the found View to the field's declared type, here a RelativeLayout.
        target.relative_item_norm_goods_base = finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'"), R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");
        target.relative_item_norm_goods_pic_base = finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'"), R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
        // This view must be a UImageView in the layout, because the holder later calls its
        // top-corner radius setters.
        target.img_item_norm_goods_pic = finder.castView((View) finder.findRequiredView(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'"), R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");
        target.linear_item_norm_goods_video_tag = finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'"), R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");
        target.relative_item_norm_goods_act_tag_base = finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'"), R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'");
        target.img_item_norm_goods_act_tag = finder.castView((View) finder.findRequiredView(source, R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'"), R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'");
        target.linear_item_norm_goods_act_tag_content_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_act_tag_content_base, "field 'linear_item_norm_goods_act_tag_content_base'"), R.id.linear_item_norm_goods_act_tag_content_base, "field 'linear_item_norm_goods_act_tag_content_base'");
        // These two fields are declared as plain View, so a cast is all they need and castView is
        // skipped. The holder only changes their visibility.
        target.v_item_norm_goods_act_tag_left = (View) finder.findRequiredView(source, R.id.v_item_norm_goods_act_tag_left, "field 'v_item_norm_goods_act_tag_left'");
        target.v_item_norm_goods_act_tag_right = (View) finder.findRequiredView(source, R.id.v_item_norm_goods_act_tag_right, "field 'v_item_norm_goods_act_tag_right'");
        target.tv_item_norm_goods_act_tag = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_act_tag, "field 'tv_item_norm_goods_act_tag'"), R.id.tv_item_norm_goods_act_tag, "field 'tv_item_norm_goods_act_tag'");
        target.relative_item_norm_goods_gift_tag_base = finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_gift_tag_base, "field 'relative_item_norm_goods_gift_tag_base'"), R.id.relative_item_norm_goods_gift_tag_base, "field 'relative_item_norm_goods_gift_tag_base'");
        target.img_item_norm_goods_gift_tag = finder.castView((View) finder.findRequiredView(source, R.id.img_item_norm_goods_gift_tag, "field 'img_item_norm_goods_gift_tag'"), R.id.img_item_norm_goods_gift_tag, "field 'img_item_norm_goods_gift_tag'");
        target.tv_item_norm_goods_gift_value = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_gift_value, "field 'tv_item_norm_goods_gift_value'"), R.id.tv_item_norm_goods_gift_value, "field 'tv_item_norm_goods_gift_value'");
        target.linear_item_norm_goods_info_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'"), R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
        target.linear_item_norm_goods_name_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'"), R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
        target.linear_item_norm_goods_title_tag = finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'"), R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'");
        // The flow layouts must be TagFlowLayout, so another view class under this id fails here
        // at castView rather than later at setAdapter.
        target.flow_item_norm_goods_title_tag = finder.castView((View) finder.findRequiredView(source, R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'"), R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'");
        target.tv_item_norm_goods_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'"), R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
        target.img_goods_act_tag = finder.castView((View) finder.findRequiredView(source, R.id.img_goods_act_tag, "field 'img_goods_act_tag'"), R.id.img_goods_act_tag, "field 'img_goods_act_tag'");
        target.tv_item_norm_goods_price_remind = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'"), R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
        target.tv_item_norm_goods_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'"), R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
        target.linear_goods_price_lab_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'"), R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'");
        target.tv_goods_price_lab = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'"), R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'");
        // The label row container is a ConstraintLayout in the holder, and the holder toggles its
        // visibility as a whole.
        target.cts_item_norm_goods_tag_base = finder.castView((View) finder.findRequiredView(source, R.id.cts_item_norm_goods_tag_base, "field 'cts_item_norm_goods_tag_base'"), R.id.cts_item_norm_goods_tag_base, "field 'cts_item_norm_goods_tag_base'");
        target.flowlayout_item_norm_goods_tag = finder.castView((View) finder.findRequiredView(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'"), R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");
        target.tv_item_norm_goods_sale_num_remind = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'"), R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'");
        target.tv_item_norm_goods_sale_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'"), R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");
        target.linear_item_norm_goods_eva_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'"), R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'");
        // This is the last required lookup; all 29 ids must exist in the item view the holder was
        // created with.
        target.tv_item_norm_goods_eva = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'"), R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'");
    }

    /**
     * Nulls every field that bind assigned, so the holder no longer references the item's views.
     * Any later use of these fields finds null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.relative_item_norm_goods_base = null;
        target.relative_item_norm_goods_pic_base = null;
        target.img_item_norm_goods_pic = null;
        target.linear_item_norm_goods_video_tag = null;
        target.relative_item_norm_goods_act_tag_base = null;
        target.img_item_norm_goods_act_tag = null;
        target.linear_item_norm_goods_act_tag_content_base = null;
        target.v_item_norm_goods_act_tag_left = null;
        target.v_item_norm_goods_act_tag_right = null;
        target.tv_item_norm_goods_act_tag = null;
        target.relative_item_norm_goods_gift_tag_base = null;
        target.img_item_norm_goods_gift_tag = null;
        target.tv_item_norm_goods_gift_value = null;
        target.linear_item_norm_goods_info_base = null;
        target.linear_item_norm_goods_name_base = null;
        target.linear_item_norm_goods_title_tag = null;
        target.flow_item_norm_goods_title_tag = null;
        target.tv_item_norm_goods_name = null;
        target.img_goods_act_tag = null;
        target.tv_item_norm_goods_price_remind = null;
        target.tv_item_norm_goods_price = null;
        target.linear_goods_price_lab_base = null;
        target.tv_goods_price_lab = null;
        target.cts_item_norm_goods_tag_base = null;
        target.flowlayout_item_norm_goods_tag = null;
        target.tv_item_norm_goods_sale_num_remind = null;
        target.tv_item_norm_goods_sale_num = null;
        target.linear_item_norm_goods_eva_base = null;
        target.tv_item_norm_goods_eva = null;
    }
}
