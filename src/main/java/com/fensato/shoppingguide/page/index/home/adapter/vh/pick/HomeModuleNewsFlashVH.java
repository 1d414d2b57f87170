/*
 * Shows the home page's news flash module in a RecyclerView row as an IndexHomeModuleNewsFlashView
 * strip, with an optional background image or colour. bindData parses the module JSON into
 * MNewsFlashData. bindNewsFlash then sets the strip's margins, background shape and divider from
 * newsFlashPositionIndex, and hands the items and interval to the flash view. refreshBackground
 * then sizes and fills the background view. The background height repeats the margins chosen in
 * bindNewsFlash, so both read the same newsFlashPositionIndex, which is set at the start of
 * bindData.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.obj.HomePickData;
import com.fensato.shoppingguide.page.index.home.obj.MNewsFlashData;
import com.fensato.shoppingguide.page.index.home.view.IndexHomeModuleNewsFlashView;
import com.fensato.shoppingguide.util.common.ColorParseUtil;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 首页精选快报
 */
public class HomeModuleNewsFlashVH extends RecyclerView.ViewHolder {

    @Bind(R.id.img_index_home_pick_modules_news_flash_bac)
    ImageView imgIndexHomePickModulesNewsFlashBac;
    @Bind(R.id.linear_index_home_pick_modules_news_flash_base)
    LinearLayout linear_index_home_pick_modules_news_flash_base;
    @Bind(R.id.v_index_home_pick_modules_guidance_cut_news_flash)
    View v_index_home_pick_modules_guidance_cut_news_flash;
    @Bind(R.id.relative_home_modules_news_flash_base)
    RelativeLayout relative_home_modules_news_flash_base;
    @Bind(R.id.image_news_flash_logo)
    ImageView image_news_flash_logo;
    @Bind(R.id.index_home_pick_modules_flash_view)
    IndexHomeModuleNewsFlashView index_home_pick_modules_flash_view;

    private HomePickData homePickData;
    private String moduleDataJson, moduleTitle;
    private MNewsFlashData newsFlashData;
    private String bacImg, bacColor;
    /**
     * Pixel height given to the background view; only updateBackgroundHeight writes a non-zero
     * value.
     */
    private int backgroundHeight = 0;
    private List<MNewsFlashData.NewsFlashItem> newsFlashItems = new ArrayList<>();
    /**
     * Interval read from the module data; bindNewsFlash multiplies it by 1000 before passing it to
     * the flash view's start, so 3 becomes 3000.
     */
    private int flipperTime = 0;
    private int position;
    /**
     * Any value other than -1 drops the top margin, uses the bottom-only shape and shows the
     * divider.
     */
    private int newsFlashPositionIndex = -1; //位置类型，-1 为默认
    private Activity activity;
    private Context context;

    public HomeModuleNewsFlashVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    /**
     * Same precedence as the guidance row: an image URL first, then a colour that parses to a
     * non-zero value; otherwise the background view is hidden.
     */
    private void refreshBackground() {
        if (!TextUtils.isEmpty(bacImg)) {
            updateBackgroundHeight();
            imgIndexHomePickModulesNewsFlashBac.setVisibility(View.VISIBLE);
            ImageLoader.load(context, bacImg, imgIndexHomePickModulesNewsFlashBac);
        } else if (!TextUtils.isEmpty(bacColor)) {
            int color = ColorParseUtil.parseColor(bacColor);

            if (color != 0) {
                updateBackgroundHeight();
                imgIndexHomePickModulesNewsFlashBac.setVisibility(View.VISIBLE);
                // Stops any image load from a previous bind of this recycled holder before the
                // colour is applied.
                Glide.clear(imgIndexHomePickModulesNewsFlashBac);
                imgIndexHomePickModulesNewsFlashBac.setBackgroundColor(color);
            } else {
                imgIndexHomePickModulesNewsFlashBac.setVisibility(View.GONE);
            }
        } else {
            imgIndexHomePickModulesNewsFlashBac.setVisibility(View.GONE);
        }

    }

