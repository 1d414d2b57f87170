/*
 * Shows one goods item on its own page. initExtra reads the IntentGoodsDetailBean, initView finds
 * the views, and initData asks the server for the goods by the bean's id. A status-0 answer fills
 * the text fields and an image pager with dots, then starts a second request for the detail
 * pictures, which are stacked full width below. Any other status hides the content and the save
 * button and shows the server's message instead. The save button turns the share layout into an
 * image file named after the goods id.
 */
package com.fensato.shoppingguide.page.detail;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.model.request.RequestDetailPic;
import com.fensato.shoppingguide.model.response.ResponseGoodsDetail;
import com.fensato.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.detail.util.DetailPagerIndicator;
import com.fensato.shoppingguide.page.detail.util.ViewToPngUtil;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.format.PriceFormatter;
import com.fensato.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The goods detail page, opened with the extra "intentBean" (IntentGoodsDetailBean): the goods by id, its
 * images in a pager with dots, the detail pictures below, and a button that saves the share picture.
 */
public class GoodsDetailNewActivity extends BaseActivity {

    /**
     * Read in initExtra. initData and the save click both call its getId, so the extra has to be
     * present when the page opens.
     */
    private IntentGoodsDetailBean intentBean;
    private ViewPager picPager;
    private LinearLayout picDotBase;
    /**
     * The layout drawn into the bitmap that the save button stores.
     */
    private LinearLayout shareBase;
    private LinearLayout detailPicBase;
    private TextView tvError;
    private View saveButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_new;
    }

    @Override
    protected void initExtra() {
        intentBean = (IntentGoodsDetailBean) intent.getSerializableExtra("intentBean");
    }

    /**
     * There is no presenter; this page makes its own requests.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        picPager = (ViewPager) findViewById(R.id.pager_goods_detail_pic);
        picDotBase = (LinearLayout) findViewById(R.id.linear_goods_detail_pic_dot);
        shareBase = (LinearLayout) findViewById(R.id.linear_goods_detail_share_base);
        detailPicBase = (LinearLayout) findViewById(R.id.linear_goods_detail_pic_base);
        tvError = (TextView) findViewById(R.id.tv_goods_detail_error);
        saveButton = findViewById(R.id.btn_goods_detail_save_pic);
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener; onClick picks the save button out by its id.
        saveButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The route and the goods id are each encoded, and the whole map is then signed with this
        // activity.
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("goods/get-goods-detail"));
        params.put("id", ApiRequestHelper.encode(intentBean.getId()));
        ApiClient
                .create("http://api.example/")
                .getGoodsDetail(ApiRequestHelper.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGoodsDetail>() {

                    @Override
                    public void onError(Throwable e) {
                        // A failed call is only logged; the page is left as it is.
                        LogUtil.log("GoodsDetailNewActivity--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseGoodsDetail response) {
                        // Status 0 means success. The detail pictures are requested with the id
                        // from the answer, not the intent bean, and only after the goods is shown.
                        if (response.getStatus() == 0) {
                            showGoods(response.getData());
                            loadDetailPic(response.getData().getId());
                        } else {
                            showError(response.getMsg());
                        }
                    }
                });
    }

    private void showGoods(ResponseGoodsDetail.DataBean goods) {
        ((TextView) findViewById(R.id.tv_goods_detail_title)).setText(goods.getTitle());
        ((TextView) findViewById(R.id.tv_goods_detail_price))
                .setText(getString(R.string.detail_price, PriceFormatter.format(goods.getPrice())));
        ((TextView) findViewById(R.id.tv_goods_detail_original_price))
                .setText(getString(R.string.detail_original_price, PriceFormatter.format(goods.getOriginal_price())));
        ((TextView) findViewById(R.id.tv_goods_detail_coupon))
                .setText(getString(R.string.detail_coupon, PriceFormatter.format(goods.getCoupon_value())));
        ((TextView) findViewById(R.id.tv_goods_detail_sell_num))
                .setText(getString(R.string.detail_sell_num, PriceFormatter.formatCount("" + goods.getSell_num())));
        // Final so the pager adapter below can read it; its size is the number of pages.
        final List<String> images = goods.getImages();
        picPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new ImageView, added to the pager and returned as its own key.
                // That is why isViewFromObject compares by identity and destroyItem removes that
                // same view.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.load(getApplicationContext(), images.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The page-change listener is given the pager, the dot row and the normal and selected dot
        // drawables.
        picPager.addOnPageChangeListener(new DetailPagerIndicator(this, picPager, picDotBase,
                R.drawable.shape_view_pager_dot_normal, R.drawable.shape_view_pager_dot_selected));
    }

    private void loadDetailPic(String itemNumId) {
        // The request is a RequestDetailPic turned into JSON by Gson and encoded into the single
        // data parameter.
        RequestDetailPic request = new RequestDetailPic();
        request.setItem_num_id(itemNumId);
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("goods/get-detail-pic"));
        params.put("data", ApiRequestHelper.encode(new Gson().toJson(request)));
        ApiClient
                .create("http://api.example/")
                .getDetailPic(ApiRequestHelper.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTaoGoodsDetail>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("GoodsDetailNewActivity--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseTaoGoodsDetail response) {
                        // With no data nothing is added. Otherwise each image gets a full-width
                        // ImageView whose bounds adjust, so its height follows the picture's
                        // shape.
                        if (response.getData() != null) {
                            for (String image : response.getData().getImages()) {
                                ImageView imageView = new ImageView(GoodsDetailNewActivity.this);
                                imageView.setAdjustViewBounds(true);
                                ImageLoader.load(getApplicationContext(), image, imageView);
                                detailPicBase.addView(imageView, new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }
                });
    }

    private void showError(String msg) {
        // The scroll content and the save button are hidden so only the message shows.
        findViewById(R.id.scroll_goods_detail_base).setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_goods_detail_save_pic) {
            // For goods id 123 the file is goods_share_123.webp, with quality 100 passed for the
            // bitmap.
            ViewToPngUtil.saveBitmap(getApplicationContext(), ViewToPngUtil.convertViewToBitmap(shareBase), 100,
                    "goods_share_" + intentBean.getId() + ".webp");
        }
    }
}
