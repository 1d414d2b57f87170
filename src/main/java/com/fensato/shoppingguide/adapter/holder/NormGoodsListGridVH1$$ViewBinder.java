/*
 * Connects a grid goods-item view holder to the views in its row layout. bind walks a fixed
 * sequence of resource ids, asks the ButterKnife Finder for each view inside source, casts it to
 * the type of the matching holder field and stores it there. unbind later sets every one of those
 * fields back to null. The holder's constructor must run bind before any of its bind methods read
 * these fields, and nothing here keeps state of its own between the two calls.
 */
package com.fensato.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.widget.pic.UImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets the same binder fill subclasses of the holder, since it only touches
 * fields declared on NormGoodsListGridVH1. Those fields are package-private, which is why this
 * class sits in the same package.
 */
public class NormGoodsListGridVH1$$ViewBinder<T extends NormGoodsListGridVH1> implements ButterKnife.ViewBinder<T> {
    /**
     * Called with the holder as target and its item view as source. Each lookup is required, so a
     * layout that lacks any of these ids makes binding fail at once instead of leaving a null
     * field that bindGoods would dereference later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference reused for every lookup; its value only matters between a find
        // call and the assignment that follows it.
        View view;
        // The quoted string only feeds the error message the Finder builds when the id cannot be
        // found in source, so it should keep naming the field being set.
        view = (View) finder.findRequiredView(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");
        // castView checks the found view against the field type. If the layout declares a
        // different widget class under this id, the failure is reported here with the same field
        // description.
        target.relative_item_norm_goods_base = (RelativeLayout) finder.castView(view, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");

        view = (View) finder.findRequiredView(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
        target.relative_item_norm_goods_pic_base = (RelativeLayout) finder.castView(view, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");

        view = (View) finder.findRequiredView(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");
        // The main picture field is the app's own UImageView, so the element under this id has to
        // be that widget; the holder calls its corner-radius setters on it.
        target.img_item_norm_goods_pic = (UImageView) finder.castView(view, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");

        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");
        target.linear_item_norm_goods_video_tag = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");

        view = (View) finder.findRequiredView(source, R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'");
        target.relative_item_norm_goods_act_tag_base = (RelativeLayout) finder.castView(view, R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'");

        view = (View) finder.findRequiredView(source, R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'");
        target.img_item_norm_goods_act_tag = (ImageView) finder.castView(view, R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'");

        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_act_tag_content_base, "field 'linear_item_norm_goods_act_tag_content_base'");
        target.linear_item_norm_goods_act_tag_content_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_act_tag_content_base, "field 'linear_item_norm_goods_act_tag_content_base'");

        view = (View) finder.findRequiredView(source, R.id.v_item_norm_goods_act_tag_left, "field 'v_item_norm_goods_act_tag_left'");
        // The two spacer views are held as plain View, so no cast is needed; the holder only
        // toggles their visibility.
        target.v_item_norm_goods_act_tag_left = view;

        view = (View) finder.findRequiredView(source, R.id.v_item_norm_goods_act_tag_right, "field 'v_item_norm_goods_act_tag_right'");
        target.v_item_norm_goods_act_tag_right = view;

        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_act_tag, "field 'tv_item_norm_goods_act_tag'");
        target.tv_item_norm_goods_act_tag = (TextView) finder.castView(view, R.id.tv_item_norm_goods_act_tag, "field 'tv_item_norm_goods_act_tag'");

        view = (View) finder.findRequiredView(source, R.id.relative_item_norm_goods_gift_tag_base, "field 'relative_item_norm_goods_gift_tag_base'");
        target.relative_item_norm_goods_gift_tag_base = (RelativeLayout) finder.castView(view, R.id.relative_item_norm_goods_gift_tag_base, "field 'relative_item_norm_goods_gift_tag_base'");

        view = (View) finder.findRequiredView(source, R.id.img_item_norm_goods_gift_tag, "field 'img_item_norm_goods_gift_tag'");
        target.img_item_norm_goods_gift_tag = (ImageView) finder.castView(view, R.id.img_item_norm_goods_gift_tag, "field 'img_item_norm_goods_gift_tag'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_gift_value, "field 'tv_item_norm_goods_gift_value'");
        target.tv_item_norm_goods_gift_value = (TextView) finder.castView(view, R.id.tv_item_norm_goods_gift_value, "field 'tv_item_norm_goods_gift_value'");

        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
        target.linear_item_norm_goods_info_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");

        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
        target.linear_item_norm_goods_name_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");

        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'");
        target.linear_item_norm_goods_title_tag = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'");

        view = (View) finder.findRequiredView(source, R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'");
        // Title tags and the goods tags further down are both TagFlowLayout fields, which the
        // holder fills through TagAdapter instances when data is bound.
        target.flow_item_norm_goods_title_tag = (TagFlowLayout) finder.castView(view, R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
        target.tv_item_norm_goods_name = (TextView) finder.castView(view, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");

        view = (View) finder.findRequiredView(source, R.id.img_goods_act_tag, "field 'img_goods_act_tag'");
        target.img_goods_act_tag = (ImageView) finder.castView(view, R.id.img_goods_act_tag, "field 'img_goods_act_tag'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
        target.tv_item_norm_goods_price_remind = (TextView) finder.castView(view, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
        target.tv_item_norm_goods_price = (TextView) finder.castView(view, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");

        view = (View) finder.findRequiredView(source, R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'");
        target.linear_goods_price_lab_base = (LinearLayout) finder.castView(view, R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'");

        view = (View) finder.findRequiredView(source, R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'");
        target.tv_goods_price_lab = (TextView) finder.castView(view, R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'");

        view = (View) finder.findRequiredView(source, R.id.cts_item_norm_goods_tag_base, "field 'cts_item_norm_goods_tag_base'");
        // This container is bound as a LinearLayout. Changing its widget type in the layout would
        // need the field type and this cast changed together.
        target.cts_item_norm_goods_tag_base = (LinearLayout) finder.castView(view, R.id.cts_item_norm_goods_tag_base, "field 'cts_item_norm_goods_tag_base'");

        view = (View) finder.findRequiredView(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");
        target.flowlayout_item_norm_goods_tag = (TagFlowLayout) finder.castView(view, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'");
        target.tv_item_norm_goods_sale_num_remind = (TextView) finder.castView(view, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");
        target.tv_item_norm_goods_sale_num = (TextView) finder.castView(view, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");

        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'");
        target.linear_item_norm_goods_eva_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'");
        // Last lookup. The holder only writes text into this view, while it shows or hides the
        // evaluation container bound just above.
        target.tv_item_norm_goods_eva = (TextView) finder.castView(view, R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'");
    }

    /**
     * Releases the holder's references to the row's views. After this the holder must not be given
     * goods again until bind has run, because every bind method dereferences these fields without
     * null checks.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind filled them. The list must stay in step with
        // bind, so that no view reference is left behind when a field is added.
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
