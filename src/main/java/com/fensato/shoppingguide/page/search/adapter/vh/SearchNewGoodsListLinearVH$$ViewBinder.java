/*
 * Copies each view of one search-result list row into the matching field of a
 * SearchNewGoodsListLinearVH, and clears those fields again. ButterKnife finds this class by the
 * holder's class name plus the $$ViewBinder suffix when the holder's constructor calls
 * ButterKnife.bind. That call runs bind with the row view as the source. bind and unbind cover the
 * same 22 fields, so a field added to one must be added to the other, or unbind leaves it pointing
 * at its view.
 */
package com.fensato.shoppingguide.page.search.adapter.vh;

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
 * 搜索结果页- 列表VH 视图绑定
 */

public class SearchNewGoodsListLinearVH$$ViewBinder<T extends SearchNewGoodsListLinearVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step looks the id up under the source view. findRequiredView throws if the id is
     * absent, and castView throws if the view is not of the field's type; both errors name the
     * field from the description string. A throw stops the method, so every field after the
     * failing one stays unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Root container of the row.
        target.relative_item_norm_goods_base = (RelativeLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'"),
                        R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'"
                );

        // Container around the picture; the picture, the video icon and the corner badge inside it
        // are looked up separately below.
        target.relative_item_norm_goods_pic_base = (RelativeLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'"),
                        R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'"
                );

        // Cast to the app's UImageView, so the layout must use that class for this id; the holder
        // later sets its corner radius before loading the picture.
        target.img_item_norm_goods_pic = (UImageView)
                finder.castView((View) finder.findRequiredView(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'"),
                        R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'"
                );

        target.linear_item_norm_goods_video_tag = (LinearLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'"),
                        R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'"
                ); //视频图标

        // Corner badge container; the holder shows or hides it as a whole, while the badge image
        // inside is sized and loaded separately.
        target.relative_item_norm_goods_act_tag_base = (RelativeLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'"),
                        R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'"
                );
        // The holder casts this view's layout params to RelativeLayout.LayoutParams, so in the
        // layout it must stay a direct child of a RelativeLayout.
        target.img_item_norm_goods_act_tag = (ImageView)
                finder.castView((View) finder.findRequiredView(source, R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'"),
                        R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'"
                );

        //商品信息部分
        target.linear_item_norm_goods_info_base = (LinearLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'"),
                        R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");//商品信息部分
        // Block holding the title tags and the title text.
        target.relative_item_norm_goods_name_base = (RelativeLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_name_base, "field 'relative_item_norm_goods_name_base'"),
                        R.id.relative_item_norm_goods_name_base, "field 'relative_item_norm_goods_name_base'");

        //标题标签
        target.linear_item_norm_goods_title_tag = (LinearLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'"),
                        R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'");
        // TagFlowLayout from the flowlayout library; the holder gives it an adapter that builds
        // one image view per title tag.
        target.flow_item_norm_goods_title_tag = (TagFlowLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'"),
                        R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'");

        // Title text; the holder indents its first line to leave room for the title tags shown in
        // front of it.
        target.tv_item_norm_goods_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'"), R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
        target.img_goods_act_tag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_goods_act_tag, "field 'img_goods_act_tag'"), R.id.img_goods_act_tag, "field 'img_goods_act_tag'");
        // Caption in front of the price, set by the holder to either the coupon wording or the
        // shop price wording.
        target.tv_item_norm_goods_price_remind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'"), R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
        target.tv_item_norm_goods_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'"), R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");

        //价格标签
        target.linear_goods_price_lab_base = (LinearLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'"),
                        R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'"
                );
        // Text of the price label; it is only visible while linear_goods_price_lab_base is
        // visible.
        target.tv_goods_price_lab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'"), R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'");

        //标签
        target.linear_item_norm_goods_tag_base = (LinearLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'"),
                        R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'"
                ); //标签
        // Receives the adapter of goods labels, which combines the red packet label, the server
        // labels and the coupon label.
        target.flowlayout_item_norm_goods_tag = (TagFlowLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'"),
                        R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'"
                ); //标签

        // Sales caption; the holder falls back to a string resource when the goods bring no
        // caption of their own.
        target.tv_item_norm_goods_sale_num_remind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'"), R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'");
        target.tv_item_norm_goods_sale_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'"), R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");

        // Review row, which the holder hides unless the goods have a comment.
        target.linear_item_norm_goods_eva_base = (LinearLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'"),
                        R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'"
                ); //评价
        target.tv_item_norm_goods_eva = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'"), R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'"); //评价
    }

    /**
     * Sets every field assigned in bind back to null, so the holder no longer references the row's
     * views; it does not touch the views themselves.
     */
    @Override
    public void unbind(T target) {

        target.relative_item_norm_goods_base = null;
        target.relative_item_norm_goods_pic_base = null;
        target.img_item_norm_goods_pic = null;
        target.linear_item_norm_goods_video_tag = null;//视频图标
        target.relative_item_norm_goods_act_tag_base = null;
        target.img_item_norm_goods_act_tag = null;

        //商品信息部分
        target.linear_item_norm_goods_info_base = null;
        target.relative_item_norm_goods_name_base = null;
        target.linear_item_norm_goods_title_tag = null;
        target.flow_item_norm_goods_title_tag = null;

        target.tv_item_norm_goods_name = null;
        target.img_goods_act_tag = null;
        target.tv_item_norm_goods_price_remind = null;
        target.tv_item_norm_goods_price = null;

        target.linear_goods_price_lab_base = null;
        target.tv_goods_price_lab = null;

        target.linear_item_norm_goods_tag_base = null;
        target.flowlayout_item_norm_goods_tag = null; //标签

        target.tv_item_norm_goods_sale_num_remind = null;
        target.tv_item_norm_goods_sale_num = null;

        target.linear_item_norm_goods_eva_base = null; //评价
        target.tv_item_norm_goods_eva = null; //评价
    }
}
