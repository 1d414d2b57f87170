/*
 * Fills one grid cell of the goods search results from a SearchResultGoodsBean. The constructor
 * binds the item's views and derives a square column width from the screen width. setData takes
 * the goods out of a SearchItemModel and runs bindGoods, which sets the picture, title tags, name,
 * price labels, goods label row, sales and comment, then calls bindRedPacket and bindActTag. The
 * holder is reused across rows, so most sections first hide or reset their views and show them
 * only when the current goods has data. The label row is trimmed by an estimated pixel width until
 * it fits the column less its padding.
 */
package com.fensato.shoppingguide.page.search.adapter.vh;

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
import com.fensato.shoppingguide.page.search.model.SearchItemModel;
import com.fensato.shoppingguide.page.search.bean.SearchResultGoodsBean;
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
 * Holds the views of one grid cell. Its fields stay package-private so the ButterKnife binder in
 * this package can assign them.
 */
public class SearchNewGoodsListGridVH extends RecyclerView.ViewHolder {

    @Bind(R.id.cts_item_norm_goods_tag_base)
    ConstraintLayout cts_item_norm_goods_tag_base;
    @Bind(R.id.flow_item_norm_goods_title_tag)
    TagFlowLayout flow_item_norm_goods_title_tag;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;
    @Bind(R.id.img_goods_act_tag)
    ImageView img_goods_act_tag;
    @Bind(R.id.img_item_norm_goods_act_tag)
    ImageView img_item_norm_goods_act_tag;
    @Bind(R.id.img_item_norm_goods_gift_tag)
    ImageView img_item_norm_goods_gift_tag;
    @Bind(R.id.img_item_norm_goods_pic)
    UImageView img_item_norm_goods_pic;
    @Bind(R.id.linear_goods_price_lab_base)
    LinearLayout linear_goods_price_lab_base;
    @Bind(R.id.linear_item_norm_goods_act_tag_content_base)
    LinearLayout linear_item_norm_goods_act_tag_content_base;
    @Bind(R.id.linear_item_norm_goods_eva_base)
    LinearLayout linear_item_norm_goods_eva_base;
    @Bind(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;
    @Bind(R.id.linear_item_norm_goods_name_base)
    LinearLayout linear_item_norm_goods_name_base;
    @Bind(R.id.linear_item_norm_goods_title_tag)
    LinearLayout linear_item_norm_goods_title_tag;
    @Bind(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;
    @Bind(R.id.relative_item_norm_goods_act_tag_base)
    RelativeLayout relative_item_norm_goods_act_tag_base;
    @Bind(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    @Bind(R.id.relative_item_norm_goods_gift_tag_base)
    RelativeLayout relative_item_norm_goods_gift_tag_base;
    @Bind(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    @Bind(R.id.tv_goods_price_lab)
    TextView tv_goods_price_lab;
    @Bind(R.id.tv_item_norm_goods_act_tag)
    TextView tv_item_norm_goods_act_tag;
    @Bind(R.id.tv_item_norm_goods_eva)
    TextView tv_item_norm_goods_eva;
    @Bind(R.id.tv_item_norm_goods_gift_value)
    TextView tv_item_norm_goods_gift_value;
    @Bind(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;
    @Bind(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;
    @Bind(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    @Bind(R.id.tv_item_norm_goods_sale_num)
    TextView tv_item_norm_goods_sale_num;
    @Bind(R.id.tv_item_norm_goods_sale_num_remind)
    TextView tv_item_norm_goods_sale_num_remind;
    @Bind(R.id.v_item_norm_goods_act_tag_left)
    View v_item_norm_goods_act_tag_left;
    @Bind(R.id.v_item_norm_goods_act_tag_right)
    View v_item_norm_goods_act_tag_right;

    /**
     * Only the application context is used below, for resources, inflation and image loading; the
     * Activity is kept alongside it.
     */
    private Activity activity;
    private Context context;
    private View itemView;

    /**
     * These hold the last item given to setData. bindGoods and its helpers read goods directly, so
     * they run only after setData has checked it for null.
     */
    private SearchItemModel model;
    private SearchResultGoodsBean goods;

    /**
     * Both widths are in pixels and are computed once per holder in the constructor.
     */
    int screenWidth;
    int columnWidth;

    /**
     * Binding must come before any field is used. The widths are computed here once so that every
     * later bind reuses them.
     */
    public SearchNewGoodsListGridVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        this.context = activity.getApplicationContext();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Three 3.5dp gaps are removed before splitting the width in two. If dp2px(3.5) returns 10
        // on a 1080px screen, columnWidth is (1080 - 30) / 2 = 525.
        columnWidth = (screenWidth - (DensityUtil.dp2px(3.5) * 3)) / 2;// 列宽
    }

    /**
     * Writes every part of the cell from goods in a fixed order; goods must be non-null, which
     * setData checks before calling.
     */
    private void bindGoods() {
        // 商品主图：
        RelativeLayout.LayoutParams img_item_norm_goods_pic_base_lp = (RelativeLayout.LayoutParams) img_item_norm_goods_pic.getLayoutParams();
        // The picture is a square one column wide, so every cell's image has the same height
        // whatever the source image's size.
        img_item_norm_goods_pic_base_lp.height = columnWidth;
        img_item_norm_goods_pic_base_lp.width = columnWidth;
        img_item_norm_goods_pic.setLayoutParams(img_item_norm_goods_pic_base_lp);

        // Only the top two corners are rounded, 4dp each.
        img_item_norm_goods_pic.setLeftTopRadius(DensityUtil.dp2px(4));
        img_item_norm_goods_pic.setRightTopRadius(DensityUtil.dp2px(4));

        String productPicUrl = goods.getImage();
        ImageLoader.load(context, productPicUrl, img_item_norm_goods_pic);
        // 商品视频标志：
        int is_video = goods.getIs_video();
        // Only the value 1 shows the video badge; any other value hides it.
        if (is_video == 1) {
            linear_item_norm_goods_video_tag.setVisibility(View.VISIBLE);
        } else {
            linear_item_norm_goods_video_tag.setVisibility(View.GONE);
        }
        // 商品标题标签：自定义图片
        linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        // A null or empty list leaves the title tag row hidden.
        List<SearchResultGoodsBean.TitleLabel> title_label = goods.getTitle_label();
        if (title_label != null && title_label.size() > 0) {
            linear_item_norm_goods_title_tag.setVisibility(View.VISIBLE);
            // The adapter gets the label list itself, and TagFlowLayout asks createTitleTagView
            // for one view per label.
            flow_item_norm_goods_title_tag.setAdapter(new TagAdapter<SearchResultGoodsBean.TitleLabel>(title_label) {
                @Override
                public View getView(FlowLayout parent, int position, SearchResultGoodsBean.TitleLabel titleLabel) {
                    return createTitleTagView(parent, titleLabel);
                }
            });
            // Sums, for each title tag, the scaled width that createTitleTagView uses plus 5dp.
            int TagViewWidth = 0;
            for (SearchResultGoodsBean.TitleLabel titleLabel : title_label) {
                int width = titleLabel.getWidth();
                int height = titleLabel.getHeight();
                double mulscale = DensityUtil.dp2px(13) / ((height * 1.0f));
                // If dp2px(13) is 39, a 52x26 tag scales by 1.5 to 78, and the +0.5 followed by
                // rounding gives 79.
                int item_width = (int) Math.round((width * mulscale) + 0.5);
                item_width = item_width + DensityUtil.dp2px(5);

                TagViewWidth = TagViewWidth + item_width;
            }

        } else {
            linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        }
        // 商品名称：
        String goodsName = goods.getTitle();
        tv_item_norm_goods_name.setText(goodsName);
        // 商品价格标签：
        String priceTagText = "淘宝价";
        // Appending to an empty string turns is_tmall into text, so only a value that prints as 1
        // switches to the second default label.
        String isTmall = goods.getIs_tmall() + "";
        if (isTmall.equals("1")) {
            priceTagText = "天猫价";
        }
        // A non-empty basePrice overrides both defaults. priceTagText is shown in the price remind
        // view only when there is a coupon.
        String basePrice = goods.getBasePrice();
        if (!TextUtils.isEmpty(basePrice)) {
            priceTagText = basePrice;
        }
        // Both price-label views start hidden so a recycled cell drops the previous goods' label.
        // Types 2 and 3 show an icon and a text, type 4 shows text only, and any other type shows
        // nothing.
        img_goods_act_tag.setVisibility(View.GONE);
        linear_goods_price_lab_base.setVisibility(View.GONE);
        int price_label_type = goods.getPrice_label_type();
        if (price_label_type == 2) {
            // 2-限时抢
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_qiang);
            tv_goods_price_lab.setText("限时抢");
        } else if (price_label_type == 3) {
            // 3-限时价
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_ju);
            tv_goods_price_lab.setText("限时价");
        } else if (price_label_type == 4) {
            // 4-历史低价
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);

            tv_goods_price_lab.setText("历史低价");
        } else {
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.GONE);
        }
        // price_tag is the remind text used when there is no coupon; an empty one falls back to a
        // fixed text.
        String val_tag = goods.getPrice_tag();
        if (!TextUtils.isEmpty(val_tag)) {
            val_tag = goods.getPrice_tag();
        } else {
            val_tag = "券后";
        }

        // 商品价格：
        String goodsPrice = PriceFormatter.format(goods.getPrice() + "");
        tv_item_norm_goods_price.setText(goodsPrice);

        if (!TextUtils.isEmpty(goodsPrice)) {
            // Long prices get a smaller font, in sp. "128.90" has 6 characters and is shown at 15,
            // while "99.9" is shown at 18. An empty formatted price keeps whatever size was set
            // last.
            if (goodsPrice.length() >= 6) {
                tv_item_norm_goods_price.setTextSize(15f);
            } else {
                tv_item_norm_goods_price.setTextSize(18f);
            }
        }

        // A null coupon value counts as 0, which selects the no-coupon branch below.
        double couponVal = goods.getCoupon_value() != null ? goods.getCoupon_value() : 0;
        // 商品标签：
        List<SearchResultGoodsBean.GoodsLabel> labels = goods.getLabels() != null ? goods.getLabels() : new ArrayList<SearchResultGoodsBean.GoodsLabel>();
        // 标签数据
        List<SearchResultGoodsBean.GoodsLabel> tagList = new ArrayList <>();

        // The room for labels is one column less 10dp on each side. With dp2px(10)=30 and
        // columnWidth=525, that is 465px.
        int tagBaseWidth = columnWidth - (DensityUtil.dp2px(10) * 2);// 左右， padding = 10
        int TagViewWidth = 0;
        // tagList is a copy that the shrink loop below trims; labels itself is left unchanged.
        // A null labels was taken as an empty list above.
        tagList.addAll(labels);

        List<SearchResultGoodsBean.GoodsLabel> tagListNew = new ArrayList <>();
        if (couponVal > 0) {
            int labWidth = 0;
            for (SearchResultGoodsBean.GoodsLabel goodsLabel : labels) {
                // Each label is estimated at 8dp per character plus 14dp instead of being
                // measured, since its view is built later by the adapter. A 2-character label at
                // 3px per dp is 48 + 42 = 90px.
                int itemWidth = (goodsLabel.getVal().length() * DensityUtil.dp2px(8)) + DensityUtil.dp2px(14);
                labWidth = labWidth + itemWidth;
            }
            // 1、价格
            tv_item_norm_goods_price_remind.setText(priceTagText);
            // 2、标签

            tagListNew.addAll(labels);

            // The coupon becomes a made-up label of type goodsCoupon. It is appended last so that
            // createGoodsTagView draws it with the coupon layout.
            SearchResultGoodsBean.GoodsLabel goodsLabel = new SearchResultGoodsBean.GoodsLabel();
            goodsLabel.setType("goodsCoupon");
            goodsLabel.setVal(PriceFormatter.format(couponVal + ""));

            tagListNew.add(goodsLabel);
            // The coupon label adds 20dp of spacing, 7dp per character of its formatted value, and
            // 8dp more. A value of "5" at 3px per dp adds 60 + 21 + 24 = 105px.
            labWidth = labWidth + DensityUtil.dp2px(20);// 距离间隔
            labWidth = labWidth + (goodsLabel.getVal().length() * DensityUtil.dp2px(7));
            labWidth = labWidth + DensityUtil.dp2px(8);

            TagViewWidth = labWidth;
        } else {
            // 1、价格
            int labWidth = 0;
            for (SearchResultGoodsBean.GoodsLabel goodsLabel : labels) {
                int itemWidth = (goodsLabel.getVal().length() * DensityUtil.dp2px(8)) + DensityUtil.dp2px(14);
                labWidth = labWidth + itemWidth;
            }

            // Without a coupon, the remind view shows val_tag instead of priceTagText.
            tv_item_norm_goods_price_remind.setText(val_tag);
            // 2、标签

            tagListNew.addAll(labels);

            TagViewWidth = labWidth;
        }

        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--TagViewWidth--tagBaseWidth->" + goodsName + "--->" + tagBaseWidth);
        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--TagViewWidth--totalWidth->" + goodsName + "--->" + TagViewWidth);
        // While the estimate exceeds the room, the last label of tagList is dropped and both the
        // estimate and tagListNew are rebuilt. The coupon label is re-added last each time, so it
        // is never dropped. Five 90px labels plus a 105px coupon make 555px; one removal brings
        // this to 465px, which is no longer over 465.
        if (TagViewWidth > tagBaseWidth) {
            do {
                // 逐个移除
                tagListNew = new ArrayList <>();
                // Once tagList is empty, removing index -1 throws and the catch ignores it, so the
                // estimate is then the coupon label alone.
                try {
                    int removeIndex = tagList.size() - 1;
                    tagList.remove(removeIndex);
                } catch (Exception e) {
                }
                if (couponVal > 0) {
                    int labWidth = 0;
                    for (SearchResultGoodsBean.GoodsLabel goodsLabel : tagList) {
                        int itemWidth = (goodsLabel.getVal().length() * DensityUtil.dp2px(8)) + DensityUtil.dp2px(14);
                        labWidth = labWidth + itemWidth;
                    }
                    // 1、价格
                    tv_item_norm_goods_price_remind.setText(priceTagText);
                    // 2、标签
                    tagListNew.addAll(tagList);

                    SearchResultGoodsBean.GoodsLabel goodsLabel = new SearchResultGoodsBean.GoodsLabel();
                    goodsLabel.setType("goodsCoupon");
                    goodsLabel.setVal(PriceFormatter.format(couponVal + ""));

                    tagListNew.add(goodsLabel);
                    labWidth = labWidth + DensityUtil.dp2px(20);// 距离间隔
                    labWidth = labWidth + (goodsLabel.getVal().length() * DensityUtil.dp2px(7));
                    labWidth = labWidth + DensityUtil.dp2px(8);

                    TagViewWidth = labWidth;
                } else {
                    // 1、价格
                    int labWidth = 0;
                    for (SearchResultGoodsBean.GoodsLabel goodsLabel : tagList) {
                        int itemWidth = (goodsLabel.getVal().length() * DensityUtil.dp2px(8)) + DensityUtil.dp2px(14);
                        labWidth = labWidth + itemWidth;
                    }
                    tv_item_norm_goods_price_remind.setText(val_tag);
                    // 2、标签
                    tagListNew.addAll(tagList);

                    TagViewWidth = labWidth;
                }
            } while (TagViewWidth > tagBaseWidth);
        }
        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--TagViewWidth--tagBaseWidth->" + goodsName + "--->" + tagBaseWidth);
        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--TagViewWidth--totalWidth->" + goodsName + "--->" + TagViewWidth);

        // tagListNew is never null here. It is empty when no label is left and there is no coupon,
        // and then the whole label row is hidden.
        if (tagListNew != null && tagListNew.size() > 0) {
            cts_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<SearchResultGoodsBean.GoodsLabel>(tagListNew) {
                @Override
                public View getView(FlowLayout parent, int position, SearchResultGoodsBean.GoodsLabel element) {
                    return createGoodsTagView(parent, element);
                }
            });
        } else {
            cts_item_norm_goods_tag_base.setVisibility(View.GONE);
        }
        // 商品销量标签：
        String goodsNumRemind = goods.getBaseSaleNumText();
        // When the text is empty, the view gets the layout's default text back.
        if (!TextUtils.isEmpty(goodsNumRemind)) {
            tv_item_norm_goods_sale_num_remind.setText(goodsNumRemind);
        } else {
            tv_item_norm_goods_sale_num_remind.setText(R.string.norm_goods_sale_num_remind);
        }
        // 商品销量：
        String saleNum = goods.getSell_num() + "";
        // The sales count is parsed to a double and passed through the price formatter, so its
        // text follows the same number format as the prices.
        double saleNumDiv = PriceFormatter.parseDouble(saleNum);
        String goodsSaleNum = PriceFormatter.format(saleNumDiv);
        tv_item_norm_goods_sale_num.setText(goodsSaleNum);
        // 商品评价：
        String goodsEva = goods.getComment();
        // The comment row is hidden first and shown only for a non-empty comment.
        linear_item_norm_goods_eva_base.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(goodsEva)) {
            linear_item_norm_goods_eva_base.setVisibility(View.VISIBLE);
            tv_item_norm_goods_eva.setText(goodsEva);
        }
        // 红包价格标签：
        bindRedPacket();

        // 商品活动标签：
        bindActTag();
    }

