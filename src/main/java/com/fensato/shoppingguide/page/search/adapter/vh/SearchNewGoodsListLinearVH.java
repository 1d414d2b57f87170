/*
 * Fills one row of the search result list from a SearchItemModel. The constructor binds the row's
 * views through the $$ViewBinder and keeps an application context. setData pulls the goods bean
 * out of the model and calls render, which writes the picture, the title with its image tags, the
 * price captions, the labels, the sales and the review, and then calls renderActTag for the corner
 * badge. The two TagAdapters call back into createTitleLabelView and createGoodsLabelView to build
 * each tag view. Rows are reused, so each render first resets visibility and text that an earlier
 * goods item may have set.
 */
package com.fensato.shoppingguide.page.search.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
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
 * 搜索结果页- 列表VH
 */

public class SearchNewGoodsListLinearVH extends RecyclerView.ViewHolder {

    @Bind(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    @Bind(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    @Bind(R.id.img_item_norm_goods_pic)
    UImageView img_item_norm_goods_pic;
    @Bind(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;//视频图标

    //活动角标
    @Bind(R.id.relative_item_norm_goods_act_tag_base)
    RelativeLayout relative_item_norm_goods_act_tag_base;
    @Bind(R.id.img_item_norm_goods_act_tag)
    ImageView img_item_norm_goods_act_tag;

    //商品信息
    @Bind(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;

    //商品名称
    @Bind(R.id.relative_item_norm_goods_name_base)
    RelativeLayout relative_item_norm_goods_name_base;
    //标题标签
    @Bind(R.id.linear_item_norm_goods_title_tag)
    LinearLayout linear_item_norm_goods_title_tag;
    @Bind(R.id.flow_item_norm_goods_title_tag)
    TagFlowLayout flow_item_norm_goods_title_tag;

    //商品名称
    @Bind(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;
    /**
     * Activity icon next to the price, shown only for price label types 2 and 3.
     */
    @Bind(R.id.img_goods_act_tag)
    ImageView img_goods_act_tag;
    /**
     * Holds either the shop price caption or the coupon caption, chosen in render.
     */
    @Bind(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    @Bind(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;
    //价格标签
    @Bind(R.id.linear_goods_price_lab_base)
    LinearLayout linear_goods_price_lab_base;
    @Bind(R.id.tv_goods_price_lab)
    TextView tv_goods_price_lab;

    //标签
    @Bind(R.id.linear_item_norm_goods_tag_base)
    LinearLayout linear_item_norm_goods_tag_base;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;

    //销量
    @Bind(R.id.tv_item_norm_goods_sale_num_remind)
    TextView tv_item_norm_goods_sale_num_remind;
    //销量值
    @Bind(R.id.tv_item_norm_goods_sale_num)
    TextView tv_item_norm_goods_sale_num;

    //评价
    @Bind(R.id.linear_item_norm_goods_eva_base)
    LinearLayout linear_item_norm_goods_eva_base;
    //评价
    @Bind(R.id.tv_item_norm_goods_eva)
    TextView tv_item_norm_goods_eva;


    /**
     * Same view as the holder's own itemView, kept for getItemView.
     */
    private View itemView;
    /**
     * Set by setData; kept only so goodsBean can be read from it.
     */
    private SearchItemModel item;
    /**
     * Goods being shown; render and renderActTag read it and assume it is non-null.
     */
    private SearchResultGoodsBean goodsBean;

    private Activity activity;
    /**
     * Application context of the activity; used for resources, inflating tag views and loading
     * images.
     */
    private Context context;

    /**
     * Display width in pixels, read once when the holder is made.
     */
    int screenWidth;

    //构造
    public SearchNewGoodsListLinearVH(View itemView, Activity activity) {
        // The views are bound before any other step, so every later step can use the bound fields.
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        // activity must be non-null here, or this line throws.
        this.context = this.activity.getApplicationContext();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

    }

    /**
     * 渲染UI
     */
    private void render() {
        // Corner radius of 2dp, converted to pixels, set before the picture loads.
        img_item_norm_goods_pic.setAllRadius(DensityUtil.dp2px(2.0));
        ImageLoader.load(context, goodsBean.getImage(), img_item_norm_goods_pic);

        /**------------------------商品信息部分-------------------------- **/
        int titleTagWidth = 0;
        // Hidden first so a reused row never keeps the title tags of the goods it showed before.
        linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        final List<SearchResultGoodsBean.TitleLabel> titleTagList = goodsBean.getTitle_label();
        // titleTagWidth is summed only for a non-empty list; it stays 0 otherwise, so the title
        // gets no indent.
        if (titleTagList != null && titleTagList.size() > 0) {
            linear_item_norm_goods_title_tag.setVisibility(View.VISIBLE);
            for (SearchResultGoodsBean.TitleLabel titleLabel : titleTagList) {
                int width = titleLabel.getWidth();
                int height = titleLabel.getHeight();
                int tagHeight = DensityUtil.dp2px(13.0);
                // Scales the tag image to a fixed height of 13dp and keeps its aspect ratio, then
                // rounds up. For example, a 60x30 label at density 3 gives tagHeight = 39 and w =
                // 78.0, so w1 = 79 once the extra 0.5 is added. A height of 0 makes the float
                // division infinite or NaN rather than throwing.
                double w = ((double) width * (tagHeight / (height * 1.0f)));
                int w1 = (int) Math.round((w) + 0.5);
                titleTagWidth += w1 + DensityUtil.dp2px(5.0);
            }
            // A new adapter on every render replaces the previous goods' tags; each tag view is
            // sized with the same formula as the loop above, so the indent matches the tags.
            flow_item_norm_goods_title_tag.setAdapter(new TagAdapter<SearchResultGoodsBean.TitleLabel>(titleTagList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchResultGoodsBean.TitleLabel titleLabel) {
                    return createTitleLabelView(parent, titleLabel);
                }
            });
        } else {
            linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        }

        // For example, two tags of 79px and 40px at density 3 add a 15px gap each, giving an
        // indent of 94 + 55 = 149px.
        String title = goodsBean.getTitle();
        SpannableString spannableString = new SpannableString(title);
        // LeadingMarginSpan.Standard(first, rest) indents only the first line by titleTagWidth, so
        // the tags sit before the title and any wrapped lines start at the left edge.
        LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(titleTagWidth, 0);
        spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_item_norm_goods_name.setText(spannableString);

        //店铺信息
        String typeName = "淘宝价";
        // Only is_tmall == 1 switches to the Tmall caption; any other value keeps the Taobao
        // caption. The caption is used only when there is no coupon.
        int isTmall = goodsBean.getIs_tmall();
        if (isTmall == 1) {
            typeName = "天猫价";
        }
        //商品活动标签
        img_goods_act_tag.setVisibility(View.GONE);
        // Both views are reset before the type check so a reused row starts hidden.
        linear_goods_price_lab_base.setVisibility(View.GONE);
        // Type 2 and type 3 show the icon and the label with their own drawable and text, type 4
        // shows only the label, and any other value hides both.
        int priceLabType = goodsBean.getPrice_label_type();
        if (priceLabType == 2) { //抢购
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_qiang);
            tv_goods_price_lab.setText("限时抢");
        } else if (priceLabType == 3) { //限时价
            img_goods_act_tag.setVisibility(View.VISIBLE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            img_goods_act_tag.setBackgroundResource(R.drawable.icon_goods_act_type_ju);
            tv_goods_price_lab.setText("限时价");
        } else if (priceLabType == 4) { //历史低价
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.VISIBLE);
            tv_goods_price_lab.setText("历史低价");
        } else {
            img_goods_act_tag.setVisibility(View.GONE);
            linear_goods_price_lab_base.setVisibility(View.GONE);
        }

        //优惠券
        String priceRemindTxt = "券后";
        // The server's price_tag replaces the default coupon caption only when it is non-empty.
        String goodsPriceTxt = goodsBean.getPrice_tag();
        if (!TextUtils.isEmpty(goodsPriceTxt)) {
            priceRemindTxt = goodsBean.getPrice_tag();
        }
        // A null coupon value counts as 0.
        double couponVal = goodsBean.getCoupon_value() != null ? goodsBean.getCoupon_value() : 0;
        // For example, a coupon of 5 with an empty price_tag shows 券后; a coupon of 0 shows the
        // shop caption chosen above.
        if (couponVal == 0) {
            tv_item_norm_goods_price_remind.setText(typeName);
        } else {
            tv_item_norm_goods_price_remind.setText(priceRemindTxt);
        }

        //商品价格
        String goodsPrice = PriceFormatter.format("" + goodsBean.getPrice());
        tv_item_norm_goods_price.setText(goodsPrice);

        //价格文字太大处理
        if (!TextUtils.isEmpty(goodsPrice)) {
            // Six or more characters use 15sp, shorter ones 18sp; for example, 128.90 is six
            // characters and gets 15. An empty price leaves the size from the previous binding.
            if (goodsPrice.length() >= 6) {
                tv_item_norm_goods_price.setTextSize(15);
            } else {
                tv_item_norm_goods_price.setTextSize(18);
            }
        }

        //领红包的条件下
        List<SearchResultGoodsBean.GoodsLabel> goodsLabelsTmp = goodsBean.getLabels() != null ? goodsBean.getLabels() : new ArrayList<SearchResultGoodsBean.GoodsLabel>();
        // Combined list given to the label flow layout; it never holds null.
        List<SearchResultGoodsBean.GoodsLabel> goodsLabelsDeal = new ArrayList<>();
        // The red packet value, if positive, becomes a goodsGif label whose text includes the
        // formatted amount.
        double redPacket = goodsBean.getRed_packet();
        // With a red packet the red-packet label comes first, then the server labels, then the
        // coupon label. Without one, only the server labels and the coupon label are shown.
        // A null getLabels() is taken as an empty list.
        if (redPacket > 0) {
            SearchResultGoodsBean.GoodsLabel redPacketTag = new SearchResultGoodsBean.GoodsLabel();
            redPacketTag.setType("goodsGif");
            redPacketTag.setVal("付定再返" + PriceFormatter.format("" + redPacket) + "元红包");
            goodsLabelsDeal.add(redPacketTag);

            goodsLabelsDeal.addAll(goodsLabelsTmp);

            if (couponVal > 0) {
                SearchResultGoodsBean.GoodsLabel couponTag = new SearchResultGoodsBean.GoodsLabel();
                couponTag.setType("goodsCoupon");
                couponTag.setVal(PriceFormatter.format("" + couponVal));
                goodsLabelsDeal.add(couponTag);
            }
        } else {
            goodsLabelsDeal.addAll(goodsLabelsTmp);

            if (couponVal > 0) {
                SearchResultGoodsBean.GoodsLabel couponTag = new SearchResultGoodsBean.GoodsLabel();
                couponTag.setType("goodsCoupon");
                couponTag.setVal(PriceFormatter.format("" + couponVal));
                goodsLabelsDeal.add(couponTag);

                LogUtil.log("SearchNewGoodsListLinearVH-add-->");
            }
        }


        //显示标签
        if (goodsLabelsDeal != null && goodsLabelsDeal.size() > 0) {
            // The list is never null here, so it is shown whenever it holds at least one label,
            // counting the added red packet and coupon labels.
            linear_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            // New adapter each render; each label view is built by createGoodsLabelView.
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<SearchResultGoodsBean.GoodsLabel>(goodsLabelsDeal) {
                @Override
                public View getView(FlowLayout parent, int position, SearchResultGoodsBean.GoodsLabel o) {
                    return createGoodsLabelView(parent, o);
                }
            });
        } else {
            linear_item_norm_goods_tag_base.setVisibility(View.GONE);
        }

        //商品销量
        String baseSaleNumText = goodsBean.getBaseSaleNumText();
        // If the text is empty, the layout's default text is shown, not the text from an earlier
        // binding.
        if (!TextUtils.isEmpty(baseSaleNumText)) {
            tv_item_norm_goods_sale_num_remind.setText(baseSaleNumText);
        } else {
            tv_item_norm_goods_sale_num_remind.setText(R.string.norm_goods_sale_num_remind);
        }
        // Formatted twice: formatCount first, and then its result is passed through format again.
        String saleNum = PriceFormatter.formatCount("" + goodsBean.getSell_num());
        saleNum = PriceFormatter.format(saleNum);
        tv_item_norm_goods_sale_num.setText(saleNum);

        //商品评论
        String comment = goodsBean.getComment();
        // Hidden first, then shown only for a non-empty comment, so a reused row never keeps the
        // previous goods' comment.
        linear_item_norm_goods_eva_base.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(comment)) {
            linear_item_norm_goods_eva_base.setVisibility(View.VISIBLE);
            tv_item_norm_goods_eva.setText(comment);
        }

        /**-----------------------商品活动角标部分----------------------**/
        renderActTag();

    }

    /**
     * 渲染角标
     */
    private void renderActTag() {
        // Hidden first; with no small label the method returns early and the badge stays hidden.
        relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
        SearchResultGoodsBean.SmallLabelBean smallLabelBean = goodsBean.getSmall_label();
        if (smallLabelBean == null) {
            return;
        }
        int width = smallLabelBean.getWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_item_norm_goods_act_tag.getLayoutParams();
        // The width is halved with integer division before the dp conversion, so a width of 75
        // becomes 37dp.
        params.width = DensityUtil.dp2px(width / 2);
        // -2 is LayoutParams.WRAP_CONTENT, so the height follows the loaded image.
        params.height = -2;
        img_item_norm_goods_act_tag.setLayoutParams(params);

        String imgActTag = smallLabelBean.getImg();
        // The size is set even when the image URL is empty, but the badge becomes visible only
        // when there is a URL to load.
        if (!TextUtils.isEmpty(imgActTag)) {
            relative_item_norm_goods_act_tag_base.setVisibility(View.VISIBLE);
            ImageLoader.load(context, imgActTag, img_item_norm_goods_act_tag);
        } else {
            relative_item_norm_goods_act_tag_base.setVisibility(View.GONE);
        }
    }


    /**
     * 创建商品类型标签
     */
    private View createGoodsLabelView(ViewGroup parent, SearchResultGoodsBean.GoodsLabel label) {
        // Type and value come either from the server labels or from the red packet and coupon
        // labels built in render.
        String labelType = label.getType();
        String labelVal = label.getVal();
        LayoutInflater mInflater = LayoutInflater.from(context);
        View labelItemView;
        //优惠券型的标签
        if ("goodsCoupon".equals(labelType)) {
            // Coupon labels use their own layout and get the currency character 元 appended to the
            // formatted amount.
            labelItemView = mInflater.inflate(R.layout.layout_search_modules_result_list_item_goods_tag_coupon, parent, false);
            TextView textView_coupon_tag = (TextView) labelItemView.findViewById(R.id.tv_item_search_new_goods_tag);
            // For example, a value of 5 becomes 5元.
            textView_coupon_tag.setText(labelVal + "元");
        } else { //正常标签的效果
            // Every other type uses the common label layout; its background and text colour come
            // from the type below.
            labelItemView = mInflater.inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);
            LinearLayout bacView = (LinearLayout) labelItemView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
            TextView textView = (TextView) labelItemView.findViewById(R.id.tv_item_search_new_goods_tag);
            textView.setText(labelVal);
            // An empty type, or one not matched in the switch, keeps the layout's default
            // background and colour.
            if (!TextUtils.isEmpty(labelType)) {
                switch (labelType) {
                    case "primary": //主要标签
                        bacView.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                        textView.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_primary));
                        break;
                    case "normal": //普通标签
                        bacView.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                        textView.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                        break;
                    case "other": //其他标签
                        bacView.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                        textView.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_other));
                        break;
                    // goodsGif is the type render gives the red packet label.
                    case "goodsGif": //红包标签
                        bacView.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                        textView.setTextColor(context.getResources().getColor(R.color.color_goods_gift_bac));
                        break;
                }
            }
        }
        // Inflated without attaching to parent; the flow layout adds the view itself.
        return labelItemView;
    }

    /**
     * 创建标题适配标签
     */
    private View createTitleLabelView(ViewGroup parent, SearchResultGoodsBean.TitleLabel label) {
        // Builds one title tag image, scaled to a height of 13dp with the same width formula
        // render uses for the title indent.
        LayoutInflater mInflater = LayoutInflater.from(context);
        RelativeLayout labelItemView = (RelativeLayout) mInflater.inflate(R.layout.layout_search_modules_result_list_item_goods_title_tag_item, parent, false);
        UImageView labelImgView = (UImageView) labelItemView.findViewById(R.id.img_item_search_new_goods_title_tag);
        String labelImgUrl = label.getImg();
        int width = label.getWidth();
        int height = label.getHeight();
        int tagHeight = DensityUtil.dp2px(13.0);
        // The float ratio is widened to double before multiplying by width, giving the same number
        // as the loop in render.
        double w = ((double) (tagHeight / (height * 1.0f)) * width);
        int w1 = (int) Math.round((w) + 0.5);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelImgView.getLayoutParams();
        // -1 is LayoutParams.MATCH_PARENT; the cast requires the image's parent in this layout to
        // be a LinearLayout.
        params.height = -1;
        params.width = w1;
        labelImgView.setLayoutParams(params);
        ImageLoader.load(context, labelImgUrl, labelImgView);
        return labelItemView;
    }

    /**
     * 获取ItemView
     */
    public View getItemView() {
        // Returns the row view stored by the constructor.
        return itemView;
    }

    /**
     * 设置数据条目
     */
    public void setData(SearchItemModel item) {
        // A null item, or an item without goods, skips render, so the row keeps whatever the
        // previous binding showed.
        this.item = item;
        if (this.item != null) {
            this.goodsBean = this.item.getGoods();
            // goodsBean is assigned before render, since render and renderActTag read it.
            if (goodsBean != null) {
                render();
            }
        }
    }

}
