/*
 * Displays one goods item in a two-column grid list by filling a recycled row from a
 * NormGoodsBean. setGoods stores the bean and, when it is not null, runs bindGoods, which sizes
 * and loads the picture, then sets title, price, labels, sales and comment. It then calls
 * bindGiftTag and bindActTag for the red-packet and activity overlays. Tag rows are filled through
 * TagAdapter callbacks that build chips with createTitleLabelView or createGoodsLabelView. Sizes
 * derive from picSize, computed once in the constructor, and each step resets visibility before
 * deciding it.
 */
package com.fensato.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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
 * Relies on ButterKnife to fill the annotated fields below, so they stay package-private for the
 * companion binder to assign.
 */
public class NormGoodsListGridVH1 extends RecyclerView.ViewHolder {

    /**
     * ItemView
     **/
    private View itemView;
    /**
     * Only used to obtain the application context in the constructor.
     */
    private Activity activity;
    /**
     * Application context used for image loads, chip inflation and resource lookups throughout the
     * bind methods.
     */
    private Context context;

    @Bind(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    //商品主图容器
    @Bind(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    //商品主图
    @Bind(R.id.img_item_norm_goods_pic)
    UImageView img_item_norm_goods_pic;
    //视频标签
    @Bind(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;
    //活动标签容器
    @Bind(R.id.relative_item_norm_goods_act_tag_base)
    RelativeLayout relative_item_norm_goods_act_tag_base;
    //活动标签
    @Bind(R.id.img_item_norm_goods_act_tag)
    ImageView img_item_norm_goods_act_tag;
    //活动标签内容容器
    @Bind(R.id.linear_item_norm_goods_act_tag_content_base)
    LinearLayout linear_item_norm_goods_act_tag_content_base;
    //活动标签内容左侧
    @Bind(R.id.v_item_norm_goods_act_tag_left)
    View v_item_norm_goods_act_tag_left;
    //活动标签内容右侧
    @Bind(R.id.v_item_norm_goods_act_tag_right)
    View v_item_norm_goods_act_tag_right;
    //活动标签内容文字
    @Bind(R.id.tv_item_norm_goods_act_tag)
    TextView tv_item_norm_goods_act_tag;

    //红包容器
    @Bind(R.id.relative_item_norm_goods_gift_tag_base)
    RelativeLayout relative_item_norm_goods_gift_tag_base;
    //红包图标
    @Bind(R.id.img_item_norm_goods_gift_tag)
    ImageView img_item_norm_goods_gift_tag;
    //红包金额
    @Bind(R.id.tv_item_norm_goods_gift_value)
    TextView tv_item_norm_goods_gift_value;

    //商品信息容器
    @Bind(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;
    //商品标题容器
    @Bind(R.id.linear_item_norm_goods_name_base)
    LinearLayout linear_item_norm_goods_name_base;
    /*titletab容器*/
    @Bind(R.id.linear_item_norm_goods_title_tag)
    LinearLayout linear_item_norm_goods_title_tag;
    @Bind(R.id.flow_item_norm_goods_title_tag)
    TagFlowLayout flow_item_norm_goods_title_tag;
    //商品标题
    @Bind(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;
    //商品促销标签
    @Bind(R.id.img_goods_act_tag)
    ImageView img_goods_act_tag;
    //价格提示
    @Bind(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    //券后价格
    @Bind(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;
    //活动价格标签
    @Bind(R.id.linear_goods_price_lab_base)
    LinearLayout linear_goods_price_lab_base;
    @Bind(R.id.tv_goods_price_lab)
    TextView tv_goods_price_lab;
    //商品标签容器
    @Bind(R.id.cts_item_norm_goods_tag_base)
    LinearLayout cts_item_norm_goods_tag_base;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;
    //销售数量提示
    @Bind(R.id.tv_item_norm_goods_sale_num_remind)
    TextView tv_item_norm_goods_sale_num_remind;
    //销售数量
    @Bind(R.id.tv_item_norm_goods_sale_num)
    TextView tv_item_norm_goods_sale_num;
    //评价
    @Bind(R.id.linear_item_norm_goods_eva_base)
    LinearLayout linear_item_norm_goods_eva_base;
    @Bind(R.id.tv_item_norm_goods_eva)
    TextView tv_item_norm_goods_eva;

    /**
     * 绑定的商品数据
     **/
    private NormGoodsBean goods;

    /**
     * 图片规格
     */
    int screenWidth;
    /**
     * Side length in pixels of the square main picture, and the base width from which the tag row
     * and the activity overlay sizes are derived.
     */
    int picSize;

    /**
     * 绑定控件
     */
    public NormGoodsListGridVH1(View itemView, Activity activity) {
        super(itemView);
        // Must run before any bind method, since it fills every @Bind field from itemView.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The screen width, minus three gaps of 3.5 dp, is halved with integer division. For
        // example, on a 1080 px wide screen where dp2px(3.50) gives 10, picSize = (1080 - 30) / 2
        // = 525.
        picSize = (screenWidth - DensityUtil.dp2px(3.50) * 3) / 2;
    }

    /**
     * 绑定商品数据
     */
    private void bindGoods() {

        // Forces the picture to a picSize square on each bind. The picture view must sit in a
        // RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams picLayoutParams = (RelativeLayout.LayoutParams) img_item_norm_goods_pic.getLayoutParams();
        picLayoutParams.height = picSize;
        picLayoutParams.width = picSize;
        img_item_norm_goods_pic.setLayoutParams(picLayoutParams);
        // Only the two top corners get a 4 dp radius; the bottom corners are not set here.
        img_item_norm_goods_pic.setLeftTopRadius(DensityUtil.dp2px(4));
        img_item_norm_goods_pic.setRightTopRadius(DensityUtil.dp2px(4));
        ImageLoader.load(context, goods.getImage(), img_item_norm_goods_pic);

        //视频标签
        if (goods.getIs_video() == 1) {
            linear_item_norm_goods_video_tag.setVisibility(View.VISIBLE);
        } else {
            linear_item_norm_goods_video_tag.setVisibility(View.GONE);
        }

        //标题tag标签
        linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        List<NormGoodsBean.TitleLabel> titleLabels = goods.getTitle_label();//小标题
        if (titleLabels != null && titleLabels.size() > 0) {
            linear_item_norm_goods_title_tag.setVisibility(View.VISIBLE);
            // The adapter keeps the label list and creates each chip on demand through
            // createTitleLabelView, so per-chip sizing lives in that method.
            flow_item_norm_goods_title_tag.setAdapter(new TagAdapter<NormGoodsBean.TitleLabel>(titleLabels) {
                @Override
                public View getView(FlowLayout holder, int position, NormGoodsBean.TitleLabel titleLabel) {
                    return createTitleLabelView(holder, titleLabel);
                }
            });
            int tagViewWidth = 0;
            for (NormGoodsBean.TitleLabel titleLabelItem : titleLabels) {
                int titleLabelWidth = titleLabelItem.getWidth();
                int titleLabelHeight = titleLabelItem.getHeight();
                int titleLabelWidthzoom = (int) Math.round((double) (DensityUtil.dp2px(13.0) / ((titleLabelHeight * 1.0f))) * titleLabelWidth + 0.5);
                tagViewWidth = tagViewWidth + DensityUtil.dp2px(5.0) + titleLabelWidthzoom;
            }
        } else {
            linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        }

        /////////商品标题///////////////////////////////////////////////////////////////////////////
        String goodsTitle = goods.getTitle();
        tv_item_norm_goods_name.setText(goodsTitle);
        String norm_goods_price_base_label = "淘宝价";
        // Label precedence: a non-empty basePrice from the bean wins over the Tmall choice, which
        // wins over the default Taobao label. This label is only shown when the item has a coupon
        // (see below).
        if (goods.getIs_tmall() == 1) {
            norm_goods_price_base_label = "天猫价";
        }
        if (!TextUtils.isEmpty(goods.getBasePrice())) {
            norm_goods_price_base_label = goods.getBasePrice();
        }

        // Both price-activity views are hidden before the type check, so a recycled row does not
        // keep the previous item's tag. Type 4 shows the text label without the icon, and unknown
        // types leave both hidden.
        img_goods_act_tag.setVisibility(View.GONE);
        linear_goods_price_lab_base.setVisibility(View.GONE);
        int goodsActType = goods.getPrice_label_type();
        //促销类型：2->抢；3->聚；4->历史低价
        if (goodsActType == 2) {
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_qiang);
            tv_goods_price_lab.setText("限时抢");
        } else if (goodsActType == 3) {
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_ju);
            tv_goods_price_lab.setText("限时价");
        } else if (goodsActType == 4) {
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            tv_goods_price_lab.setText("历史低价");
        } else {
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.GONE);
        }


        String couponText = "券后";
        if (!TextUtils.isEmpty(goods.getPrice_tag())) {
            couponText = goods.getPrice_tag();
        }
        // The price is turned into a string before formatting. A formatted result of 6 or more
        // characters, such as "128.90", gets 15 sp instead of 18 sp. An empty result leaves
        // whatever size the row had before.
        String goodsPrice = "" + goods.getPrice();
        goodsPrice = PriceFormatter.format(goodsPrice);
        tv_item_norm_goods_price.setText(goodsPrice);

        if (!TextUtils.isEmpty(goodsPrice)) {
            if (goodsPrice.length() >= 6) {
                tv_item_norm_goods_price.setTextSize(15);
            } else {
                tv_item_norm_goods_price.setTextSize(18);
            }
        }

        /////////标签///////////////////////////////////////////////////////////////////////////
        //优惠券面额
        double couponRangeVal = PriceFormatter.parseDouble(goods.getCoupon_value());
        //标签
        List<NormGoodsBean.GoodsLabel> goodsLabels = goods.getLabels() != null ? goods.getLabels() : new ArrayList<NormGoodsBean.GoodsLabel>();
        // goodsLabelshow is the list handed to the tag adapter. goodsLabelshowTemp is a separate
        // copy of the labels, so trimming entries below never removes them from the bean's own
        // list. A null labels list is treated as empty.
        List<NormGoodsBean.GoodsLabel> goodsLabelshow = new ArrayList<NormGoodsBean.GoodsLabel>();
        List<NormGoodsBean.GoodsLabel> goodsLabelshowTemp = new ArrayList<NormGoodsBean.GoodsLabel>();
        int tagViewWidth = 0;
        int totalWidth = 0;
        // Room for the tag row is the picture width less 10 dp on each side; estimated chip widths
        // are summed and compared against this value.
        int tagBaseWidth = picSize - DensityUtil.dp2px(10.0) * 2;
        goodsLabelshowTemp.addAll(goodsLabels);
        //检测计算
        if (couponRangeVal > 0) {//包含优惠券标签
            //检测标签
            for (NormGoodsBean.GoodsLabel goodsLabelItem : goodsLabels) {
                // Chip width is estimated, not measured: 8 dp per character plus 14 dp. With
                // dp2px(x) = 3x, a 2-character label counts as 2 * 24 + 42 = 90 px.
                int goodsLabelWidth = goodsLabelItem.getVal().length() * DensityUtil.dp2px(8.0) + DensityUtil.dp2px(14.0);//容器宽度
                tagViewWidth = tagViewWidth + goodsLabelWidth;
            }
            // With a coupon, the price hint shows the platform or base-price label; without one it
            // shows the coupon text, which defaults to 券后.
            tv_item_norm_goods_price_remind.setText(norm_goods_price_base_label);
            goodsLabelshow.addAll(goodsLabels);

            //优惠券标签添加
            NormGoodsBean.GoodsLabel couponLabelItem = new NormGoodsBean.GoodsLabel();
            couponLabelItem.setType("goodsCoupon");
            couponLabelItem.setVal(PriceFormatter.format("" + couponRangeVal));
            goodsLabelshow.add(couponLabelItem);

            // Coupon chip estimate: a 20 dp fixed part, 7 dp per character of the formatted value,
            // and 8 dp of padding.
            int couponLabelWidth = DensityUtil.dp2px(20.0) + couponLabelItem.getVal().length() * DensityUtil.dp2px(7.0) + DensityUtil.dp2px(8.0);//容器宽度
            tagViewWidth = tagViewWidth + couponLabelWidth;
            totalWidth = tagViewWidth;

        } else {
            for (NormGoodsBean.GoodsLabel goodsLabelItem : goodsLabels) {
                int goodsLabelWidth = goodsLabelItem.getVal().length() * DensityUtil.dp2px(8.0) + DensityUtil.dp2px(14.0);//容器宽度
                tagViewWidth = tagViewWidth + goodsLabelWidth;
            }
            tv_item_norm_goods_price_remind.setText(couponText);
            goodsLabelshow.addAll(goodsLabels);
            totalWidth = tagViewWidth;
        }

        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--TagViewWidth--tagBaseWidth->" + goodsTitle + "--->" + tagBaseWidth);
        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--TagViewWidth--totalWidth->" + goodsTitle + "--->" + totalWidth);
        //宽度未适配，移除缩减标签数据
        if (totalWidth > tagBaseWidth) {
            do {
                // goodsLabels points at the copy, so each pass removes one more entry from the end
                // of the same list.
                goodsLabels = goodsLabelshowTemp;
                goodsLabelshow = new ArrayList<NormGoodsBean.GoodsLabel>();
                try {
                    goodsLabels.remove(goodsLabels.size() - 1);
                } catch (Exception e) {

                }
                totalWidth = 0;
                tagViewWidth = 0;
                //检测计算
                if (couponRangeVal > 0) {//包含优惠券标签
                    //检测标签
                    for (NormGoodsBean.GoodsLabel goodsLabelItem : goodsLabels) {
                        int goodsLabelWidth = goodsLabelItem.getVal().length() * DensityUtil.dp2px(8.0) + DensityUtil.dp2px(14.0);//容器宽度
                        tagViewWidth = tagViewWidth + goodsLabelWidth;
                    }
                    tv_item_norm_goods_price_remind.setText(norm_goods_price_base_label);
                    goodsLabelshow.addAll(goodsLabels);

                    //优惠券标签添加
                    NormGoodsBean.GoodsLabel couponLabelItem = new NormGoodsBean.GoodsLabel();
                    couponLabelItem.setType("goodsCoupon");
                    couponLabelItem.setVal(PriceFormatter.format("" + couponRangeVal));
                    goodsLabelshow.add(couponLabelItem);

                    int couponLabelWidth = DensityUtil.dp2px(20.0) + couponLabelItem.getVal().length() * DensityUtil.dp2px(7.0) + DensityUtil.dp2px(8.0);//容器宽度
                    tagViewWidth = tagViewWidth + couponLabelWidth;

                    totalWidth = tagViewWidth;
                } else {
                    for (NormGoodsBean.GoodsLabel goodsLabelItem : goodsLabels) {
                        int goodsLabelWidth = goodsLabelItem.getVal().length() * DensityUtil.dp2px(8.0) + DensityUtil.dp2px(14.0);//容器宽度
                        tagViewWidth = tagViewWidth + goodsLabelWidth;
                    }
                    tv_item_norm_goods_price_remind.setText(couponText);
                    goodsLabelshow.addAll(goodsLabels);

                    totalWidth = tagViewWidth;
                }
            } while (totalWidth > tagBaseWidth);
        }
        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--TagViewWidth--tagBaseWidth->" + goodsTitle + "--->" + tagBaseWidth);
        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--TagViewWidth--totalWidth->" + goodsTitle + "--->" + totalWidth);
        // Hides the tag container when there are neither labels nor a coupon chip to show.
        if (goodsLabelshow != null && goodsLabelshow.size() > 0) {
            cts_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<NormGoodsBean.GoodsLabel>(goodsLabelshow) {
                @Override
                public View getView(FlowLayout holder, int position, NormGoodsBean.GoodsLabel goodsLabel) {
                    return createGoodsLabelView(holder, goodsLabel);
                }
            });
        } else {
            cts_item_norm_goods_tag_base.setVisibility(View.GONE);
        }


        ///////销量/////////////////////////////////////////////////////////////////////////////////
        String saleNumText = goods.getBaseSaleNumText();
        // When the text is empty, the hint shows the layout's default text.
        if (!TextUtils.isEmpty(saleNumText)) {
            tv_item_norm_goods_sale_num_remind.setText(saleNumText);
        } else {
            tv_item_norm_goods_sale_num_remind.setText(R.string.norm_goods_sale_num_remind);
        }
        // formatCount runs first, then format formats its result.
        String saleCountStr = PriceFormatter.formatCount("" + goods.getSell_num());
        saleCountStr = PriceFormatter.format(saleCountStr);
        tv_item_norm_goods_sale_num.setText(saleCountStr);

        ///////评价/////////////////////////////////////////////////////////////////////////////////
        String comment = goods.getComment();
        // Hidden first, so an item without comment text does not show the previous row's
        // evaluation.
        linear_item_norm_goods_eva_base.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(comment)) {
            linear_item_norm_goods_eva_base.setVisibility(View.VISIBLE);
            tv_item_norm_goods_eva.setText(comment);
        }

        // The overlays are bound after the goods fields, and each method resets its own views
        // before deciding what to show.
        bindGiftTag();
        bindActTag();
    }

    /**
     * 红包标签
     */
    private void bindGiftTag() {

        // Reset so that a row reused from an item with a red packet hides the tag when this item
        // has none.
        relative_item_norm_goods_gift_tag_base.setVisibility(View.GONE);

        double giftValue = goods.getRed_packet();
        if (giftValue > 0) {
            relative_item_norm_goods_gift_tag_base.setVisibility(View.VISIBLE);
            // Clears the previous icon before the new load starts. The icon stays empty when the
            // bean has no red-packet image.
            img_item_norm_goods_gift_tag.setImageDrawable(null);

            String giftImgHttp = "";
            NormGoodsBean.SmallLabelBean smallLabelBean = goods.getRed_packet_img();
            if (smallLabelBean != null) {
                giftImgHttp = smallLabelBean.getImg();
                ImageLoader.load(context, giftImgHttp, img_item_norm_goods_gift_tag);
            }

            // The amount is shown as format of the double's string form.
            tv_item_norm_goods_gift_value.setText(PriceFormatter.format("" + giftValue));
        } else {
            relative_item_norm_goods_gift_tag_base.setVisibility(View.GONE);
        }
    }

    /**
     * 活动标签
     */
    private void bindActTag() {

        // All three activity views start hidden; with neither a normal nor a small label they stay
        // that way.
        relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
        img_item_norm_goods_act_tag.setVisibility(View.GONE);
        linear_item_norm_goods_act_tag_content_base.setVisibility(View.GONE);
        NormGoodsBean.NormalLabelBean normalLabelBean = goods.getNormal_label();
        NormGoodsBean.SmallLabelBean smallLabelBean = goods.getSmall_label();
        String actTagHttp;
        int leftPadding = 0;   //左侧距离父组件左侧距离
        int rightPadding = 0;   //右侧距离父组件右侧距离
        int bottomPadding = 0;   //底部距离父组件底部距离
        int topPadding = 0;   //顶部距离父组件顶部距离


        String actTagLink = goods.getNormal_label_text();

        // A normal label takes precedence; the small label is only used when there is no normal
        // label.
        if (normalLabelBean != null) {//大标签
            List<Integer> margins = normalLabelBean.getMargin();
            // Margins are read in the order top, left, bottom, right. If the list is shorter or
            // null, the values not yet reached stay 0.
            try {
                topPadding = margins.get(0);
                leftPadding = margins.get(1);
                bottomPadding = margins.get(2);
                rightPadding = margins.get(3);
            } catch (Exception e) {

            }


            //标签图片实际高度
            int actTagHeight = normalLabelBean.getHeight() - topPadding;
            //底部距离父组件底部边距
            actTagHeight = actTagHeight + bottomPadding;
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsActTag-contentHeight->" + actTagHeight);
            //标签图片实际宽度
            int actTagWidth = normalLabelBean.getWidth();
            //标签宽度放大比例:容器宽度/标签宽度
            float actTagScale = (picSize * 1.0f / actTagWidth);
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsActTag-customColumnWidth-mul->" + picSize + "x" + actTagScale);
            //标签图片实际放大高度
            float actTagZoomHeight = actTagHeight * actTagScale;
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsActTag-afterContentHeight->" + actTagZoomHeight);
            // The text strip's height is the label height minus its top margin plus its bottom
            // margin, scaled by picSize / label width. For example, picSize 525 and width 350 give
            // a scale of 1.5. A height of 100 with top 20 and bottom 10 then gives (100 - 20 + 10)
            // * 1.5 = 135 px.
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) linear_item_norm_goods_act_tag_content_base.getLayoutParams();
            contentParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            contentParams.height = (int) actTagZoomHeight;
            linear_item_norm_goods_act_tag_content_base.setLayoutParams(contentParams);

            //标签容器左右占位符
            if (leftPadding == 0 && rightPadding == 0) {//无左右边距
                // Spacer views fill the sides that have no margin, and a side with a margin gets
                // scaled padding instead. Example: left 0 and right 20 at scale 1.5 show the left
                // spacer, hide the right one and pad 30 px on the right.
                v_item_norm_goods_act_tag_left.setVisibility(View.VISIBLE);
                v_item_norm_goods_act_tag_right.setVisibility(View.VISIBLE);
                linear_item_norm_goods_act_tag_content_base.setPadding(0, 0, 0, 0);
            } else if (leftPadding == 0) {//存在右侧边距
                //左侧占位符
                v_item_norm_goods_act_tag_left.setVisibility(View.VISIBLE);
                //右侧占位符
                v_item_norm_goods_act_tag_right.setVisibility(View.GONE);
                //设置右侧内边距
                linear_item_norm_goods_act_tag_content_base.setPadding(0, 0, (int) (rightPadding * actTagScale), 0);
            } else if (rightPadding == 0) {
                //左侧占位符
                v_item_norm_goods_act_tag_left.setVisibility(View.GONE);
                //右侧占位符
                v_item_norm_goods_act_tag_right.setVisibility(View.VISIBLE);
                //设置左侧内边距
                linear_item_norm_goods_act_tag_content_base.setPadding((int) (leftPadding * actTagScale), 0, 0, 0);
            } else {
                // Both margins are set: no spacers are shown, and both sides are padded by their
                // scaled margins.
                v_item_norm_goods_act_tag_left.setVisibility(View.GONE);
                v_item_norm_goods_act_tag_right.setVisibility(View.GONE);
                linear_item_norm_goods_act_tag_content_base.setPadding((int) (leftPadding * actTagScale), 0, (int) (rightPadding * actTagScale), 0);
            }

            //标签图片
            actTagHttp = normalLabelBean.getImg();
            // The image container is shown only when the label has an image URL; otherwise both
            // the container and the image stay hidden.
            if (!TextUtils.isEmpty(actTagHttp)) {
                relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
                img_item_norm_goods_act_tag.setVisibility(View.VISIBLE);
                ImageLoader.load(context, actTagHttp, img_item_norm_goods_act_tag);
            } else {
                relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
                img_item_norm_goods_act_tag.setVisibility(View.GONE);
            }
            // The text size uses the same scale as the strip: 22 units times actTagScale, in
            // pixels, so 33 px at scale 1.5. Without text, the strip stays hidden from the reset
            // at the start of the method.
            if (!TextUtils.isEmpty(actTagLink)) {
                linear_item_norm_goods_act_tag_content_base.setVisibility(View.VISIBLE);
                tv_item_norm_goods_act_tag.setText(actTagLink);
                tv_item_norm_goods_act_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * actTagScale);
            }

        } else if (smallLabelBean != null) {//小标签
            int smallTagWidth = smallLabelBean.getWidth();
            // actTagScale is computed but not used for layout in this branch.
            float actTagScale = (DensityUtil.dp2px(120.0) / 62 * 1.0f);
            actTagScale = actTagScale * (smallTagWidth / 2);
            RelativeLayout.LayoutParams actTagParams = (RelativeLayout.LayoutParams) img_item_norm_goods_act_tag.getLayoutParams();
            // The width in dp is half the label width with integer division, so a width of 61
            // gives 30 dp; the height wraps the loaded image.
            actTagParams.width = DensityUtil.dp2px(smallTagWidth / 2);
            actTagParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            img_item_norm_goods_act_tag.setLayoutParams(actTagParams);
            actTagHttp = smallLabelBean.getImg();
            if (!TextUtils.isEmpty(actTagHttp)) {
                relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
                img_item_norm_goods_act_tag.setVisibility(View.VISIBLE);
                ImageLoader.load(context, actTagHttp, img_item_norm_goods_act_tag);
            } else {
                // Without an image URL only the container is hidden; the image view keeps the GONE
                // state set at the start of the method.
                relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one goods chip for the tag flow layout. Coupon labels use the coupon layout, with the
     * value followed by 元. Every other label uses the plain tag layout, styled by its type. An
     * empty type, or one outside normal, primary, other and goodsGif, keeps the layout's default
     * look.
     */
    private View createGoodsLabelView(ViewGroup parent, NormGoodsBean.GoodsLabel goodsLabel) {
        String tagType = goodsLabel.getType();
        View tagItemLayoutView;
        TextView tvTag;
        LayoutInflater inflater = LayoutInflater.from(context);
        tagItemLayoutView = inflater.inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);
        if ("goodsCoupon".equals(tagType)) {//优惠券标签
            tagItemLayoutView = inflater.inflate(R.layout.layout_search_modules_result_list_item_goods_tag_coupon, parent, false);

            String couponVal = goodsLabel.getVal() + "元";
            TextView tv_item_search_new_goods_tag = (TextView) tagItemLayoutView.findViewById(R.id.tv_item_search_new_goods_tag);
            tv_item_search_new_goods_tag.setText(couponVal);
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--couponVal--getMeasuredWidth->" + tv_item_search_new_goods_tag.getMeasuredWidth());
        } else {//商品标签
            tagItemLayoutView = inflater.inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);

            LinearLayout itembase = (LinearLayout) tagItemLayoutView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
            tvTag = (TextView) tagItemLayoutView.findViewById(R.id.tv_item_search_new_goods_tag);
            tvTag.setText(goodsLabel.getVal());
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvTag.getWidth());
            if (!TextUtils.isEmpty(tagType)) {
                switch (tagType) {
                    case "normal":
                        itembase.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                        break;
                    case "primary":
                        itembase.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_primary));
                        break;
                    case "other":
                        itembase.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_other));
                        break;
                    case "goodsGif":
                        itembase.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_goods_gift_bac));
                        break;
                }
            }
        }
        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView-width->" + tagItemLayoutView.getWidth());

        return tagItemLayoutView;
    }


    /**
     * Builds one title tag image scaled to 13 dp high while keeping its width-to-height ratio.
     */
    private View createTitleLabelView(ViewGroup parent, NormGoodsBean.TitleLabel titleLabel) {
        RelativeLayout tagItemLayoutView;
        LayoutInflater inflater = LayoutInflater.from(context);
        tagItemLayoutView = (RelativeLayout) inflater.inflate(R.layout.layout_search_modules_result_list_item_goods_title_tag_item, parent, false);

        UImageView img_item_search_new_goods_title_tag = (UImageView) tagItemLayoutView.findViewById(R.id.img_item_search_new_goods_title_tag);
        String img = titleLabel.getImg();
        int width = titleLabel.getWidth();
        int height = titleLabel.getHeight();
        // Width = dp2px(13) / height * width, plus 0.5, then rounded. With dp2px(13) = 39, a 52 x
        // 26 image gives 39 / 26 * 52 = 78, then 78.5, rounded to 79 px.
        int widthzoom = (int) Math.round((double) (DensityUtil.dp2px(13.0) / ((height * 1.0f))) * width + 0.5);

        // The image must sit in a LinearLayout in the inflated layout, or this cast fails. Its
        // height matches the row, while its width is fixed to the scaled value.
        LinearLayout.LayoutParams titleTagParams = (LinearLayout.LayoutParams) img_item_search_new_goods_title_tag.getLayoutParams();
        titleTagParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        titleTagParams.width = widthzoom;
        img_item_search_new_goods_title_tag.setLayoutParams(titleTagParams);

        ImageLoader.load(context, img, img_item_search_new_goods_title_tag);
        return tagItemLayoutView;
    }

    /**
     * Returns the row view stored by the constructor.
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * Storing and binding happen together. A null bean is stored but nothing is rebound, so the
     * views keep whatever the previous item left.
     */
    public void setGoods(NormGoodsBean goods) {
        this.goods = goods;
        if (null != this.goods) {
            bindGoods();
        }

    }
}
