/*
 * Fills one half-screen-wide grid cell from an MGoodsData item, either as a plain activity banner
 * or as a full goods card. The constructor binds the views through ButterKnife and fixes the
 * column width at half the screen width. bindData stores the item and, if it is non-null, runs
 * bindGoodsInfo, which picks the mode and then calls bindTags, bindGiftTag and bindActTag in turn.
 * All of these read the shared goodsData and columnWidth fields, so they only work after bindData
 * has set an item. The branches set visibilities both ways, so a recycled holder does not keep its
 * previous item's state.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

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
import com.fensato.shoppingguide.page.index.home.bean.MGoodsData;
import com.fensato.shoppingguide.ui.widget.pic.UImageView;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.format.PriceFormatter;
import com.fensato.shoppingguide.util.picload.ImageLoader;
import com.fensato.shoppingguide.util.picload.PicUrlUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页精选模块商品Item
 */
public class HomeModuleGoodsStaggeredGridVH extends RecyclerView.ViewHolder {

    /**
     * The fields stay package-private because the binder class in this package assigns them
     * directly; ButterKnife.bind in the constructor fills them before any bind method runs.
     */
    @Bind(R.id.relative_item_home_goods_base)
    RelativeLayout relative_item_home_goods_base;
    @Bind(R.id.linear_item_home_goods_info_base)
    LinearLayout linear_item_home_goods_info_base;
    @Bind(R.id.relative_item_home_goods_pic_base)
    RelativeLayout relative_item_home_goods_pic_base;
    @Bind(R.id.image_item_home_goods_pic)
    UImageView image_item_home_goods_pic;

    @Bind(R.id.linear_item_home_goods_name_base)
    LinearLayout linear_item_home_goods_name_base;
    @Bind(R.id.img_item_home_goods_is_tb)
    ImageView img_item_home_goods_is_tb;
    @Bind(R.id.tv_item_home_goods_name)
    TextView tv_item_home_goods_name;

    @Bind(R.id.linear_item_home_goods_tag_base)
    LinearLayout linear_item_home_goods_tag_base;
    @Bind(R.id.linear_item_home_goods_coupon_base)
    LinearLayout linear_item_home_goods_coupon_base;
    @Bind(R.id.tv_item_home_goods_coupon_value)
    TextView tv_item_home_goods_coupon_value;
    @Bind(R.id.tv_item_home_goods_coupon_unit)
    TextView tv_item_home_goods_coupon_unit;
    @Bind(R.id.flowlayout_item_home_goods_tag)
    TagFlowLayout flowlayout_item_home_goods_tag;

    @Bind(R.id.tv_item_home_goods_price_remind)
    TextView tv_item_home_goods_price_remind;
    @Bind(R.id.tv_item_home_goods_price_money_flag)
    TextView tv_item_home_goods_price_money_flag;
    @Bind(R.id.tv_item_home_goods_price)
    TextView tv_item_home_goods_price;
    @Bind(R.id.linear_item_home_goods_sale_base1)
    LinearLayout linear_item_home_goods_sale_base1;
    @Bind(R.id.tv_item_home_goods_sale_remind1)
    TextView tv_item_home_goods_sale_remind1;
    @Bind(R.id.tv_item_home_goods_sale_num1)
    TextView tv_item_home_goods_sale_num1;
    @Bind(R.id.linear_item_home_goods_original_sale_base)
    LinearLayout linear_item_home_goods_original_sale_base;
    @Bind(R.id.linear_item_home_goods_original_base)
    LinearLayout linear_item_home_goods_original_base;
    @Bind(R.id.tv_item_home_goods_original_remind)
    TextView tv_item_home_goods_original_remind;
    @Bind(R.id.tv_item_home_goods_original_price)
    TextView tv_item_home_goods_original_price;
    @Bind(R.id.linear_item_home_goods_sale_base)
    LinearLayout linear_item_home_goods_sale_base;
    @Bind(R.id.tv_item_home_goods_sale_remind)
    TextView tv_item_home_goods_sale_remind;
    @Bind(R.id.tv_item_home_goods_sale_num)
    TextView tv_item_home_goods_sale_num;