    /**
     * The strip's height is fixed at 40dp, so the background is 40dp plus the margins set in
     * bindNewsFlash: 40 + 5 + 5 dp for index -1, and 40 + 0 + 5 dp otherwise.
     */
    private void updateBackgroundHeight() {
        if (newsFlashPositionIndex == -1) {
            backgroundHeight = DensityUtil.dp2px(40.0) + DensityUtil.dp2px(5.0) + DensityUtil.dp2px(5.0);
        } else {
            backgroundHeight = DensityUtil.dp2px(40.0) + DensityUtil.dp2px(0.0) + DensityUtil.dp2px(5.0);
        }
        ViewGroup.LayoutParams layoutParams = imgIndexHomePickModulesNewsFlashBac.getLayoutParams();
        layoutParams.height = backgroundHeight;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        imgIndexHomePickModulesNewsFlashBac.setLayoutParams(layoutParams);

    }


    private void bindNewsFlash() {
        if (newsFlashPositionIndex == -1) {
            linear_index_home_pick_modules_news_flash_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_all);
            v_index_home_pick_modules_guidance_cut_news_flash.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_index_home_pick_modules_news_flash_base.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(5.0), 0, DensityUtil.dp2px(5.0));
            linear_index_home_pick_modules_news_flash_base.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_index_home_pick_modules_news_flash_base.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(0.0), 0, DensityUtil.dp2px(5.0));
            linear_index_home_pick_modules_news_flash_base.setLayoutParams(layoutParams);
            linear_index_home_pick_modules_news_flash_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_bottom);
            v_index_home_pick_modules_guidance_cut_news_flash.setVisibility(View.VISIBLE);
        }

        // newsFlashData is read here without a null check, so this method is only reached through
        // bindData's non-null branch.
        flipperTime = newsFlashData.getFlipperTime();
        newsFlashItems = newsFlashData.getNewsFlashItemList();
        if (newsFlashItems != null && newsFlashItems.size() > 0) {
            // The view is started before setData; an empty list empties the flash view instead.
            index_home_pick_modules_flash_view.start(activity, flipperTime * 1000);
            index_home_pick_modules_flash_view.setData(newsFlashItems, 0);

            index_home_pick_modules_flash_view.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
            index_home_pick_modules_flash_view.setOnItemClickListener(new IndexHomeModuleNewsFlashView.OnFlashItemClickListener() {
            });
        } else {
            // Replacing the items with an empty list keeps a recycled holder from showing the
            // previous module's entries.
            index_home_pick_modules_flash_view.setData(new ArrayList<MNewsFlashData.NewsFlashItem>(), 0);
        }
    }

    /**
     * Stores the layout index before any later step reads it.
     */
    public void bindData(HomePickData homePickData, int newsFlashPositionIndex, int position) {
        this.position = position;
        this.newsFlashPositionIndex = newsFlashPositionIndex;
        this.homePickData = homePickData;

        //对象数据
        try {
            moduleTitle = this.homePickData.getModuleTitle();
            moduleDataJson = this.homePickData.getModuleDataJsonStr();
            Gson gson = new Gson();
            newsFlashData = new MNewsFlashData();
            // Gson returns null for a null JSON string; nothing below then runs, and the views
            // keep the state of the previous bind. If parsing throws, the empty MNewsFlashData
            // created just before is used.
            newsFlashData = gson.fromJson(moduleDataJson, new TypeToken<MNewsFlashData>() {
            }.getType());

        } catch (Exception e) {

        }

        if (newsFlashData != null) {
            // Reset before refreshBackground recomputes it; it stays 0 when neither an image nor a
            // colour is set.
            backgroundHeight = 0;
            bacImg = this.homePickData.getModuleBacImg();
            bacColor = this.homePickData.getModuleBacColor();
            bindNewsFlash();
            refreshBackground();
        }
    }

}