    /**
     * 商品列表小标签：自定义标签(显示优惠券)
     */
    private View createGoodsTagView(ViewGroup parent, SearchResultGoodsBean.GoodsLabel tagData) {
        // Returns one view for the goods label row. The coupon label built in bindGoods and all
        // other labels use two different layouts.
        View tagView = null;
        String type = tagData.getType();
        // A null type is a plain label; the empty check below keeps the default look.
        if ("goodsCoupon".equals(type)) {
            // Inflating with parent but without attaching gives the view layout params while
            // leaving TagFlowLayout to add it.
            tagView = LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_tag_coupon, parent, false);
            // The coupon text is the formatted value with 元 appended, so 5 becomes 5元.
            String couponVal = tagData.getVal() + "元";
            TextView tvTagCoupon = tagView.findViewById(R.id.tv_item_search_new_goods_tag);
            tvTagCoupon.setText(couponVal);
            // 计算
            int couponWidth = tvTagCoupon.getMeasuredWidth();
            // No measure pass has run on the new view yet, so this only logs a width and changes
            // nothing.
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView--couponVal--getMeasuredWidth->" + couponWidth);
        } else {
            tagView = LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);

            LinearLayout linear_item_search_new_goods_tag_bac = tagView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
            TextView tv_item_search_new_goods_tag = tagView.findViewById(R.id.tv_item_search_new_goods_tag);
            tv_item_search_new_goods_tag.setText(tagData.getVal());
            // 在view显示前，获取的宽度为0....
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tv_item_search_new_goods_tag.getWidth());

            // 默认颜色(type = primary)
            if (!TextUtils.isEmpty(type)) {
                // Only these four types change the background and text color; any other non-empty
                // type keeps the layout's default look, as an empty type does.
                switch (type) {
                    case "primary":// 默认样式
                        linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                        tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_primary));
                        break;
                    case "normal":// 普通样式
                        linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                        tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                        break;
                    case "other":// 其他样式
                        linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                        tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_other));
                        break;
                    case "goodsGif":// 赠品样式
                        linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                        tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_goods_gift_bac));
                        break;
                }
            }
        }
        LogUtil.log("SearchNewGoodsListGridVH-setGoodsTagView-width->" + tagView.getWidth());
        return tagView;
    }

    /**
     * 商品标题标签：自定义图片
     */
    private View createTitleTagView(ViewGroup parent, SearchResultGoodsBean.TitleLabel titleTagData) {
        // Inflated without attaching so TagFlowLayout can add it. The image inside is sized from
        // the label's own width and height and loaded from getImg.
        RelativeLayout titleTagView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_title_tag_item, parent, false);

        UImageView img_item_search_new_goods_title_tag = titleTagView.findViewById(R.id.img_item_search_new_goods_title_tag);

        String title_tag_pic = titleTagData.getImg();

        int width = titleTagData.getWidth();
        int height = titleTagData.getHeight();

        // 高13，计算出倍数
        double mulscale = DensityUtil.dp2px(13) / ((height * 1.0f));
        // The width keeps the label's aspect ratio at a 13dp target height, which is the same
        // formula bindGoods uses for its title tag estimate.
        int item_width = (int) Math.round((width * mulscale) + 0.5);

        LinearLayout.LayoutParams img_item_search_new_goods_title_tag_lp = (LinearLayout.LayoutParams) img_item_search_new_goods_title_tag.getLayoutParams();
        // -1 is MATCH_PARENT, so the height follows the tag container while the width is the
        // scaled value.
        img_item_search_new_goods_title_tag_lp.height = -1;
        img_item_search_new_goods_title_tag_lp.width = item_width;
        img_item_search_new_goods_title_tag.setLayoutParams(img_item_search_new_goods_title_tag_lp);

        ImageLoader.load(context, title_tag_pic, img_item_search_new_goods_title_tag);

        return titleTagView;
    }

    /**
     * 商品红包价格标签：
     */
    private void bindRedPacket() {
        // 商品红包价格标签：
        relative_item_norm_goods_gift_tag_base.setVisibility(View.GONE);
        // The red packet row is hidden first, and any value above 0 shows it.
        double hongbaoVal = goods.getRed_packet();
        if (hongbaoVal > 0) {
            relative_item_norm_goods_gift_tag_base.setVisibility(View.VISIBLE);
            // Clearing the drawable stops a recycled cell from showing the previous goods' image
            // while the new one loads, or when no image object is given.
            img_item_norm_goods_gift_tag.setImageDrawable(null);
            SearchResultGoodsBean.SmallLabelBean red_packet_imgObj = goods.getRed_packet_img();
            if (red_packet_imgObj != null) {
                String picUrl = red_packet_imgObj.getImg();
                ImageLoader.load(context, picUrl, img_item_norm_goods_gift_tag);
            }
            // The value text is set even when no red packet image is given.
            tv_item_norm_goods_gift_value.setText(PriceFormatter.format(hongbaoVal + ""));
        } else {
            relative_item_norm_goods_gift_tag_base.setVisibility(View.GONE);
        }

    }


    /**
     * 商品活动标签
     */
    private void bindActTag() {
        // All three activity tag views start hidden, so a goods with neither normal_label nor
        // small_label shows none of them.
        relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
        img_item_norm_goods_act_tag.setVisibility(View.GONE);
        linear_item_norm_goods_act_tag_content_base.setVisibility(View.GONE);

        SearchResultGoodsBean.NormalLabelBean normal_label = goods.getNormal_label();
        SearchResultGoodsBean.SmallLabelBean small_label = goods.getSmall_label();
        String normal_label_textData = goods.getNormal_label_text();
        // 优先显示 normal_label
        if (normal_label != null) {
            // The margin list is read in the order top, left, bottom, right.
            List<Integer> marginList = normal_label.getMargin();
            int padding_top = 0;
            int padding_left = 0;
            int padding_bottom = 0;
            int padding_right = 0;
            // The reads stop at the first failure. A null list leaves all four at 0, and a
            // two-entry list sets only top and left.
            try {
                padding_top = marginList.get(0);
                padding_left = marginList.get(1);
                padding_bottom = marginList.get(2);
                padding_right = marginList.get(3);
            } catch (Exception e) {
            }
            int h = normal_label.getHeight();
            int w = normal_label.getWidth();

            // The content height is measured in the label's own units, then scaled to the column.
            // For example, with h=100, top=20, bottom=10 and w=750 at a 525px column:
            // heightBelowTop=80, contentHeight=90, scale=0.7, height=63px. w=0 gives an Infinity
            // scale.
            int heightBelowTop = h - padding_top;
            int contentHeight = padding_bottom + heightBelowTop;
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsActTag-contentHeight->" + contentHeight);
            float scale = (columnWidth) / (w * 1.0f);
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsActTag-customColumnWidth-mul->" + columnWidth + "x" + scale);
            float afterContentHeight = contentHeight * scale;
            LogUtil.log("SearchNewGoodsListGridVH-setGoodsActTag-afterContentHeight->" + afterContentHeight);

            RelativeLayout.LayoutParams linear_item_norm_goods_act_tag_content_base_lp = (RelativeLayout.LayoutParams) linear_item_norm_goods_act_tag_content_base.getLayoutParams();
            linear_item_norm_goods_act_tag_content_base_lp.width = -1;
            // The content area gets a fixed pixel height equal to the scaled content height, 63px
            // in the example above, and full width, since -1 is MATCH_PARENT.
            linear_item_norm_goods_act_tag_content_base_lp.height = (int) afterContentHeight;// 固定高度
            linear_item_norm_goods_act_tag_content_base.setLayoutParams(linear_item_norm_goods_act_tag_content_base_lp);

            // padding
            if (padding_left == 0 && padding_right == 0) {
                // 分割线：
                v_item_norm_goods_act_tag_left.setVisibility(View.VISIBLE);
                v_item_norm_goods_act_tag_right.setVisibility(View.VISIBLE);
                linear_item_norm_goods_act_tag_content_base.setPadding(0, 0, 0, 0);
            } else if (padding_left == 0) {
                // A side with zero margin shows its divider view instead of padding, while a
                // non-zero side is padded by its margin times scale.
                v_item_norm_goods_act_tag_left.setVisibility(View.VISIBLE);
                v_item_norm_goods_act_tag_right.setVisibility(View.GONE);
                // 设置对应的padding_right
                int lp = (int) (padding_right * scale);
                linear_item_norm_goods_act_tag_content_base.setPadding(0, 0, lp, 0);
            } else if (padding_right == 0) {
                v_item_norm_goods_act_tag_left.setVisibility(View.GONE);
                v_item_norm_goods_act_tag_right.setVisibility(View.VISIBLE);
                // 设置对应的padding_left
                int lp = (int) (padding_left * scale);
                linear_item_norm_goods_act_tag_content_base.setPadding(lp, 0, 0, 0);
            } else {
                v_item_norm_goods_act_tag_left.setVisibility(View.GONE);
                v_item_norm_goods_act_tag_right.setVisibility(View.GONE);
                // Both sides are padded, and each value is truncated to whole pixels.
                linear_item_norm_goods_act_tag_content_base.setPadding((int) (padding_left * scale), 0, (int) (padding_right * scale), 0);
            }

            // 活动图标：
            String img = normal_label.getImg();
            if (!TextUtils.isEmpty(img)) {
                relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
                img_item_norm_goods_act_tag.setVisibility(View.VISIBLE);
                ImageLoader.load(context, img, img_item_norm_goods_act_tag);
            } else {
                relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
                img_item_norm_goods_act_tag.setVisibility(View.GONE);
            }
            // 活动文案：
            // The text area stays hidden without text, even though its size was already set.
            if (!TextUtils.isEmpty(normal_label_textData)) {
                linear_item_norm_goods_act_tag_content_base.setVisibility(View.VISIBLE);
                tv_item_norm_goods_act_tag.setText(normal_label_textData);
                // The text size is 22 label units converted to pixels by scale, so a scale of 0.7
                // gives 15.4px.
                tv_item_norm_goods_act_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * scale);
            }
        } else if (small_label != null) {
            // 小标签处理
            int width_smallData = small_label.getWidth();

            RelativeLayout.LayoutParams img_item_norm_goods_act_tag_lp = (RelativeLayout.LayoutParams) img_item_norm_goods_act_tag.getLayoutParams();

            // The width is halved with integer division before the dp conversion, so 75 becomes
            // 37dp. The -2 height below is WRAP_CONTENT.
            img_item_norm_goods_act_tag_lp.width = DensityUtil.dp2px(width_smallData / 2);// 固定宽度
            img_item_norm_goods_act_tag_lp.height = -2;

            img_item_norm_goods_act_tag.setLayoutParams(img_item_norm_goods_act_tag_lp);

            // 活动图标：
            String img = small_label.getImg();
            if (!TextUtils.isEmpty(img)) {
                relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
                img_item_norm_goods_act_tag.setVisibility(View.VISIBLE);
                ImageLoader.load(context, img, img_item_norm_goods_act_tag);
            } else {
                // With no image only the container is hidden; the image view is still GONE from
                // the reset at the top.
                relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the view passed to the constructor.
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * Called on each bind. A null model, or a model without goods, leaves every view as it was
     * last bound.
     */
    public void setData(SearchItemModel model) {
        this.model = model;
        if (this.model != null) {
            goods = this.model.getGoods();
            if (goods != null) {
                bindGoods();
            }
        }
    }
}
