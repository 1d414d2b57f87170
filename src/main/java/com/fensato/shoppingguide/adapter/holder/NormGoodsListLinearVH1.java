/*
 * Fills one row of a goods list from a NormGoodsBean. setGoods stores the bean and, when it is not
 * null, runs bindGoodsData, which sets the picture, title, price, labels, sales and comment and
 * then calls bindSmallLabel. The views come from the ButterKnife fields bound in the constructor,
 * and the adapters given to the two TagFlowLayouts build their children through createTitleTagView
 * and createTagView. Because a holder is reused for other goods, each optional block sets its
 * container's visibility on every call and hides it unless the bean has data for it. The title's
 * first-line indent is derived from the title tag sizes with the same 13dp scaling that
 * createTitleTagView uses for each tag's width.
 */
package com.fensato.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.ui.widget.pic.UImageView;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.format.PriceFormatter;
import com.fensato.shoppingguide.util.picload.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The holder keeps the last bean it was given in goods, and every bind method reads it from there,
 * so they must only run after setGoods has stored a non-null bean.
 */
public class NormGoodsListLinearVH1 extends RecyclerView.ViewHolder {
    private Activity activity;
    /**
     * The application context taken from activity in the constructor; it is used to inflate tag
     * views, load images and read colours.
     */
    private Context context;
    private NormGoodsBean goods;
    int screenWidth;
    private View itemView;
    //Item
    @Bind(R.id.relative_item_norm_goods_base)                         //大背景
            RelativeLayout relative_item_norm_goods_base;

    //视频
    @Bind(R.id.relative_item_norm_goods_pic_base)                         //图片
            RelativeLayout relative_item_norm_goods_pic_base;
    @Bind(R.id.img_item_norm_goods_pic)                         //图片
            UImageView img_item_norm_goods_pic;
    @Bind(R.id.linear_item_norm_goods_video_tag)                         //视频标记
            LinearLayout linear_item_norm_goods_video_tag;
    //活动标签
    @Bind(R.id.relative_item_norm_goods_act_tag_base)
    RelativeLayout relative_item_norm_goods_act_tag_base;
    @Bind(R.id.img_item_norm_goods_act_tag)                 //图片:活动标签
            ImageView img_item_norm_goods_act_tag;

    //商品信息
    @Bind(R.id.linear_item_norm_goods_info_base)
                    LinearLayout linear_item_norm_goods_info_base;
    @Bind(R.id.linear_item_norm_goods_name_base)
                    LinearLayout linear_item_norm_goods_name_base;
    @Bind(R.id.linear_item_norm_goods_title_tag)
    LinearLayout linear_item_norm_goods_title_tag;
    @Bind(R.id.flow_item_norm_goods_title_tag)
    TagFlowLayout flow_item_norm_goods_title_tag;
    @Bind(R.id.tv_item_norm_goods_name)
        //商品名称
                    TextView tv_item_norm_goods_name;

    @Bind(R.id.img_goods_act_tag)                 //图片:活动标签
            ImageView img_goods_act_tag;
    @Bind(R.id.tv_item_norm_goods_price_remind)
        //券后价
                    TextView tv_item_norm_goods_price_remind;
    @Bind(R.id.tv_item_norm_goods_price)
        //普通 劵后价
                    TextView tv_item_norm_goods_price;
    @Bind(R.id.linear_goods_price_lab_base)
            LinearLayout linear_goods_price_lab_base;
    @Bind(R.id.tv_goods_price_lab)
            TextView tv_goods_price_lab;

    @Bind(R.id.linear_item_norm_goods_tag_base)
            LinearLayout linear_item_norm_goods_tag_base;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
        //商品标签
                    TagFlowLayout flowlayout_item_norm_goods_tag;

    @Bind(R.id.tv_item_norm_goods_sale_num_remind)
            TextView tv_item_norm_goods_sale_num_remind;
    @Bind(R.id.tv_item_norm_goods_sale_num)
            TextView tv_item_norm_goods_sale_num;
    @Bind(R.id.linear_item_norm_goods_eva_base)
            LinearLayout linear_item_norm_goods_eva_base;
    @Bind(R.id.tv_item_norm_goods_eva)
            TextView tv_item_norm_goods_eva;

    public NormGoodsListLinearVH1(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        context = activity.getApplicationContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Display width in pixels, read once when the holder is created.
        screenWidth = dm.widthPixels;
    }

