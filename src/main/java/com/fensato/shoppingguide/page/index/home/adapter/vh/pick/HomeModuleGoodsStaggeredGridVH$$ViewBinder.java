/*
 * Resolves each view of one goods grid cell into the matching field of
 * HomeModuleGoodsStaggeredGridVH, and clears those fields again. ButterKnife.bind(this, itemView)
 * in the holder's constructor reaches bind with the cell's root view as source, so every field is
 * set before the holder's bind methods read it. bind looks up each id with findRequiredView and
 * converts the result with castView to the field's declared type. unbind sets the same fields back
 * to null. Both methods write the holder's package-private fields directly, which is why this
 * class lives in the holder's package.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.widget.pic.UImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeModuleGoodsStaggeredGridVH$$ViewBinder<T extends HomeModuleGoodsStaggeredGridVH> implements ButterKnife.ViewBinder<T> {
    /**
     * For the holder, source is the cell view, and Finder searches it by id. Lookups run in field
     * order; the first id the inflated layout lacks throws, and every field after it stays unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view goes to castView or its field
        // right away, so nothing carries over between fields.
        View view;
        // Outer container of the goods card; the holder hides it for activity entries (id -100)
        // and shows it otherwise.
        view = finder.findRequiredView(source, R.id.relative_item_home_goods_base, "field 'relative_item_home_goods_base'");
        target.relative_item_home_goods_base = finder.castView(view, R.id.relative_item_home_goods_base, "field 'relative_item_home_goods_base'");
        // The picture container and the picture are both resized by the holder to a square one
        // column wide, so both ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.relative_item_home_goods_pic_base, "field 'relative_item_home_goods_pic_base'");
        target.relative_item_home_goods_pic_base = finder.castView(view, R.id.relative_item_home_goods_pic_base, "field 'relative_item_home_goods_pic_base'");
        // castView returns the field's own type, here the custom UImageView, so the layout must
        // declare that class for this id or the cast fails.
        view = finder.findRequiredView(source, R.id.image_item_home_goods_pic, "field 'image_item_home_goods_pic'");
        target.image_item_home_goods_pic = finder.castView(view, R.id.image_item_home_goods_pic, "field 'image_item_home_goods_pic'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_info_base, "field 'linear_item_home_goods_info_base'");
        target.linear_item_home_goods_info_base = finder.castView(view, R.id.linear_item_home_goods_info_base, "field 'linear_item_home_goods_info_base'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_name_base, "field 'linear_item_home_goods_name_base'");
        target.linear_item_home_goods_name_base = finder.castView(view, R.id.linear_item_home_goods_name_base, "field 'linear_item_home_goods_name_base'");
        // Store badge image; the holder sets its background from the tmall flag.
        view = finder.findRequiredView(source, R.id.img_item_home_goods_is_tb, "field 'img_item_home_goods_is_tb'");
        target.img_item_home_goods_is_tb = finder.castView(view, R.id.img_item_home_goods_is_tb, "field 'img_item_home_goods_is_tb'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_name, "field 'tv_item_home_goods_name'");
        target.tv_item_home_goods_name = finder.castView(view, R.id.tv_item_home_goods_name, "field 'tv_item_home_goods_name'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_tag_base, "field 'linear_item_home_goods_tag_base'");
        target.linear_item_home_goods_tag_base = finder.castView(view, R.id.linear_item_home_goods_tag_base, "field 'linear_item_home_goods_tag_base'");
        // Coupon box and its two labels; the holder shows the box only for a non-zero coupon
        // amount and writes that amount into the value label.
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_coupon_base, "field 'linear_item_home_goods_coupon_base'");
        target.linear_item_home_goods_coupon_base = finder.castView(view, R.id.linear_item_home_goods_coupon_base, "field 'linear_item_home_goods_coupon_base'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_coupon_value, "field 'tv_item_home_goods_coupon_value'");
        target.tv_item_home_goods_coupon_value = finder.castView(view, R.id.tv_item_home_goods_coupon_value, "field 'tv_item_home_goods_coupon_value'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_coupon_unit, "field 'tv_item_home_goods_coupon_unit'");
        target.tv_item_home_goods_coupon_unit = finder.castView(view, R.id.tv_item_home_goods_coupon_unit, "field 'tv_item_home_goods_coupon_unit'");
        // The tag strip is a TagFlowLayout; on every bind the holder empties it and may fill it
        // again through a TagAdapter.
        view = finder.findRequiredView(source, R.id.flowlayout_item_home_goods_tag, "field 'flowlayout_item_home_goods_tag'");
        target.flowlayout_item_home_goods_tag = finder.castView(view, R.id.flowlayout_item_home_goods_tag, "field 'flowlayout_item_home_goods_tag'");
        // Price caption, currency mark and price; the holder sets the caption from the coupon
        // state and shrinks the price text when it is six or more characters long.
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_price_remind, "field 'tv_item_home_goods_price_remind'");
        target.tv_item_home_goods_price_remind = finder.castView(view, R.id.tv_item_home_goods_price_remind, "field 'tv_item_home_goods_price_remind'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_price_money_flag, "field 'tv_item_home_goods_price_money_flag'");
        target.tv_item_home_goods_price_money_flag = finder.castView(view, R.id.tv_item_home_goods_price_money_flag, "field 'tv_item_home_goods_price_money_flag'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_price, "field 'tv_item_home_goods_price'");
        target.tv_item_home_goods_price = finder.castView(view, R.id.tv_item_home_goods_price, "field 'tv_item_home_goods_price'");
        // The sale row with suffix 1 stands alone for items without a coupon. The original-price
        // row found below pairs price and sales for items with one, and the holder keeps one of
        // the two visible at a time.
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_sale_base1, "field 'linear_item_home_goods_sale_base1'");
        target.linear_item_home_goods_sale_base1 = finder.castView(view, R.id.linear_item_home_goods_sale_base1, "field 'linear_item_home_goods_sale_base1'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_sale_remind1, "field 'tv_item_home_goods_sale_remind1'");
        target.tv_item_home_goods_sale_remind1 = finder.castView(view, R.id.tv_item_home_goods_sale_remind1, "field 'tv_item_home_goods_sale_remind1'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_sale_num1, "field 'tv_item_home_goods_sale_num1'");
        target.tv_item_home_goods_sale_num1 = finder.castView(view, R.id.tv_item_home_goods_sale_num1, "field 'tv_item_home_goods_sale_num1'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_original_sale_base, "field 'linear_item_home_goods_original_sale_base'");
        target.linear_item_home_goods_original_sale_base = finder.castView(view, R.id.linear_item_home_goods_original_sale_base, "field 'linear_item_home_goods_original_sale_base'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_original_base, "field 'linear_item_home_goods_original_base'");
        target.linear_item_home_goods_original_base = finder.castView(view, R.id.linear_item_home_goods_original_base, "field 'linear_item_home_goods_original_base'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_original_remind, "field 'tv_item_home_goods_original_remind'");
        target.tv_item_home_goods_original_remind = finder.castView(view, R.id.tv_item_home_goods_original_remind, "field 'tv_item_home_goods_original_remind'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_original_price, "field 'tv_item_home_goods_original_price'");
        target.tv_item_home_goods_original_price = finder.castView(view, R.id.tv_item_home_goods_original_price, "field 'tv_item_home_goods_original_price'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_sale_base, "field 'linear_item_home_goods_sale_base'");
        target.linear_item_home_goods_sale_base = finder.castView(view, R.id.linear_item_home_goods_sale_base, "field 'linear_item_home_goods_sale_base'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_sale_remind, "field 'tv_item_home_goods_sale_remind'");
        target.tv_item_home_goods_sale_remind = finder.castView(view, R.id.tv_item_home_goods_sale_remind, "field 'tv_item_home_goods_sale_remind'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_sale_num, "field 'tv_item_home_goods_sale_num'");
        target.tv_item_home_goods_sale_num = finder.castView(view, R.id.tv_item_home_goods_sale_num, "field 'tv_item_home_goods_sale_num'");
        // Activity banner container and its image, shown instead of the goods card for activity
        // entries.
        view = finder.findRequiredView(source, R.id.linear_item_home_act_base, "field 'linear_item_home_act_base'");
        target.linear_item_home_act_base = finder.castView(view, R.id.linear_item_home_act_base, "field 'linear_item_home_act_base'");
        view = finder.findRequiredView(source, R.id.img_item_home_act, "field 'img_item_home_act'");
        target.img_item_home_act = finder.castView(view, R.id.img_item_home_act, "field 'img_item_home_act'");
        // Label overlay group: the holder sizes the content strip and picks the filler views and
        // padding from the label's margins.
        view = finder.findRequiredView(source, R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'");
        target.relative_item_norm_goods_act_tag_base = finder.castView(view, R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'");
        view = finder.findRequiredView(source, R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'");
        target.img_item_norm_goods_act_tag = finder.castView(view, R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'");
        view = finder.findRequiredView(source, R.id.linear_item_norm_goods_act_tag_content_base, "field 'linear_item_norm_goods_act_tag_content_base'");
        target.linear_item_norm_goods_act_tag_content_base = finder.castView(view, R.id.linear_item_norm_goods_act_tag_content_base, "field 'linear_item_norm_goods_act_tag_content_base'");
        // These two fields are declared as plain View, so the found view is stored without
        // castView.
        view = finder.findRequiredView(source, R.id.v_item_norm_goods_act_tag_left, "field 'v_item_norm_goods_act_tag_left'");
        target.v_item_norm_goods_act_tag_left = view;
        view = finder.findRequiredView(source, R.id.v_item_norm_goods_act_tag_right, "field 'v_item_norm_goods_act_tag_right'");
        target.v_item_norm_goods_act_tag_right = view;
        view = finder.findRequiredView(source, R.id.tv_item_norm_goods_act_tag, "field 'tv_item_norm_goods_act_tag'");
        target.tv_item_norm_goods_act_tag = finder.castView(view, R.id.tv_item_norm_goods_act_tag, "field 'tv_item_norm_goods_act_tag'");
        // Gift group, shown by the holder only when the red-packet amount is above zero.
        view = finder.findRequiredView(source, R.id.relative_item_norm_goods_gift_tag_base, "field 'relative_item_norm_goods_gift_tag_base'");
        target.relative_item_norm_goods_gift_tag_base = finder.castView(view, R.id.relative_item_norm_goods_gift_tag_base, "field 'relative_item_norm_goods_gift_tag_base'");
        view = finder.findRequiredView(source, R.id.img_item_norm_goods_gift_tag, "field 'img_item_norm_goods_gift_tag'");
        target.img_item_norm_goods_gift_tag = finder.castView(view, R.id.img_item_norm_goods_gift_tag, "field 'img_item_norm_goods_gift_tag'");
        view = finder.findRequiredView(source, R.id.tv_item_norm_goods_gift_value, "field 'tv_item_norm_goods_gift_value'");
        target.tv_item_norm_goods_gift_value = finder.castView(view, R.id.tv_item_norm_goods_gift_value, "field 'tv_item_norm_goods_gift_value'");
    }

    /**
     * Drops every view reference that bind set, in the same order; after this call any read of
     * these fields gives null.
     */
    @Override
    public void unbind(T target) {
        target.relative_item_home_goods_base = null;
        target.relative_item_home_goods_pic_base = null;
        target.image_item_home_goods_pic = null;
        target.linear_item_home_goods_info_base = null;
        target.linear_item_home_goods_name_base = null;
        target.img_item_home_goods_is_tb = null;
        target.tv_item_home_goods_name = null;
        target.linear_item_home_goods_tag_base = null;
        target.linear_item_home_goods_coupon_base = null;
        target.tv_item_home_goods_coupon_value = null;
        target.tv_item_home_goods_coupon_unit = null;
        target.flowlayout_item_home_goods_tag = null;
        target.tv_item_home_goods_price_remind = null;
        target.tv_item_home_goods_price_money_flag = null;
        target.tv_item_home_goods_price = null;
        target.linear_item_home_goods_sale_base1 = null;
        target.tv_item_home_goods_sale_remind1 = null;
        target.tv_item_home_goods_sale_num1 = null;
        target.linear_item_home_goods_original_sale_base = null;
        target.linear_item_home_goods_original_base = null;
        target.tv_item_home_goods_original_remind = null;
        target.tv_item_home_goods_original_price = null;
        target.linear_item_home_goods_sale_base = null;
        target.tv_item_home_goods_sale_remind = null;
        target.tv_item_home_goods_sale_num = null;
        target.linear_item_home_act_base = null;
        target.img_item_home_act = null;
        target.relative_item_norm_goods_act_tag_base = null;
        target.img_item_norm_goods_act_tag = null;
        target.linear_item_norm_goods_act_tag_content_base = null;
        target.v_item_norm_goods_act_tag_left = null;
        target.v_item_norm_goods_act_tag_right = null;
        target.tv_item_norm_goods_act_tag = null;
        target.relative_item_norm_goods_gift_tag_base = null;
        target.img_item_norm_goods_gift_tag = null;
        target.tv_item_norm_goods_gift_value = null;
    }
}
