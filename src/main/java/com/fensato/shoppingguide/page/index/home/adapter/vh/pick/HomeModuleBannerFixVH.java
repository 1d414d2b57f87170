/*
 * Shows a fixed-ratio, auto-scrolling image banner module on the home feed, with a dot indicator
 * and a background tint that fades between the colours of adjacent slides. bind stops autoplay and
 * stores the module, then initData parses the module JSON into MTopBannerData with Gson, and
 * bindBanners sizes the views, applies the activity colour and calls setupBanner to feed images,
 * click handling and autoplay into the Banner. The page listener, set once in the constructor,
 * blends slide colours while scrolling, passes each blend to the presenter, and moves the selected
 * dot on page change. bannerItems is the state both paths share.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.obj.HomePickData;
import com.fensato.shoppingguide.page.index.home.obj.MTopBannerData;
import com.fensato.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.fensato.shoppingguide.page.index.home.util.BannerImageLoader;
import com.fensato.shoppingguide.ui.widget.pic.UImageView;
import com.fensato.shoppingguide.util.common.ColorParseUtil;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.stat.track.event.EventKeyUtil;
import com.fensato.shoppingguide.util.stat.track.event.EventReporter;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.fensato.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 功能描述：首页-发现-限制banner布局
 */
public final class HomeModuleBannerFixVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.index_home_pick_modules_banner_fix)
    Banner topBanner;
    @Bind(R.id.banner_bac_act_lollipop)
    View banner_bac_act_lollipop;                               // 活动banner背景
    /**
     * Found in the constructor rather than bound; each holder tints and resizes its own view.
     */
    public View normalBannerBac;                                // 无活动banner背景
    @Bind(R.id.linear_banner_indicator_base)
    LinearLayout indicatorBase;
    @Bind(R.id.img_home_pick_modules_banner_bac)
    ImageView img_home_pick_modules_banner_bac;                 // 模块背景
    @Bind(R.id.relative_index_home_pick_modules_banner_base)
    RelativeLayout bannerBase;


    private String moduleTitle;
    private String moduleDataJson;
    private MTopBannerData bannerData;
    private List<MTopBannerData.BannerItem> bannerItems;
    int lastPosition = 0;
    private List<View> indicatorViews = new ArrayList<>();
    private int dotNormalRes, dotSelectedRes;
    private int bannerWidth;
    private int bannerHeight;
    private int currentPage = 0;
    private int selectedIndex = -1;
    /**
     * hasActivity and actColor come from the parsed data; when hasActivity is true every slide
     * takes actColor, otherwise slides keep the colour each BannerItem already holds.
     */
    private boolean hasActivity = false;
    private int actColor = 1;

    private Context context;
    private Activity activity;
    private HomePickData homePickData;
    private int position;
    private HomePickPresenter presenter;


    private BannerCallback callback;

    public void setCallback(BannerCallback callback) {
        this.callback = callback;
    }

    public interface BannerCallback {
    }

    /**
     * Autoplay is stopped and the page listener installed only here, so a recycled holder reuses
     * the same listener, which reads whatever bannerItems the latest bind set.
     */
    public HomeModuleBannerFixVH(View itemView, Activity activity, HomePickPresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        context = activity.getApplicationContext();
        this.activity = activity;
        this.presenter = presenter;
        normalBannerBac = itemView.findViewById(R.id.banner_bac_nor_lollipop);

        /**banner*/
        topBanner.stopAutoPlay();
        setupPageListener();
    }

    /**
     * 功  能：初始化数据
     */
    private void initData() {
        try {
            moduleTitle = homePickData.getModuleTitle();
            moduleDataJson = homePickData.getModuleDataJsonStr();
            Gson gson = new Gson();
            // If parsing throws, bannerData stays as this fresh empty object rather than the
            // previous bind's data; a null JSON string makes Gson return null instead, which
            // bindBanners skips.
            bannerData = new MTopBannerData();
            bannerData = gson.fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功  能：绑定banner
     */
    private void bindBanners() {
        // With null data nothing is rebound, so the views keep the previous bind's banner while
        // autoplay stays stopped.
        if (bannerData != null) {

            // banner图imgXY[width, height]
            bannerWidth = 375;
            bannerHeight = 140;
            // The banner is sized from a fixed 375×140 design ratio, which setBannerParams scales
            // to the screen width.
            setBannerParams(bannerWidth, bannerHeight);

            /*--------------------- 设置banner数据 ---------------------*/
            bannerItems = new ArrayList<>();
            bannerItems = bannerData.getBannerItemList();
            hasActivity = bannerData.getHaveAct();
            actColor = bannerData.getActColor();

            if (hasActivity) {
                // bannerItems must be non-null when hasActivity holds, since the loop calls size()
                // on it.
                for (int i = 0; i < bannerItems.size(); i++) {
                    bannerItems.get(i).setBannerColor(actColor);
                }
            }

            /**背景颜色*/
            ViewCompat.setBackgroundTintList(normalBannerBac, createColorStateList(actColor));
            // Both strips start at actColor; only banner_bac_act_lollipop is retinted during
            // scrolling, through onBannerColorChange.
            ViewCompat.setBackgroundTintList(banner_bac_act_lollipop, createColorStateList(actColor));

            setupBanner();
        }
    }

    /**
     * 功  能：更新模块背景（优先级：背景图>背景色）
     */
    private void updateModuleBackground() {
        // The view is hidden first, then shown by whichever source applies: a non-empty image URL
        // wins over a colour, and a colour that parses to 0 counts as none.
        img_home_pick_modules_banner_bac.setVisibility(View.GONE);
        String moduleBacImg = homePickData.getModuleBacImg();
        String moduleBacColor = homePickData.getModuleBacColor();
        if (!TextUtils.isEmpty(moduleBacImg)) {
            img_home_pick_modules_banner_bac.setVisibility(View.VISIBLE);
            ImageLoader.load(context, moduleBacImg, img_home_pick_modules_banner_bac);
        } else if (!TextUtils.isEmpty(moduleBacColor)) {
            int color = ColorParseUtil.parseColor(moduleBacColor);
            if (color != 0) {
                img_home_pick_modules_banner_bac.setVisibility(View.VISIBLE);
                // Clearing the view's Glide request stops an earlier image load from landing on it
                // after it has switched to a plain colour.
                Glide.clear(img_home_pick_modules_banner_bac);
                img_home_pick_modules_banner_bac.setBackgroundColor(color);
            } else {
                img_home_pick_modules_banner_bac.setVisibility(View.GONE);
            }
        } else {
            img_home_pick_modules_banner_bac.setVisibility(View.GONE);
        }
    }

    /**
     * 功  能：设置banner
     */
    private void setupBanner() {
        // A null or empty item list leaves the banner as it was.
        if (bannerItems != null && bannerItems.size() > 0) {
            // Only two or more slides autoplay and show dots; a single slide stops autoplay and
            // hides the indicator bar.
            if (bannerItems.size() > 1) {
                // Indicators are rebuilt in both branches so indicatorViews holds one view per
                // item, which updateIndicatorState indexes by position.
                setupIndicators();
                indicatorBase.setVisibility(View.VISIBLE);
                topBanner.stopAutoPlay();
                topBanner.startAutoPlay();
                topBanner.setIndicatorGravity(BannerConfig.CENTER);
            } else {
                setupIndicators();
                indicatorBase.setVisibility(View.GONE);
                topBanner.stopAutoPlay();
            }
            // 设置图片加载器
            topBanner.setImages(bannerItems);
            topBanner.setImageLoader(new BannerImageLoader() {
                @Override
                public void displayImage(Context context, Object path, FrameLayout frameLayout) {
                    // Each element passed to setImages comes back as path, so the cast holds only
                    // while the list holds BannerItem objects; each slide inflates its own item
                    // layout with 5 dp rounded corners into the supplied frame.
                    String bannerImgUrl = ((MTopBannerData.BannerItem) path).getBannerImgUrl();
                    View itemView = View.inflate(context, R.layout.layout_index_home_pick_modules_banner_item1, null);
                    UImageView bannerItem = (UImageView) itemView.findViewById(R.id.u_img_new_banner);
                    bannerItem.setAllRadius(DensityUtil.dp2px(5));
                    ImageLoader.load(HomeModuleBannerFixVH.this.context, bannerImgUrl, bannerItem);
                    frameLayout.addView(itemView);
                }
            });
            /** 设置图片点击事件 */
            topBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes bannerItems directly, and items without a JumpBean ignore
                    // taps; a tap first reports a CmsAppBanner click event, then jumps with the
                    // same PageFromStat as its source.
                    JumpBean jumpBean = bannerItems.get(position).getJumpBean();
                    if (jumpBean != null) {
                        PageFromStat pageFrom = new PageFromStat();
                        pageFrom.setEventType("click");
                        pageFrom.setEventName("CmsAppBanner");
                        Properties properties = new Properties();
                        properties.put("desc", "banner");
                        pageFrom.setProperties(properties);
                        EventReporter.report(HomeModuleBannerFixVH.this.context, pageFrom.getEventType(), EventKeyUtil.getEventKey(pageFrom.getEventName()), pageFrom.getProperties());
                        JumpHelper.jump(jumpBean, pageFrom, HomeModuleBannerFixVH.this.activity);
                    }
                }
            });
            // Slides change every 4000 ms once the banner is started.
            topBanner.setDelayTime(4000);
            // banner开始轮播
            topBanner.start();

        }

    }

    /**
     * 功  能：设置页面监听
     */
    private void setupPageListener() {
        topBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                /**背景颜色变化渐变*/
                if (positionOffset > 1) {
                    return;
                }
                // bannerItems must hold at least one item here, since the index is taken modulo
                // its size. With 3 items, position 0 becomes 3 and maps to index 0, position 2
                // maps to 2, and any position above 3 maps to 1; the right colour is the next
                // index, wrapping 3 to 0, and an offset of 0.5 blends the two halfway.
                if (position == 0) {
                    // 第一个之前（全部显示上一个）
                    position = bannerItems.size();
                }

                int leftIndex = (position > bannerItems.size() ? 1 : position) % bannerItems.size();
                int startFromColor = bannerItems.get(leftIndex).getBannerColor();
                int rightIndex = leftIndex + 1;
                if (rightIndex == bannerItems.size()) {
                    rightIndex = 0;
                }
                int toColor = bannerItems.get(rightIndex).getBannerColor();
                int linearColor = ColorUtils.blendARGB(startFromColor, toColor, positionOffset);

                onBannerColorChange(linearColor);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            // updateIndicatorState takes position modulo the item count, so any page number lands
            // on one dot.
            @Override
            public void onPageSelected(int position) {
                // 改变指示器状态
                updateIndicatorState(position);
            }
        });
    }

    /**
     * 功  能：设置指示器
     */
    private void setupIndicators() {
        // Old dots are cleared and a fresh list built, one View per item: the first is the
        // selected 10×3 dp dot, the rest 8×3 dp, each with 2.5 dp side margins.
        try {
            indicatorBase.removeAllViews();
        } catch (Exception e) {

        }
        indicatorViews = new ArrayList<>();

        dotNormalRes = R.drawable.shape_banner_dot_n_new;
        dotSelectedRes = R.drawable.shape_banner_dot_s_new;
        for (int i = 0; i < bannerItems.size(); i++) {
            View indicatorItem = new View(context);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemParams.leftMargin = DensityUtil.dp2px(2.5d);
            itemParams.rightMargin = DensityUtil.dp2px(2.5d);
            if (i == 0) {
                indicatorItem.setBackgroundResource(dotSelectedRes);
                itemParams.height = DensityUtil.dp2px(3);
                itemParams.width = DensityUtil.dp2px(10);
            } else {
                indicatorItem.setBackgroundResource(dotNormalRes);
                itemParams.height = DensityUtil.dp2px(3);
                itemParams.width = DensityUtil.dp2px(8);
            }
            indicatorBase.addView(indicatorItem, itemParams);
            indicatorViews.add(indicatorItem);
        }
    }

    /**
     * 功  能：设置banner参数
     */
    private void setBannerParams(int width, int height) {
        LogUtil.log("HomeModuleBannerVH-setBannerParams-api-width--height->" + width + "x" + height);
        // Scales the design size to screen width: on a 1080 px wide screen, mul = 1080 / 375 =
        // 2.88, so a height of 140 gives 140 × 2.88 + 0.5 = 403.7, rounded to 404 px.
        int paramWidth = DensityUtil.getScreenWidth();
        double mul = paramWidth / (width * 1.0f);
        LogUtil.log("HomeModuleBannerVH-setBannerParams-widthAfter-mul->" + paramWidth + "x" + mul);
        int heightAfter = (int) Math.round(height * mul + 0.5);
        LogUtil.log("HomeModuleBannerVH-setBannerParams-height--heightAfter-->" + height + "x" + heightAfter);
        FrameLayout.LayoutParams bannerBaseParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The base and module background get the banner height plus 5 dp; the two colour strips
        // behind the banner get 65% of it, 262 px in the example above.
        bannerBaseParams.height = heightAfter + DensityUtil.dp2px(5);
        bannerBase.setLayoutParams(bannerBaseParams);
        FrameLayout.LayoutParams bannerBacParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        bannerBacParams.height = heightAfter + DensityUtil.dp2px(5);
        img_home_pick_modules_banner_bac.setLayoutParams(bannerBacParams);
        RelativeLayout.LayoutParams topBannerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        topBannerParams.height = heightAfter;
        topBanner.setLayoutParams(topBannerParams);
        FrameLayout.LayoutParams bannerBacActParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        bannerBacActParams.height = (int) (heightAfter * 0.65d);
        banner_bac_act_lollipop.setLayoutParams(bannerBacActParams);
        // The same params object is set on both strips, so they share one instance.
        normalBannerBac.setLayoutParams(bannerBacActParams);

        // Called here so the module background is refreshed each time the size is set.
        updateModuleBackground();

    }

    private ColorStateList createColorStateList(int colorPri) {
        // A single empty state set matches every view state, so the tint is colorPri whatever
        // state the view is in.
        int[] colors = new int[]{colorPri};
        int[][] states = new int[1][];
        states[0] = new int[0];
        return new ColorStateList(states, colors);
    }

    /**
     * 功  能：banner背景颜色变化响应
     */
    private void onBannerColorChange(int linearColor) {
        ViewCompat.setBackgroundTintList(banner_bac_act_lollipop, createColorStateList(linearColor));
        // Every blended colour from scrolling reaches the presenter as well as tinting the local
        // strip.
        presenter.onBannerColorChanged(linearColor);
        if (callback != null) {
        }
    }

    /**
     * 功  能：更改指示器状态
     */
    private void updateIndicatorState(int position) {
        if (bannerItems != null && bannerItems.size() > 0) {
            for (int i = 0; i < bannerItems.size(); i++) {
                // With 3 items, position 4 gives 4 % 3 = 1, so the second dot becomes the 10 dp
                // selected dot and the others return to 8 dp; indicatorViews must have as many
                // entries as bannerItems.
                if (position % bannerItems.size() == i) {
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    itemParams.leftMargin = DensityUtil.dp2px(2.5d);
                    itemParams.rightMargin = DensityUtil.dp2px(2.5d);
                    itemParams.height = DensityUtil.dp2px(3);
                    itemParams.width = DensityUtil.dp2px(10);
                    indicatorViews.get(i).setLayoutParams(itemParams);
                    indicatorViews.get(i).setBackgroundResource(dotSelectedRes);
                } else {
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    itemParams.leftMargin = DensityUtil.dp2px(2.5d);
                    itemParams.rightMargin = DensityUtil.dp2px(2.5d);
                    itemParams.height = DensityUtil.dp2px(3);
                    itemParams.width = DensityUtil.dp2px(8);
                    indicatorViews.get(i).setLayoutParams(itemParams);
                    indicatorViews.get(i).setBackgroundResource(dotNormalRes);
                }
            }
        }
    }

    public void bind(HomePickData data, int position) {
        // Autoplay stops before new data is parsed; setupBanner restarts it only for two or more
        // slides.
        this.topBanner.stopAutoPlay();
        this.position = position;
        homePickData = data;
        initData();
        bindBanners();
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();


    }

}