    /**
     * Writes every part of the row from goods in a fixed order and assumes goods is non-null,
     * which setGoods checks. The price label type, the coupon value and the red packet value
     * decide both the price caption and which extra tags appear.
     */
    private void bindGoodsData() {
        // Width in pixels that the title tag images take on the first title line; it stays 0 when
        // the bean has no title labels.
        int title_indent = 0;

        // The corner radius is set on every bind, before the image load, as 2dp converted to
        // pixels.
        img_item_norm_goods_pic.setAllRadius(DensityUtil.dp2px(2.0));
        ImageLoader.load(context, goods.getImage(), img_item_norm_goods_pic);

        //商品标题标签
        linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        // A null or empty title label list leaves the tag row hidden and the indent at 0.
        final List<NormGoodsBean.TitleLabel> title_label = goods.getTitle_label();
        if (title_label != null && title_label.size() > 0) {
            linear_item_norm_goods_title_tag.setVisibility(View.VISIBLE);
            // The adapter is replaced on each bind so the flow layout shows only this bean's title
            // labels; each label's view comes from createTitleTagView.
            flow_item_norm_goods_title_tag.setAdapter(new TagAdapter<NormGoodsBean.TitleLabel>(title_label) {
                @Override
                public View getView(FlowLayout parent, int position, NormGoodsBean.TitleLabel label) {
                    return createTitleTagView(parent, label);
                }
            });

            for (NormGoodsBean.TitleLabel label : title_label) {
                int label_width = label.getWidth();
                int label_height = label.getHeight();
                //扩大系数
                float ex_factor = DensityUtil.dp2px(13.0) / (1.0f * label_height);
                int label_real_width = (int) Math.round((double) label_width * ex_factor + 0.5);

                // Each tag adds its scaled width plus a 5dp gap. If dp2px(5.0) gives 15, two tags
                // of 79 px each add 2 × (79 + 15) = 188 px of indent.
                title_indent += label_real_width + DensityUtil.dp2px(5.0);
            }
        } else {
            linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        }
        //商品标题---
        String goods_title = goods.getTitle();
        SpannableString ss = new SpannableString(goods_title);
        // Only the first line of the title is shifted by title_indent, which leaves room for the
        // title tags; the rest margin is 0, so later lines start at the left edge. The span covers
        // the whole text.
        ss.setSpan(new LeadingMarginSpan.Standard(title_indent, 0), 0, ss.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        tv_item_norm_goods_name.setText(ss);

        //商品商城类型
        int is_tmall = goods.getIs_tmall();
        // The store caption starts as the first value and switches to the second only when
        // is_tmall is exactly 1; it is shown only for goods without a coupon.
        String type_remind = "淘宝价";
        if (is_tmall == 1) {
            type_remind = "天猫价";
        }

        //活动类型
        img_goods_act_tag.setVisibility(View.GONE);
        linear_goods_price_lab_base.setVisibility(View.GONE);
        // price_label_type chooses the price label: 2 and 3 show both an icon and a caption, 4
        // shows only a caption, and any other value hides both.
        int price_label_type = goods.getPrice_label_type();
        if (price_label_type == 2) {//限时抢
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_qiang);
            tv_goods_price_lab.setText("限时抢");
        } else if (price_label_type == 3) {//限时聚
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_ju);
            tv_goods_price_lab.setText("限时价");
        } else if (price_label_type == 4) {//历史低价
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            tv_goods_price_lab.setText("历史低价");
        } else {
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.GONE);
        }

        //商品券后价
        String price_type = "券后";
        // A non-empty price_tag from the bean replaces the default coupon caption.
        if (!TextUtils.isEmpty(goods.getPrice_tag())) {
            price_type = goods.getPrice_tag();
        }
        //优惠券
        String coupon = goods.getCoupon_value();
        double coupon_value = PriceFormatter.parseDouble(coupon);
        // A coupon value of 0 means there is no coupon, so the caption falls back to the store
        // caption chosen from is_tmall; any other value shows price_type.
        if (coupon_value == 0) {
            tv_item_norm_goods_price_remind.setText(type_remind);
        } else {
            tv_item_norm_goods_price_remind.setText(price_type);
        }
        String goods_price = goods.getPrice() + "";
        //格式化价格
        String price = PriceFormatter.format(goods_price);
        tv_item_norm_goods_price.setText(price);

        if (!TextUtils.isEmpty(price)) {
            // Prices of six or more characters get the smaller size: "123.45" is drawn at 15sp and
            // "99.9" at 18sp. An empty result keeps whatever size the view already had from an
            // earlier bind.
            if (price.length() >= 6) {
                tv_item_norm_goods_price.setTextSize(15);
            } else {
                tv_item_norm_goods_price.setTextSize(18);
            }
        }

        // labels is added with addAll in both branches, so a null list is taken as an empty
        // one.
        List<NormGoodsBean.GoodsLabel> labels = goods.getLabels() != null ? goods.getLabels() : new ArrayList<NormGoodsBean.GoodsLabel>();
        // label_list fixes the tag order: a red packet tag comes first when red_packet is
        // positive, then the bean's own labels, then a coupon tag last when coupon_value is
        // positive. For a red packet of 5, two bean labels and a coupon, the list holds four
        // entries.
        List<NormGoodsBean.GoodsLabel> label_list = new ArrayList<>();
        double red_packet = goods.getRed_packet();
        if (red_packet > 0) {
            NormGoodsBean.GoodsLabel label = new NormGoodsBean.GoodsLabel();
            label.setType("goodsGif");
            // The red packet tag uses type goodsGif, which createTagView draws with the gift
            // background and text colour.
            String red_packet_val = "付定再返" + PriceFormatter.format(red_packet + "") + "元红包";
            label.setVal(red_packet_val);

            label_list.add(label);

            label_list.addAll(labels);

            if (coupon_value > 0) {
                NormGoodsBean.GoodsLabel couponLabel = new NormGoodsBean.GoodsLabel();
                couponLabel.setType("goodsCoupon");
                // The coupon value is stored formatted but without a unit; createTagView adds the
                // unit when it builds the view.
                String coupon_remind = PriceFormatter.format(coupon_value + "");
                couponLabel.setVal(coupon_remind);

                label_list.add(couponLabel);
            }
        } else {
            label_list.addAll(labels);
            if (coupon_value > 0) {
                NormGoodsBean.GoodsLabel label = new NormGoodsBean.GoodsLabel();
                label.setType("goodsCoupon");
                String coupon_remind = PriceFormatter.format(coupon_value + "");
                label.setVal(coupon_remind);

                label_list.add(label);

                LogUtil.log("SearchNewGoodsListLinearVH-add-->");
            }
        }

        //标签
        if (label_list != null && label_list.size() > 0) {
            linear_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<NormGoodsBean.GoodsLabel>(label_list) {
                @Override
                public View getView(FlowLayout parent, int position, NormGoodsBean.GoodsLabel label) {
                    return createTagView(parent, label);
                }
            });
        } else {
            linear_item_norm_goods_tag_base.setVisibility(View.GONE);
        }

        String base_sale_number = goods.getBaseSaleNumText();
        // When the text is empty the view gets the layout's default text back, so it keeps no
        // text from a previous item.
        if (!TextUtils.isEmpty(base_sale_number)) {
            tv_item_norm_goods_sale_num_remind.setText(base_sale_number);
        } else {
            tv_item_norm_goods_sale_num_remind.setText(R.string.norm_goods_sale_num_remind);
        }
        //月销量
        String sell_num_str = goods.getSell_num() + "";
        // The sell count is passed through formatCount and then through the generic price
        // format, in that order.
        sell_num_str = PriceFormatter.formatCount(sell_num_str);
        sell_num_str = PriceFormatter.format(sell_num_str);
        tv_item_norm_goods_sale_num.setText(sell_num_str);

        //商品评价
        String comment = goods.getComment();
        // The review row is hidden on every bind and shown again only for a non-empty comment, so
        // a reused holder does not keep showing the previous goods' review.
        linear_item_norm_goods_eva_base.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(comment)) {
            linear_item_norm_goods_eva_base.setVisibility(View.VISIBLE);
            tv_item_norm_goods_eva.setText(comment);
        }

        // bindSmallLabel runs last and reads the same goods field.
        bindSmallLabel();
    }

    //小标签
    private void bindSmallLabel() {
        // The small label container starts hidden and is shown only when the bean has a small
        // label whose image string is non-empty.
        relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
        NormGoodsBean.SmallLabelBean small_label = goods.getSmall_label();
        if (small_label != null) {
            int width = small_label.getWidth();
            // Computed but never read. The width actually applied is dp2px(width / 2) below.
            float label_real_width = DensityUtil.dp2px(120.0) / 62 * 1.0f * (width / 2);

            //宽度
            RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) img_item_norm_goods_act_tag.getLayoutParams();
            // The width is half the label's width value, using integer division, converted with
            // dp2px: a width of 121 gives dp2px(60). The height then follows the image through
            // WRAP_CONTENT.
            layout_params.width = DensityUtil.dp2px(width / 2);
            layout_params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            img_item_norm_goods_act_tag.setLayoutParams(layout_params);

            // The size is applied even when the image string is empty; in that case the container
            // is only hidden again.
            String img = small_label.getImg();
            if (!TextUtils.isEmpty(img)) {
                relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
                ImageLoader.load(context, img, img_item_norm_goods_act_tag);
            } else {
                relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one child view for the goods tag flow layout. Coupon tags get their own layout,
     * showing the value followed by the unit; every other type gets the generic tag layout, with
     * the value as its text.
     */
    private View createTagView(ViewGroup parent, NormGoodsBean.GoodsLabel label) {
        String type = label.getType();
        // goodsGif: 红包，goodsCoupon: 优惠券，其余类型按 type 设置背景和文字颜色
        View item_search_goods_tag = LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);
        if ("goodsCoupon".equals(type)) {
            item_search_goods_tag = LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_tag_coupon, parent, false);

            String val = label.getVal();
            // If the stored coupon value is 10, the tag reads 10元.
            val = val + "元";

            TextView tv_item_norm_goods_tag = (TextView) item_search_goods_tag.findViewById(R.id.tv_item_search_new_goods_tag);
            tv_item_norm_goods_tag.setText(val);
        } else {
            item_search_goods_tag = LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);

            LinearLayout linear_item_norm_goods_tag_bac = (LinearLayout) item_search_goods_tag.findViewById(R.id.linear_item_search_new_goods_tag_bac);
            TextView tv_item_norm_goods_tag = (TextView) item_search_goods_tag.findViewById(R.id.tv_item_search_new_goods_tag);

            String val = label.getVal();
            tv_item_norm_goods_tag.setText(val);

            // Known types change the background and the text colour; an empty or unrecognised type
            // keeps the look of the freshly inflated generic layout.
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "primary":
                        linear_item_norm_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                        tv_item_norm_goods_tag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_primary));
                        break;
                    case "normal":
                        linear_item_norm_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                        tv_item_norm_goods_tag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                        break;
                    case "other":
                        linear_item_norm_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                        tv_item_norm_goods_tag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_other));
                        break;
                    case "goodsGif":
                        linear_item_norm_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                        tv_item_norm_goods_tag.setTextColor(context.getResources().getColor(R.color.color_goods_gift_bac));
                        break;
                }
            }
        }
        return item_search_goods_tag;
    }

    /**
     * Builds one title tag view whose image is scaled to the 13dp tag height. Its width has to be
     * computed exactly as in the indent loop of bindGoodsData, or the title text and the tags
     * would overlap or leave a gap between them.
     */
    private View createTitleTagView(ViewGroup parent, NormGoodsBean.TitleLabel label) {
        RelativeLayout item_search_goods_title_tag = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_title_tag_item, parent, false);

        UImageView img_item_norm_goods_title_tag = (UImageView) item_search_goods_title_tag.findViewById(R.id.img_item_search_new_goods_title_tag);
        String img = label.getImg();

        //标签信息
        int width = label.getWidth();
        int height = label.getHeight();
        //扩大系数
        float ex_factor = DensityUtil.dp2px(13.0) / (1.0f * height);
        // Same rounding as the indent loop: factor times width plus 0.5, then rounded. The cast to
        // int below drops nothing, because the value is already whole.
        float label_real_width = (float) Math.round((double) ex_factor * width + 0.5);

        //宽度
        LinearLayout.LayoutParams layout_params = (LinearLayout.LayoutParams) img_item_norm_goods_title_tag.getLayoutParams();
        // Height MATCH_PARENT makes the image fill the tag row's height while its width is fixed
        // to the scaled value.
        layout_params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layout_params.width = (int) label_real_width;
        img_item_norm_goods_title_tag.setLayoutParams(layout_params);

        ImageLoader.load(context, img, img_item_norm_goods_title_tag);

        return item_search_goods_title_tag;
    }

    /**
     * Entry point for each bind. A null bean is stored but nothing is redrawn, so the views keep
     * showing the previously bound goods.
     */
    public void setGoods(NormGoodsBean goods) {
        this.goods = goods;

        if (this.goods != null) {
            bindGoodsData();
        }
    }
}