    @Bind(R.id.linear_item_home_act_base)
    LinearLayout linear_item_home_act_base;
    @Bind(R.id.img_item_home_act)
    UImageView img_item_home_act;

    @Bind(R.id.relative_item_norm_goods_act_tag_base)
    RelativeLayout relative_item_norm_goods_act_tag_base;
    @Bind(R.id.img_item_norm_goods_act_tag)
    ImageView img_item_norm_goods_act_tag;
    @Bind(R.id.linear_item_norm_goods_act_tag_content_base)
    LinearLayout linear_item_norm_goods_act_tag_content_base;
    @Bind(R.id.v_item_norm_goods_act_tag_left)
    View v_item_norm_goods_act_tag_left;
    @Bind(R.id.v_item_norm_goods_act_tag_right)
    View v_item_norm_goods_act_tag_right;
    @Bind(R.id.tv_item_norm_goods_act_tag)
    TextView tv_item_norm_goods_act_tag;

    @Bind(R.id.relative_item_norm_goods_gift_tag_base)
    RelativeLayout relative_item_norm_goods_gift_tag_base;
    @Bind(R.id.img_item_norm_goods_gift_tag)
    ImageView img_item_norm_goods_gift_tag;
    @Bind(R.id.tv_item_norm_goods_gift_value)
    TextView tv_item_norm_goods_gift_value;

    /**
     * Used only to reach the application context, which is what the image loader and the tag
     * inflater receive.
     */
    private Activity activity;
    /**
     * Hides ViewHolder's own itemView field; both refer to the same view passed to the
     * constructor.
     */
    private View itemView;
    private Context context;
    int screenWidth;
    /**
     * Square picture size, and the pixel width that label coordinates are scaled against in
     * bindActTag.
     */
    int columnWidth;
    /**
     * The item of the current bind; it is replaced on every bindData call and read by all of the
     * private bind methods.
     */
    private MGoodsData goodsData;

