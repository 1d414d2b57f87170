/*
 * Connects each view field of BrandDetailGoodsListGridVH to the child view with the matching id in
 * the item layout, and later clears those fields again. bind looks up every id in source, casts
 * the result to the field's declared type and assigns it on target; unbind sets the same fields
 * back to null. The holder's constructor calls ButterKnife.bind(this, itemView), which reaches
 * bind with the item view as source, so the fields are filled before any data is bound. The fields
 * listed in bind and unbind must stay in step with the holder's @Bind fields.
 */
package com.fensato.shoppingguide.page.brand.adapter.vh;

import android.support.constraint.ConstraintLayout;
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
 * The fields written here are package-private in the holder, so this binder compiles only while it
 * sits in the holder's package. The bound T may be the holder or a subclass, because only fields
 * declared on BrandDetailGoodsListGridVH are touched.
 */
public class BrandDetailGoodsListGridVH$$ViewBinder<T extends BrandDetailGoodsListGridVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. When the layout has no view with an id, findRequiredView fails
     * with a message built from the quoted field description. castView fails the same way when the
     * found view is not of the field's class. The layout and the field types therefore have to
     * agree before the holder can be created. Each assignment stands alone, so their order carries
     * no meaning.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.relative_item_norm_goods_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'"), R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");

        target.relative_item_norm_goods_pic_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'"), R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
        // The picture must be a UImageView, since the holder sets its top corner radii through
        // methods of that class and also casts its layout params to RelativeLayout.LayoutParams.
        target.img_item_norm_goods_pic = (UImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'"), R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");

        target.linear_item_norm_goods_video_tag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'"), R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");

        target.relative_item_norm_goods_act_tag_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'"), R.id.relative_item_norm_goods_act_tag_base, "field 'relative_item_norm_goods_act_tag_base'");
        target.img_item_norm_goods_act_tag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'"), R.id.img_item_norm_goods_act_tag, "field 'img_item_norm_goods_act_tag'");
        // The holder casts this container's layout params to RelativeLayout.LayoutParams, so its
        // parent in the layout must be a RelativeLayout.
        target.linear_item_norm_goods_act_tag_content_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_act_tag_content_base, "field 'linear_item_norm_goods_act_tag_content_base'"), R.id.linear_item_norm_goods_act_tag_content_base, "field 'linear_item_norm_goods_act_tag_content_base'");
        // The two side spacers are declared as plain View, so the found view is assigned without a
        // castView step; the holder only toggles their visibility.
        target.v_item_norm_goods_act_tag_left = (View) finder.findRequiredView(source, R.id.v_item_norm_goods_act_tag_left, "field 'v_item_norm_goods_act_tag_left'");
        target.v_item_norm_goods_act_tag_right = (View) finder.findRequiredView(source, R.id.v_item_norm_goods_act_tag_right, "field 'v_item_norm_goods_act_tag_right'");
        target.tv_item_norm_goods_act_tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_act_tag, "field 'tv_item_norm_goods_act_tag'"), R.id.tv_item_norm_goods_act_tag, "field 'tv_item_norm_goods_act_tag'");

        target.relative_item_norm_goods_gift_tag_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_item_norm_goods_gift_tag_base, "field 'relative_item_norm_goods_gift_tag_base'"), R.id.relative_item_norm_goods_gift_tag_base, "field 'relative_item_norm_goods_gift_tag_base'");
        // The gift tag icon is typed as a plain ImageView; the holder clears its drawable and
        // loads an image URL into it.
        target.img_item_norm_goods_gift_tag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_item_norm_goods_gift_tag, "field 'img_item_norm_goods_gift_tag'"), R.id.img_item_norm_goods_gift_tag, "field 'img_item_norm_goods_gift_tag'");
        target.tv_item_norm_goods_gift_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_gift_value, "field 'tv_item_norm_goods_gift_value'"), R.id.tv_item_norm_goods_gift_value, "field 'tv_item_norm_goods_gift_value'");

        target.linear_item_norm_goods_info_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'"), R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");

        target.linear_item_norm_goods_name_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'"), R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
        target.linear_item_norm_goods_title_tag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'"), R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'");
        // Both tag rows, this one and flowlayout_item_norm_goods_tag, must be TagFlowLayout,
        // because the holder gives each a TagAdapter that builds one child view per label.
        target.flow_item_norm_goods_title_tag = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'"), R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'");
        target.tv_item_norm_goods_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'"), R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");

        // img_goods_act_tag is separate from img_item_norm_goods_act_tag. This one sits by the
        // price and gets a drawable background per price label type, while the other shows the
        // loaded activity label image.
        target.img_goods_act_tag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_goods_act_tag, "field 'img_goods_act_tag'"), R.id.img_goods_act_tag, "field 'img_goods_act_tag'");
        target.tv_item_norm_goods_price_remind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'"), R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
        target.tv_item_norm_goods_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'"), R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");

        target.linear_goods_price_lab_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'"), R.id.linear_goods_price_lab_base, "field 'linear_goods_price_lab_base'");
        target.tv_goods_price_lab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'"), R.id.tv_goods_price_lab, "field 'tv_goods_price_lab'");

        // This ConstraintLayout wraps the under-price tag row; the holder hides the whole wrapper
        // when no tag is left to show.
        target.cts_item_norm_goods_tag_base = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cts_item_norm_goods_tag_base, "field 'cts_item_norm_goods_tag_base'"), R.id.cts_item_norm_goods_tag_base, "field 'cts_item_norm_goods_tag_base'");
        target.flowlayout_item_norm_goods_tag = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'"), R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");

        target.tv_item_norm_goods_sale_num_remind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'"), R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'");
        target.tv_item_norm_goods_sale_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'"), R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");

        target.linear_item_norm_goods_eva_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'"), R.id.linear_item_norm_goods_eva_base, "field 'linear_item_norm_goods_eva_base'");
        // A new @Bind field in the holder needs a matching lookup line here and a null assignment
        // in unbind.
        target.tv_item_norm_goods_eva = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'"), R.id.tv_item_norm_goods_eva, "field 'tv_item_norm_goods_eva'");


    }

    /**
     * Releases every view reference that bind stored, so the holder no longer holds the item
     * layout's views. After this the holder's bind methods would dereference null fields, so they
     * must not run again until bind has been called once more.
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
