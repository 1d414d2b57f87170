/*
 * Copies each required child view of a goods list item into the matching field of a
 * NormGoodsListLinearVH1, and clears those fields again. bind runs one find-then-cast pair per
 * field and reuses a single local for the view it looked up. A missing id, or a view of the wrong
 * class, stops binding with an error that quotes the field's description string. unbind nulls the
 * same 22 fields that bind fills, so the holder keeps no view references afterwards; bind must run
 * before the holder touches any of them.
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
 * The type bound lets bind write straight into the holder's package-private fields, which the
 * language allows only because this class is in the same package as the holder; T also covers
 * subclasses of the holder.
 */
public class NormGoodsListLinearVH1$$ViewBinder<T extends NormGoodsListLinearVH1> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object the views are searched in; for the holder it is the item view handed to
     * ButterKnife.bind in its constructor. The description string passed with each call appears
     * only in the error text when a lookup or cast fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for every lookup; its value matters only between a find and the
        // cast that follows it.
        View view;
        // findRequiredView fails instead of returning null, so an item layout without this id
        // cannot produce a half-bound holder.
        view = (View) finder.findRequiredView(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");
        // castView takes its result type from the field being assigned, so here the found view has
        // to be a RelativeLayout or a subclass of it.
        target.relative_item_norm_goods_base = finder.castView(view, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");


        //视频
        view = (View) finder.findRequiredView(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
        target.relative_item_norm_goods_pic_base = finder.castView(view, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");

        view = (View) finder.findRequiredView(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");
        // The holder calls setAllRadius on this field, so it is typed as the custom UImageView
        // rather than a plain ImageView; the layout must declare that widget class for this cast
        // to pass.
        target.img_item_norm_goods_pic = finder.castView(view, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");

        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");
        target.linear_item_norm_goods_video_tag = finder.castView(view, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");


        //活动标签
        view = (View) finder.findRequiredView(source, R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'");
        target.relative_item_norm_goods_act_tag_base = finder.castView(view, R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'");

        view = (View) finder.findRequiredView(source, R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'");
        target.img_item_norm_goods_act_tag = finder.castView(view, R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'");


        //商品信息
        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
        target.linear_item_norm_goods_info_base = finder.castView(view, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
        target.linear_item_norm_goods_name_base = finder.castView(view, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");

        //商品标题标签
        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'");
        target.linear_item_norm_goods_title_tag = finder.castView(view, R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'");

        view = (View) finder.findRequiredView(source, R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'");
        // Both the title tag container and the goods tag container are TagFlowLayout, since the
        // holder gives each one a TagAdapter; a plain FlowLayout in the layout would fail this
        // cast.
        target.flow_item_norm_goods_title_tag = finder.castView(view, R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'");
        //商品名称
        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
        target.tv_item_norm_goods_name = finder.castView(view, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
        //图片:活动标签
        view = (View) finder.findRequiredView(source, R.id.img_goods_act_tag, "field 'img_goods_act_tag'");
        // This image view is separate from img_item_norm_goods_act_tag bound above: the holder
        // uses this one for the price label icon and the other one for the small label image.
        target.img_goods_act_tag = finder.castView(view, R.id.img_goods_act_tag, "field 'img_goods_act_tag'");
        //券后价
        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
        target.tv_item_norm_goods_price_remind = finder.castView(view, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
        //普通 劵后价
        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
        target.tv_item_norm_goods_price = finder.castView(view, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
        //商品标签Lab
        view = (View) finder.findRequiredView(source, R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'");
        target.linear_goods_price_lab_base = finder.castView(view, R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'");

        view = (View) finder.findRequiredView(source, R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'");
        target.tv_goods_price_lab = finder.castView(view, R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'");

        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'");
        target.linear_item_norm_goods_tag_base = finder.castView(view, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'");
        //商品标签
        view = (View) finder.findRequiredView(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");
        target.flowlayout_item_norm_goods_tag = finder.castView(view, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");

        //月销量提示
        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'");
        target.tv_item_norm_goods_sale_num_remind = finder.castView(view, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'");

        //月销量
        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");
        target.tv_item_norm_goods_sale_num = finder.castView(view, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");

        //商品评价
        view = (View) finder.findRequiredView(source, R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'");
        target.linear_item_norm_goods_eva_base = finder.castView(view, R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'");

        view = (View) finder.findRequiredView(source, R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'");
        // This is the last lookup; once it passes, every field the holder reads while binding
        // goods is non-null.
        target.tv_item_norm_goods_eva = finder.castView(view, R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'");
    }

    /**
     * unbind looks up no views and changes none; it only drops the references. After it has run,
     * calling setGoods on the holder would dereference these null fields, so data binding has to
     * stop before unbinding.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same groups and order in which bind fills them, so a field
        // added to bind is easy to match with its line here.
        target.relative_item_norm_goods_base = null;
        target.relative_item_norm_goods_pic_base = null;
        target.img_item_norm_goods_pic = null;
        target.linear_item_norm_goods_video_tag = null;

        target.relative_item_norm_goods_act_tag_base = null;
        target.img_item_norm_goods_act_tag = null;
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
        target.linear_item_norm_goods_tag_base = null;
        target.flowlayout_item_norm_goods_tag = null;

        target.tv_item_norm_goods_sale_num_remind = null;
        target.tv_item_norm_goods_sale_num = null;
        target.linear_item_norm_goods_eva_base = null;
        target.tv_item_norm_goods_eva = null;
    }
}