    /**
     * Views are bound first so the fields are filled before anything touches them. The activity
     * must be non-null, because its application context is read right away.
     */
    public HomeModuleGoodsStaggeredGridVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The dp2px(0) term subtracts no gap, so on a 1080 px screen each column is 540 px.
        columnWidth = (screenWidth - DensityUtil.dp2px(0)) / 2;
    }

    /**
     * The item's id picks the mode: -100 marks an activity entry that shows only a banner image,
     * and any other id gets a goods card.
     */
    private void bindGoodsInfo() {
        if (goodsData.getId() == -100) {   // 精选模块活动Item
            relative_item_home_goods_base.setVisibility(View.GONE);
            linear_item_home_act_base.setVisibility(View.VISIBLE);
            String topActImg = goodsData.getPic();
            // The banner has all four corners rounded by 4 dp, while the goods picture below
            // rounds only its top two.
            img_item_home_act.setAllRadius(DensityUtil.dp2px(4));
            ImageLoader.loadWithHolder(context, R.drawable.holder_goods, topActImg, img_item_home_act);
        } else {
            relative_item_home_goods_base.setVisibility(View.VISIBLE);
            linear_item_home_act_base.setVisibility(View.GONE);
            /**
             * 设置图片位置
             */
            RelativeLayout.LayoutParams picLayoutParams = (RelativeLayout.LayoutParams) image_item_home_goods_pic.getLayoutParams();
            // The picture is forced square at the column width, whatever the proportions of the
            // source image.
            picLayoutParams.height = columnWidth;
            picLayoutParams.width = columnWidth;
            /**
             * 设置父布局大小
             */
            image_item_home_goods_pic.setLayoutParams(picLayoutParams);
            // The container gets the same params object, so it takes the same square size.
            relative_item_home_goods_pic_base.setLayoutParams(picLayoutParams);
            String picUrl = goodsData.getPic();
            picUrl = PicUrlUtil.getSizedUrl(picUrl, PicUrlUtil.DEFAULT_SIZE);
            // 设置加载圆角图片
            image_item_home_goods_pic.setRightTopRadius(DensityUtil.dp2px(4));
            image_item_home_goods_pic.setLeftTopRadius(DensityUtil.dp2px(4));
            ImageLoader.loadWithHolder(context, R.drawable.holder_goods, picUrl, image_item_home_goods_pic);
            /**
             * 商品详情设置
             */
            img_item_home_goods_is_tb.setVisibility(View.GONE);
            // The caption falls back in steps: 淘宝 by default, 天猫 when tmall is 1, and a non-empty
            // basePrice overrides both. For example, tmall 1 with an empty basePrice gives 天猫.
            String priceTypeName = "淘宝";
            // 1 => 天猫    其它 =>  淘宝
            if (goodsData.getTmall() == 1) {
                priceTypeName = "天猫";
                img_item_home_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
            } else {
                img_item_home_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
            }
            // 处理价格说明
            if (!TextUtils.isEmpty(goodsData.getBasePrice())) {
                priceTypeName = goodsData.getBasePrice();
            }
            // The coupon caption is 券后 unless basePriceText is non-empty.
            String priceTypeRemind = "券后";
            if (!TextUtils.isEmpty(goodsData.getBasePriceText())) {
                priceTypeRemind = goodsData.getBasePriceText();
            }
            /**
             * 设置商品名称
             */
            String title = goodsData.getDtitle();
            tv_item_home_goods_name.setText(title);
            double originalPrice = goodsData.getYuanjia();
            double couponValue = goodsData.getQuanJine();
            // An exact compare with zero picks the layout. With no coupon, the standalone sale row
            // shows, captioned with the store name. With a coupon, the coupon box shows along with
            // the original-price row. Both branches set all three rows, so a recycled cell never
            // shows both sale rows.
            if (couponValue == 0) {
                tv_item_home_goods_price_remind.setText(priceTypeName);
                linear_item_home_goods_coupon_base.setVisibility(View.GONE);
                linear_item_home_goods_sale_base1.setVisibility(View.VISIBLE);
                linear_item_home_goods_original_sale_base.setVisibility(View.GONE);
            } else {
                tv_item_home_goods_price_remind.setText(priceTypeRemind);
                linear_item_home_goods_coupon_base.setVisibility(View.VISIBLE);
                linear_item_home_goods_sale_base1.setVisibility(View.GONE);
                linear_item_home_goods_original_sale_base.setVisibility(View.VISIBLE);
                // String concatenation turns the double into Java's own text, for example 5.0
                // becomes "5.0", before PriceFormatter sees it.
                tv_item_home_goods_coupon_value.setText(PriceFormatter.format("" + couponValue));
            }
            /**
             * 设置标签
             */
            bindTags(goodsData.getFashionTag());
            String price = PriceFormatter.format("" + goodsData.getJiage());
            tv_item_home_goods_price.setText(price);
            // The original-price row reuses the store caption, for example 天猫 next to the original
            // price.
            tv_item_home_goods_original_remind.setText(priceTypeName);
            tv_item_home_goods_original_price.setText(PriceFormatter.format("" + originalPrice));
            String saleNumText = goodsData.getBaseSaleNumText();
            // An empty sale text puts back the layout's caption on both sale labels.
            if (!TextUtils.isEmpty(saleNumText)) {
                tv_item_home_goods_sale_remind1.setText(saleNumText);
                tv_item_home_goods_sale_remind.setText(saleNumText);
            } else {
                tv_item_home_goods_sale_remind1.setText(R.string.home_sale_remind);
                tv_item_home_goods_sale_remind.setText(R.string.home_sale_remind);
            }
            /**
             * 设置销量
             */
            String xiaoliang = "" + goodsData.getXiaoliang();
            // Sales are formatted twice: first by formatCount, then by format on that
            // result.
            xiaoliang = PriceFormatter.formatCount(xiaoliang);
            xiaoliang = PriceFormatter.format(xiaoliang);
            tv_item_home_goods_sale_num1.setText(xiaoliang);
            tv_item_home_goods_sale_num.setText(xiaoliang);
            // 设置商品价格字体大小
            if (!TextUtils.isEmpty(price)) {
                // Text length, not value, picks the size: a 5-character price text gets 18 and a
                // 6-character one gets 15. This setTextSize overload takes sp units.
                if (price.length() >= 6) {
                    tv_item_home_goods_price.setTextSize(15);
                } else {
                    tv_item_home_goods_price.setTextSize(18);
                }
            }
            // 绑定礼金图片和金额
            bindGiftTag();
            // 绑定活动图片和说明
            bindActTag();
        }
    }

    // 绑定礼金图片和金额
    private void bindGiftTag() {
        // The gift group is hidden first and then shown only for a red-packet amount above zero; a
        // zero or negative amount leaves it hidden.
        relative_item_norm_goods_gift_tag_base.setVisibility(View.GONE);
        // 红包
        double giftValue = goodsData.getRed_packet();
        if (giftValue > 0) {
            relative_item_norm_goods_gift_tag_base.setVisibility(View.VISIBLE);
            tv_item_norm_goods_gift_value.setText(PriceFormatter.format("" + giftValue));
        } else {
            relative_item_norm_goods_gift_tag_base.setVisibility(View.GONE);
        }
    }

    // 绑定活动图片和说明
    private void bindActTag() {
        // Both overlay parts start hidden, so a recycled cell without labels shows neither. A
        // normal label wins over a small label, and when both are null nothing more is done.
        relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
        linear_item_norm_goods_act_tag_content_base.setVisibility(View.GONE);
        MGoodsData.NormalLabelBean normalLabel = goodsData.getNormalLabel();
        MGoodsData.SmallLabelBean smallLabel = goodsData.getSmallLabel();
        String normalLabelText = goodsData.getNormalLabelText();
        LogUtil.log("HomeModuleGoodsStaggeredGridVH-setGoodsActTag-normalLabelText->/\n" + goodsData.getDtitle() + "/\n" + normalLabelText);
        // 优先显示普通标签，没有普通标签在显示角标
        if (normalLabel != null) {
            List<Integer> margin = normalLabel.getMargin();
            int top = 0, left = 0, bottom = 0, right = 0;
            // Margins are read in the order top, left, bottom, right. A shorter list stops at the
            // first missing index and a null list stops at once, so every value not read stays 0;
            // for example, [6, 0, 0] leaves right at 0.
            try {
                top = margin.get(0);
                left = margin.get(1);
                bottom = margin.get(2);
                right = margin.get(3);
            } catch (Exception ex) {
                // 边距不完整时保留已读取的值
            }
            int height = normalLabel.getHeight();
            int width = normalLabel.getWidth();
            // Strip height in label units is the label height minus the top margin plus the bottom
            // margin, for example 60 - 6 + 0 = 54.
            int customContentHeight = (height - top) + bottom;
            LogUtil.log("HomeModuleGoodsStaggeredGridVH-setGoodsActTag-contentHeight->" + customContentHeight);
            // Scale from label units to pixels is the column width over the label width, for
            // example 540 / 270 = 2.0; the float casts keep this from being integer division.
            float mul = ((float) columnWidth / ((float) width * 1.0f));
            LogUtil.log("HomeModuleGoodsStaggeredGridVH-setGoodsActTag-customColumnWidth-mul->" + columnWidth + "x" + mul);
            float afterContentHeight = mul * customContentHeight;
            LogUtil.log("HomeModuleGoodsStaggeredGridVH-setGoodsActTag-afterContentHeight->" + afterContentHeight);
            // 设置普通标签尺寸
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) linear_item_norm_goods_act_tag_content_base.getLayoutParams();
            contentLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Scaled strip height, e.g. 54 x 2.0 = 108 px, truncated to int.
            contentLayoutParams.height = (int) afterContentHeight;
            linear_item_norm_goods_act_tag_content_base.setLayoutParams(contentLayoutParams);
            // Side filler views stand in for a zero margin, while a non-zero margin becomes scaled
            // padding instead.
            if (left == 0 && right == 0) {
                v_item_norm_goods_act_tag_left.setVisibility(View.VISIBLE);
                v_item_norm_goods_act_tag_right.setVisibility(View.VISIBLE);
                linear_item_norm_goods_act_tag_content_base.setPadding(0, 0, 0, 0);
            } else if (left == 0) {
                v_item_norm_goods_act_tag_left.setVisibility(View.VISIBLE);
                v_item_norm_goods_act_tag_right.setVisibility(View.GONE);
                // For example, right 10 with mul 2.0 gives 20 px of right padding, and only the
                // left filler stays visible.
                linear_item_norm_goods_act_tag_content_base.setPadding(0, 0, (int) ((float) right * mul), 0);
            } else if (right == 0) {
                v_item_norm_goods_act_tag_left.setVisibility(View.GONE);
                v_item_norm_goods_act_tag_right.setVisibility(View.VISIBLE);
                linear_item_norm_goods_act_tag_content_base.setPadding((int) ((float) left * mul), 0, 0, 0);
            } else {
                v_item_norm_goods_act_tag_left.setVisibility(View.GONE);
                v_item_norm_goods_act_tag_right.setVisibility(View.GONE);
                linear_item_norm_goods_act_tag_content_base.setPadding((int) ((float) left * mul), 0, (int) ((float) right * mul), 0);
            }
            String topCornerImg = normalLabel.getImg();
            // The corner image group shows only when the label has an image URL; the content strip
            // below is switched separately by the label text.
            if (!TextUtils.isEmpty(topCornerImg)) {
                relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
                ImageLoader.load(context, topCornerImg, img_item_norm_goods_act_tag);
            } else {
                relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
            }
            // 显示内容
            if (!TextUtils.isEmpty(normalLabelText)) {
                linear_item_norm_goods_act_tag_content_base.setVisibility(View.VISIBLE);
                tv_item_norm_goods_act_tag.setText(normalLabelText);
                // The text size in pixels is 22 label units scaled, for example mul 2.0 gives 44
                // px.
                tv_item_norm_goods_act_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, mul * 11 * 2);
            } else {
                linear_item_norm_goods_act_tag_content_base.setVisibility(View.GONE);
            }
        } else if (smallLabel != null) {
            // A small label only sizes and loads the corner image; the content strip stays hidden
            // from the reset at the top of the method.
            int width = smallLabel.getWidth();
            // Integer division happens before the float cast: dp2px(120) / 62 is truncated, and
            // width / 2 is truncated too.
            float customHeight = (DensityUtil.dp2px(120) / 62 * 1.0f) * (width / 2);
            // 设置角标尺寸
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) img_item_norm_goods_act_tag.getLayoutParams();
            // The corner image is half the label width in dp; its height wraps, so it follows the
            // picture's aspect.
            contentLayoutParams.width = DensityUtil.dp2px(width / 2);
            contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            img_item_norm_goods_act_tag.setLayoutParams(contentLayoutParams);
            String topCornerImg = smallLabel.getImg();
            if (!TextUtils.isEmpty(topCornerImg)) {
                relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
                ImageLoader.load(context, topCornerImg, img_item_norm_goods_act_tag);
            } else {
                relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
            }
        }
    }

    private View createTagView(ViewGroup parent, String title) {
        // Inflated with attachToRoot false so TagFlowLayout adds the returned view itself; the
        // layout's root must be a RelativeLayout or the cast throws.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_index_home_pick_modules_goods_item_goods_tag_item, parent, false);
        LinearLayout linear_item_home_goods_tag_bac = (LinearLayout) view.findViewById(R.id.linear_item_home_goods_tag_bac);
        TextView tv_item_home_goods_tag = (TextView) view.findViewById(R.id.tv_item_home_goods_tag);
        tv_item_home_goods_tag.setText(title);
        return view;
    }

    private void bindTags(String tagStr) {
        // Old tag views are cleared first so a recycled cell keeps none; a null or empty tag
        // string leaves the strip empty.
        flowlayout_item_home_goods_tag.removeAllViews();
        if (!TextUtils.isEmpty(tagStr)) {
            List<String> tags = new ArrayList<>();
            // Splits on commas, so "a,b" gives two tags. Trailing empty pieces are dropped, so ","
            // yields an empty list and no adapter is set.
            tags = Arrays.asList(tagStr.split(","));
            if (tags != null && tags.size() > 0) {
                // TagAdapter asks getView for each tag position, and each call inflates a fresh
                // view through createTagView.
                flowlayout_item_home_goods_tag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String title) {
                        return createTagView(parent, title);
                    }
                });
            }
        }
    }

    /**
     * Entry point for each bind: a null item is stored but binds nothing, so the views keep
     * whatever the previous bind left in them.
     */
    public void bindData(MGoodsData goodsData) {
        this.goodsData = goodsData;
        if (this.goodsData != null) {
            bindGoodsInfo();
        }
    }

}
