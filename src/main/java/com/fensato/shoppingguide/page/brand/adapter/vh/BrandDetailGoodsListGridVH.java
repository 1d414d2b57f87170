/*
 * Fills one grid cell of a goods list from a BrandDetailItem: picture, title tags, title, price
 * with its caption and label, the tags under the price, sales, comment count, gift tag and
 * activity label. The constructor binds the views through ButterKnife and fixes the column width
 * once from the screen width. bindItem then stores the item and, when it carries goods, runs
 * bindGoodsInfo, which ends by calling bindRedPacket and bindActTag. Those private methods all
 * read the shared goods field, so they rely on bindItem having set it. Because holders are reused,
 * most sections first hide or reset their views and show them only when the data calls for it.
 */
package com.fensato.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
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
import com.fensato.shoppingguide.model.goods.ImgLabelBean;
import com.fensato.shoppingguide.model.goods.StrLabelBean;
import com.fensato.shoppingguide.page.brand.model.BrandDetailItem;
import com.fensato.shoppingguide.page.brand.bean.BrandDetailGoodsBean;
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
 * 功    能：品牌精选——列表——瀑布流类型商品VH
 */

public class BrandDetailGoodsListGridVH extends RecyclerView.ViewHolder {

    /**
     * 主体相关
     */
    @Bind(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    /**
     * Holds the itemView given to the constructor so getRootView can hand it out.
     */
    private View rootView;
    private BrandDetailItem item;
    /**
     * goods is replaced whenever bindItem gets a non-null item, even when that item has null
     * goods, but is left as it was for a null item. bindRedPacket and bindActTag read it without a
     * null check, so they run only from bindGoodsInfo, after the check in bindItem.
     */
    private BrandDetailGoodsBean goods;

    @Bind(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    @Bind(R.id.img_item_norm_goods_pic)
    UImageView img_item_norm_goods_pic;

    /**
     * 商品视频相关
     */
    @Bind(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;

    /**
     * 商品活动类型统一标签相关
     */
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

    /**
     * 商品优惠券礼包提示标签相关
     */
    @Bind(R.id.relative_item_norm_goods_gift_tag_base)
    RelativeLayout relative_item_norm_goods_gift_tag_base;
    @Bind(R.id.img_item_norm_goods_gift_tag)
    ImageView img_item_norm_goods_gift_tag;
    @Bind(R.id.tv_item_norm_goods_gift_value)
    TextView tv_item_norm_goods_gift_value;

    /**
     * 品牌详情-商品列表——商品信息相关
     */
    @Bind(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;
    @Bind(R.id.linear_item_norm_goods_name_base)
    LinearLayout linear_item_norm_goods_name_base;
    @Bind(R.id.linear_item_norm_goods_title_tag)
    LinearLayout linear_item_norm_goods_title_tag;
    @Bind(R.id.flow_item_norm_goods_title_tag)
    TagFlowLayout flow_item_norm_goods_title_tag;
    @Bind(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;

    @Bind(R.id.img_goods_act_tag)
    ImageView img_goods_act_tag;
    @Bind(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    @Bind(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;
    @Bind(R.id.linear_goods_price_lab_base)
    LinearLayout linear_goods_price_lab_base;
    @Bind(R.id.tv_goods_price_lab)
    TextView tv_goods_price_lab;

    @Bind(R.id.cts_item_norm_goods_tag_base)
    ConstraintLayout cts_item_norm_goods_tag_base;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;

    @Bind(R.id.tv_item_norm_goods_sale_num_remind)
    TextView tv_item_norm_goods_sale_num_remind;
    @Bind(R.id.tv_item_norm_goods_sale_num)
    TextView tv_item_norm_goods_sale_num;

    @Bind(R.id.linear_item_norm_goods_eva_base)
    LinearLayout linear_item_norm_goods_eva_base;
    @Bind(R.id.tv_item_norm_goods_eva)
    TextView tv_item_norm_goods_eva;


    /**
     * 其他
     */
    private Activity activity;
    private Context context;

    /**
     * Both values are pixels, set once in the constructor. columnWidth is the picture's side, the
     * base for the under-price tag budget and the scale reference for the activity label.
     */
    int screenWidth;
    int columnWidth;

    /**
     * activity must be non-null, because its application context is taken at once. That context
     * serves every inflation, image load and resource lookup in the holder.
     */
    public BrandDetailGoodsListGridVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;         // 获取屏幕宽度
        // Three 3.5dp gaps are taken from the screen width and the rest is split into two columns.
        // Example: on a 1080-pixel screen where dp2px(3.5) gives 10, (1080 - 30) / 2 = 525 pixels;
        // integer division drops any odd pixel.
        this.columnWidth = (screenWidth - DensityUtil.dp2px(3.5) * 3) / 2;  // 品牌详情-瀑布流商品item宽度
    }


    /**
     * 绑定item数据
     */
    public void bindItem(BrandDetailItem item) {
        // A null item, or an item without goods, binds no views, so each view keeps what the
        // previous bind put there.
        this.item = item;
        if (this.item != null) {
            this.goods = item.getGoods();
            if (this.goods != null) {
                bindGoodsInfo();
            }
        }
    }

    /**
     * 绑定商品信息
     */
    private void bindGoodsInfo() {

        // item宽高设置
        // This cast requires the picture view to sit directly in a RelativeLayout. The picture is
        // forced square at the column width.
        RelativeLayout.LayoutParams rParam = (RelativeLayout.LayoutParams) img_item_norm_goods_pic.getLayoutParams();
        rParam.height = columnWidth;
        rParam.width = columnWidth;
        img_item_norm_goods_pic.setLayoutParams(rParam);

        // Only the two top corners of the picture are rounded, each at 4dp.
        img_item_norm_goods_pic.setLeftTopRadius(DensityUtil.dp2px(4));
        img_item_norm_goods_pic.setRightTopRadius(DensityUtil.dp2px(4));

        // 商品图片
        ImageLoader.load(context, goods.getPic(), img_item_norm_goods_pic);

        // 视频标签
        linear_item_norm_goods_video_tag.setVisibility(View.GONE);

        // 标题前标签
        linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        // The title tag row is shown only for a non-empty list. Each entry becomes one image view
        // through createTitleTagView when the TagFlowLayout asks for it.
        List<ImgLabelBean> beforeTitleLables = goods.getBeforeTitleLables();
        if (beforeTitleLables != null && beforeTitleLables.size() > 0) {
            linear_item_norm_goods_title_tag.setVisibility(View.VISIBLE);
            TagAdapter titleTagAdapter = new TagAdapter<ImgLabelBean>(beforeTitleLables) {
                @Override
                public View getView(FlowLayout parent, int position, ImgLabelBean bean) {
                    return createTitleTagView(parent, bean);
                }
            };

            int titleTagWidth = 0;
            for (ImgLabelBean bean : beforeTitleLables) {
                int titleTagImgWidth = bean.getWidth();
                int titleTagImgHeight = bean.getHeight();
                // Each tag image is scaled to a 13dp height, keeping its aspect ratio, and 5dp is
                // added per tag. Example: with dp2px(13) = 39, a 60x30 label gives 39 / 30 * 60 =
                // 78, and adding 0.5 rounds it to 79; the sum then adds 15 for the gap.
                int imgNewWidth = (int) Math.round((double) (DensityUtil.dp2px(13) / (titleTagImgHeight * 1.0f)) * titleTagImgWidth + 0.5);
                titleTagWidth = imgNewWidth + DensityUtil.dp2px(5) + titleTagWidth;
            }
            flow_item_norm_goods_title_tag.setAdapter(titleTagAdapter);
        } else {
            linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        }

        // 商品标题
        String dtitle = goods.getDtitle();
        tv_item_norm_goods_name.setText(dtitle);

        // 价格
        String priceRemindText = "淘宝价";
        // priceRemindText starts from one fixed caption, switches to a second when getTmall() is
        // exactly 1, and is overridden by any non-empty getBasePriceText(). It is shown only when
        // the goods carry a coupon.
        if (goods.getTmall() == 1) {
            priceRemindText = "天猫价";
        }
        if (!TextUtils.isEmpty(goods.getBasePriceText())) {
            priceRemindText = goods.getBasePriceText();
        }

        // 价格——活动类型标签、活动类型文案
        img_goods_act_tag.setVisibility(View.GONE);
        linear_goods_price_lab_base.setVisibility(View.GONE);
        final int actLabType = goods.getBeforePriceLabelType();
        // Label types 2 and 3 show both the icon and the caption, each with its own drawable and
        // text. Type 4 shows only the caption, and any other value hides both. Both views are
        // hidden just above, so a reused holder starts clean.
        if (actLabType == 2) {
            // 抢购
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_qiang);
            tv_goods_price_lab.setText("限时抢");
        } else if (actLabType == 3) {
            // 聚划算
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_ju);
            tv_goods_price_lab.setText("限时价");
        } else if (actLabType == 4) {
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            tv_goods_price_lab.setText("历史低价");
        } else {
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.GONE);
        }

        // 券后价
        String goodsQHRemind = "券后";
        if (!TextUtils.isEmpty(goods.getBasePriceText())) {
            goodsQHRemind = goods.getBasePriceText();
        }

        // The price is the value from getJiage() turned into a string and passed through
        // PriceFormatter. A result of six characters or more, such as "199.00", gets 15sp text; a
        // shorter one, such as "9.90", gets 18sp.
        String goodsPrice = PriceFormatter.format(goods.getJiage() + "");
        tv_item_norm_goods_price.setText(goodsPrice);
        if (!TextUtils.isEmpty(goodsPrice)) {
            if (goodsPrice.length() >= 6) {
                tv_item_norm_goods_price.setTextSize(15);
            } else {
                tv_item_norm_goods_price.setTextSize(18);
            }
        }

        // 价格下方标签
        List<StrLabelBean> underPriceLabels = goods.getUnderPriceLabels() != null ? goods.getUnderPriceLabels() : new ArrayList<StrLabelBean>();
        List<StrLabelBean> newUnderPriceLabels = new ArrayList<>();
        List<StrLabelBean> tmpUnderPriceLabels = new ArrayList<>();
        // The tag row may use the column width less 10dp on each side. The widths below are
        // estimates from character counts, not measured text. Example: 525 - 2 * 30 = 465 pixels.
        int tagViewWidth = columnWidth - DensityUtil.dp2px(10) * 2;
        int tagViewNeedWidth = 0;
        double couponVal = goods.getQuanJine();
        tmpUnderPriceLabels.addAll(underPriceLabels);
        // With a positive coupon amount, a label of type goodsCoupon holding the formatted amount
        // is appended after the goods' own labels, and the caption before the price is
        // priceRemindText. Otherwise only the goods' labels are kept and the caption is
        // goodsQHRemind.
        if (couponVal > 0) {

            for (StrLabelBean bean : underPriceLabels) {
                int paddingWidth = DensityUtil.dp2px(14);
                // Each ordinary label is estimated at 8dp per character plus 14dp padding.
                // Example: with dp2px scaling by 3, a two-character label costs 2 * 24 + 42 = 90
                // pixels.
                tagViewNeedWidth = tagViewNeedWidth + bean.getVal().length() * DensityUtil.dp2px(8) + paddingWidth;
            }
            tv_item_norm_goods_price_remind.setText(priceRemindText);
            newUnderPriceLabels.addAll(underPriceLabels);
            StrLabelBean couponStrLabelBean = new StrLabelBean();
            couponStrLabelBean.setType("goodsCoupon");
            couponStrLabelBean.setVal(PriceFormatter.format(couponVal + ""));
            newUnderPriceLabels.add(couponStrLabelBean);

            int couponImgSpace = DensityUtil.dp2px(20);
            // The coupon label costs 20dp for its image, 7dp per character of the formatted amount
            // and 8dp more. Example at scale 3: an amount formatted as "5" costs 60 + 21 + 24 =
            // 105 pixels.
            tagViewNeedWidth = tagViewNeedWidth + couponImgSpace + couponStrLabelBean.getVal().length() * DensityUtil.dp2px(7) + DensityUtil.dp2px(8);

        } else {
            for (StrLabelBean bean : underPriceLabels) {
                int paddingWidth = DensityUtil.dp2px(14);
                tagViewNeedWidth = tagViewNeedWidth + bean.getVal().length() * DensityUtil.dp2px(8) + paddingWidth;
            }
            tv_item_norm_goods_price_remind.setText(goodsQHRemind);
            newUnderPriceLabels.addAll(underPriceLabels);
        }
        LogUtil.log("BrandDetailGoodsListGridVH-setGoodsTagView--TagViewWidth--tagBaseWidth->" + dtitle + "--->" + tagViewWidth);
        LogUtil.log("BrandDetailGoodsListGridVH-setGoodsTagView--TagViewWidth--totalWidth->" + dtitle + "--->" + tagViewNeedWidth);
        // While the estimate exceeds the budget, the last ordinary label is dropped and both the
        // list and the estimate are rebuilt. The coupon label is re-added on every pass, so it is
        // never dropped. Example: with a 465-pixel budget, labels of 90, 138 and 138 pixels plus a
        // 105-pixel coupon total 471; dropping the last label brings this to 333.
        if (tagViewNeedWidth > tagViewWidth) {
            do {
                newUnderPriceLabels = new ArrayList<>();
                try {
                    tmpUnderPriceLabels.remove(tmpUnderPriceLabels.size() - 1);
                } catch (Exception e) {
                }

                tagViewNeedWidth = 0;
                if (couponVal > 0) {
                    for (StrLabelBean bean : tmpUnderPriceLabels) {
                        int paddingWidth = DensityUtil.dp2px(14);
                        tagViewNeedWidth = tagViewNeedWidth + bean.getVal().length() * DensityUtil.dp2px(8) + paddingWidth;
                    }
                    tv_item_norm_goods_price_remind.setText(priceRemindText);
                    newUnderPriceLabels.addAll(tmpUnderPriceLabels);
                    StrLabelBean couponStrLabelBean = new StrLabelBean();
                    couponStrLabelBean.setType("goodsCoupon");
                    couponStrLabelBean.setVal(PriceFormatter.format(couponVal + ""));
                    newUnderPriceLabels.add(couponStrLabelBean);

                    int couponImgSpace = DensityUtil.dp2px(20);
                    tagViewNeedWidth = tagViewNeedWidth + couponImgSpace + couponStrLabelBean.getVal().length() * DensityUtil.dp2px(7) + DensityUtil.dp2px(8);

                } else {
                    for (StrLabelBean bean : tmpUnderPriceLabels) {
                        int paddingWidth = DensityUtil.dp2px(14);
                        tagViewNeedWidth = tagViewNeedWidth + bean.getVal().length() * DensityUtil.dp2px(8) + paddingWidth;
                    }
                    tv_item_norm_goods_price_remind.setText(goodsQHRemind);
                    newUnderPriceLabels.addAll(tmpUnderPriceLabels);
                }
            } while (tagViewNeedWidth > tagViewWidth);
        }
        LogUtil.log("BrandDetailGoodsListGridVH-setGoodsTagView--TagViewWidth--tagBaseWidth->" + dtitle + "--->" + tagViewWidth);
        LogUtil.log("BrandDetailGoodsListGridVH-setGoodsTagView--TagViewWidth--totalWidth->" + dtitle + "--->" + tagViewNeedWidth);
        // The list is never null here. The row is hidden only when no label is left, which cannot
        // happen while a coupon label is present.
        if (newUnderPriceLabels != null && newUnderPriceLabels.size() > 0) {
            cts_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            TagAdapter tagAdapter = new TagAdapter<StrLabelBean>(newUnderPriceLabels) {
                @Override
                public View getView(FlowLayout parent, int position, StrLabelBean bean) {
                    return createTagView(parent, bean);
                }
            };
            flowlayout_item_norm_goods_tag.setAdapter(tagAdapter);
        } else {
            cts_item_norm_goods_tag_base.setVisibility(View.GONE);
        }

        // 销量
        String saleDesc = goods.getBaseSaleNumText();
        // An empty sales caption shows the layout's caption again, not one a previous bind left in
        // place.
        if (!TextUtils.isEmpty(saleDesc)) {
            tv_item_norm_goods_sale_num_remind.setText(saleDesc);
        } else {
            tv_item_norm_goods_sale_num_remind.setText(R.string.norm_goods_sale_num_remind);
        }
        // Sales come from getXiaoliang() as text and pass through PriceFormatter.formatCount and
        // then PriceFormatter.format before display.
        String saleNum = goods.getXiaoliang() + "";
        saleNum = PriceFormatter.formatCount(saleNum);
        tv_item_norm_goods_sale_num.setText(PriceFormatter.format(saleNum));

        // 评论
        String evaNum = goods.getComments();
        linear_item_norm_goods_eva_base.setVisibility(View.GONE);
        // The comment block is hidden first and shown only for a non-empty comment string, which
        // is displayed as it is.
        if (!TextUtils.isEmpty(evaNum)) {
            linear_item_norm_goods_eva_base.setVisibility(View.VISIBLE);
            tv_item_norm_goods_eva.setText(evaNum);
        }

        // 商品优惠券礼包提示标签相关
        bindRedPacket();

        // 商品活动类型统一标签相关
        bindActTag();
    }

    /**
     * Runs from bindGoodsInfo, so goods is non-null here. The amount is shown as
     * PriceFormatter.format applied to its double value turned into a string.
     */
    private void bindRedPacket() {
        // The gift tag is shown only for a positive red packet amount. Its icon is loaded only
        // when an image URL is present, so it is cleared first.
        relative_item_norm_goods_gift_tag_base.setVisibility(View.GONE);
        final double redPacket = goods.getRedPacket();
        if (redPacket > 0) {
            relative_item_norm_goods_gift_tag_base.setVisibility(View.VISIBLE);
            img_item_norm_goods_gift_tag.setImageDrawable(null);
            ImgLabelBean redPacketImgLabelBean = goods.getRedPacketImg();
            if (redPacketImgLabelBean != null) {
                String url = redPacketImgLabelBean.getImg();
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.load(context, url, img_item_norm_goods_gift_tag);
                }
            }
            tv_item_norm_goods_gift_value.setText(PriceFormatter.format(redPacket + ""));
        } else {
            relative_item_norm_goods_gift_tag_base.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the activity label over the picture. A non-null normal label takes precedence and is
     * laid out with margins and text scaled to the column. Only when it is null is the small label
     * used, as a bare image. Everything starts hidden, and with neither label it stays hidden.
     */
    private void bindActTag() {
        // 商品活动类型统一标签相关
        relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
        img_item_norm_goods_act_tag.setVisibility(View.GONE);
        linear_item_norm_goods_act_tag_content_base.setVisibility(View.GONE);
        ImgLabelBean normLabel = goods.getNormalLabel();
        ImgLabelBean smallLabel = goods.getSmallLabel();
        String actTagTitle = goods.getNormalLabelText();
        if (normLabel != null) {
            List<Integer> margin = normLabel.getMargin();
            int marginleft = 0;
            int marginRight = 0;
            int marginTop = 0;
            int marginBottom = 0;
            try {
                // Margins are read in the order top, left, bottom, right. A null or short list
                // stops at the first missing index and leaves the rest at 0, so a two-element list
                // sets only top and left.
                marginTop = margin.get(0);
                marginleft = margin.get(1);
                marginBottom = margin.get(2);
                marginRight = margin.get(3);
            } catch (Exception e) {

            }
            int actTagTabHeight = normLabel.getHeight();
            int actTabWidth = normLabel.getWidth();
            // The text strip's height in label units is the label height less its top margin plus
            // its bottom margin. It is then scaled by columnWidth over the label width. Example:
            // height 100, top 70, bottom 0 and width 350 in a 525-pixel column give 30 * 1.5 = 45
            // pixels.
            int contentHeight = (actTagTabHeight - marginTop) + marginBottom;
            LogUtil.log("BrandDetailGoodsListGridVH-setGoodsActTag-contentHeight->" + contentHeight);

            float customColumnWidthdiv = (float) columnWidth / (actTabWidth * 1.0f);
            LogUtil.log("BrandDetailGoodsListGridVH-setGoodsActTag-customColumnWidth-mul->" + columnWidth + "x" + customColumnWidthdiv);
            float afterContentHeight = contentHeight * customColumnWidthdiv;
            LogUtil.log("BrandDetailGoodsListGridVH-setGoodsActTag-afterContentHeight->" + afterContentHeight);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) linear_item_norm_goods_act_tag_content_base.getLayoutParams();
            // -1 is MATCH_PARENT, so the strip spans the full width; the cast needs the strip's
            // parent to be a RelativeLayout.
            layoutParams1.width = -1;
            layoutParams1.height = (int) afterContentHeight;
            linear_item_norm_goods_act_tag_content_base.setLayoutParams(layoutParams1);
            // A side spacer is shown only where that side's margin is 0. A non-zero margin becomes
            // padding on that side, scaled like the height; for example, a left margin of 20 at
            // scale 1.5 gives 30 pixels.
            if (marginleft == 0 && marginRight == 0) {
                v_item_norm_goods_act_tag_left.setVisibility(View.VISIBLE);
                v_item_norm_goods_act_tag_right.setVisibility(View.VISIBLE);
                linear_item_norm_goods_act_tag_content_base.setPadding(0, 0, 0, 0);
            } else if (marginleft == 0) {
                v_item_norm_goods_act_tag_left.setVisibility(View.VISIBLE);
                v_item_norm_goods_act_tag_right.setVisibility(View.GONE);
                linear_item_norm_goods_act_tag_content_base.setPadding(0, 0, (int) (marginRight * customColumnWidthdiv), 0);
            } else if (marginRight == 0) {
                v_item_norm_goods_act_tag_left.setVisibility(View.GONE);
                v_item_norm_goods_act_tag_right.setVisibility(View.VISIBLE);
                linear_item_norm_goods_act_tag_content_base.setPadding((int) (marginleft * customColumnWidthdiv), 0, 0, 0);
            } else {
                v_item_norm_goods_act_tag_left.setVisibility(View.GONE);
                v_item_norm_goods_act_tag_right.setVisibility(View.GONE);
                linear_item_norm_goods_act_tag_content_base.setPadding((int) (marginleft * customColumnWidthdiv), 0, (int) (marginRight * customColumnWidthdiv), 0);
            }

            // The value from getImg() is loaded as an image. The label frame and its image appear
            // only when that value is non-empty.
            String actTagColor = normLabel.getImg();
            if (!TextUtils.isEmpty(actTagColor)) {
                relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
                img_item_norm_goods_act_tag.setVisibility(View.VISIBLE);
                ImageLoader.load(context, actTagColor, img_item_norm_goods_act_tag);
            } else {
                relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
                img_item_norm_goods_act_tag.setVisibility(View.GONE);
            }

            // Without text the strip stays hidden from the reset above. The text size is 22 label
            // units scaled to pixels, for example 22 * 1.5 = 33 pixels at the example scale.
            if (!TextUtils.isEmpty(actTagTitle)) {
                linear_item_norm_goods_act_tag_content_base.setVisibility(View.VISIBLE);
                tv_item_norm_goods_act_tag.setText(actTagTitle);
                tv_item_norm_goods_act_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * customColumnWidthdiv);
            }
        } else if (smallLabel != null) {
            // smallLabel
            int act6x5tagImgWidth = smallLabel.getWidth();
            int imgOriginalWidth = DensityUtil.dp2px(120);
            int imgOriginalHeight = 62;
            float widthCustomColumnWidthdiv = imgOriginalWidth / imgOriginalHeight * 1.0f;  // 获取原始宽高比例
            float newActTagHeight = widthCustomColumnWidthdiv * (act6x5tagImgWidth / 2);
            RelativeLayout.LayoutParams act6x5tagLayoutParams = (RelativeLayout.LayoutParams) img_item_norm_goods_act_tag.getLayoutParams();
            // The small label is sized from half its stated width, halved in integer arithmetic
            // before dp2px, so a width of 75 becomes dp2px(37). Its height wraps the loaded image.
            act6x5tagLayoutParams.width = DensityUtil.dp2px(act6x5tagImgWidth / 2);
            act6x5tagLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            img_item_norm_goods_act_tag.setLayoutParams(act6x5tagLayoutParams);

            String actTag6x5Img = smallLabel.getImg();
            if (!TextUtils.isEmpty(actTag6x5Img)) {
                relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
                img_item_norm_goods_act_tag.setVisibility(View.VISIBLE);
                ImageLoader.load(context, actTag6x5Img, img_item_norm_goods_act_tag);
            } else {
                // Without an image URL only the frame is hidden; the image view is already GONE
                // from the reset at the top of this method.
                relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds one under-price tag view for the TagAdapter. The coupon label built in bindGoodsInfo
     * is recognised by its type goodsCoupon, which must match the string set there. It gets the
     * coupon layout with 元 appended to its value.
     */
    private View createTagView(ViewGroup parent, StrLabelBean bean) {
        View tagParentView;
        String tagType = bean.getType();
        LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);
        if ("goodsCoupon".equals(tagType)) {
            tagParentView = LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_tag_coupon, parent, false);
            String couponVal = bean.getVal() + "元";
            TextView couponValTV = (TextView) tagParentView.findViewById(R.id.tv_item_search_new_goods_tag);
            couponValTV.setText(couponVal);
            LogUtil.log("BrandDetailGoodsListGridVH-setGoodsTagView--couponVal--getMeasuredWidth->" + couponValTV.getMeasuredWidth());
        } else {
            tagParentView = LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);
            LinearLayout linearTagBac = (LinearLayout) tagParentView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
            TextView tvTagVal = (TextView) tagParentView.findViewById(R.id.tv_item_search_new_goods_tag);
            tvTagVal.setText(bean.getVal());

            int tvTagWidth = tvTagVal.getWidth();
            LogUtil.log("BrandDetailGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvTagWidth);

            // Ordinary labels are styled by type: primary, normal, other and goodsGif each get
            // their own background and text colour. An empty or unknown type keeps the layout's
            // default look.
            if (!TextUtils.isEmpty(tagType)) {
                switch (tagType) {
                    case "primary":
                        linearTagBac.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                        tvTagVal.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_primary));
                        break;
                    case "normal":
                        linearTagBac.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                        tvTagVal.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                        break;
                    case "other":
                        linearTagBac.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                        tvTagVal.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_other));
                        break;
                    case "goodsGif":
                        linearTagBac.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                        tvTagVal.setTextColor(context.getResources().getColor(R.color.color_goods_gift_bac));
                        break;
                }
            }
        }
        LogUtil.log("BrandDetailGoodsListGridVH-setGoodsTagView-width->" + tagParentView.getWidth());
        return tagParentView;
    }

    /**
     * Builds one title tag image view, filling the parent's height. Its width uses the same
     * 13dp-height formula as the sum in bindGoodsInfo, so the two agree only while both formulas
     * match.
     */
    private View createTitleTagView(ViewGroup parent, ImgLabelBean imgLabelBean) {
        RelativeLayout tagParentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_title_tag_item, parent, false);
        UImageView tagImageView = (UImageView) tagParentView.findViewById(R.id.img_item_search_new_goods_title_tag);
        String titleTagImg = imgLabelBean.getImg();
        int titleTagImgWidth = imgLabelBean.getWidth();
        int titleTagImgHeight = imgLabelBean.getHeight();
        int imgNewWidth = (int) Math.round((double) (DensityUtil.dp2px(13) / (titleTagImgHeight * 1.0f)) * titleTagImgWidth + 0.5);
        // The cast needs the image's parent in this layout to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tagImageView.getLayoutParams();
        linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.width = imgNewWidth;
        tagImageView.setLayoutParams(linearParams);
        ImageLoader.load(context, titleTagImg, tagImageView);
        return tagParentView;
    }

    /**
     * @return 获取根布局
     */
    public View getRootView() {
        // Returns the item view passed to the constructor, the same view as itemView.
        return rootView;
    }
}
