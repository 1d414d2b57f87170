/*
 * Shows the home page's guidance module as a grid of entries in a RecyclerView row, with an
 * optional background image or colour behind it. bindData parses the row's module JSON into
 * MGuidanceData. bindGuidanceItems then sizes the frame and grid from the item and column counts,
 * and refreshBackground sizes the background view from the list height that step computed.
 * listHeight and backgroundHeight are shared fields reset on every bindData, so the three steps
 * must run in that order. Tapping a grid entry reports tracking events and opens the entry's jump
 * target through JumpHelper.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.adapter.GuidanceAdapter;
import com.fensato.shoppingguide.page.index.home.obj.HomePickData;
import com.fensato.shoppingguide.page.index.home.obj.MGuidanceData;
import com.fensato.shoppingguide.ui.widget.NoScrollGridView;
import com.fensato.shoppingguide.util.common.ColorParseUtil;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.stat.track.event.EventKeyUtil;
import com.fensato.shoppingguide.util.stat.track.event.EventReporter;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;
import com.fensato.shoppingguide.util.format.PriceFormatter;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Properties;

/**
 * 首页-精选-导航模块
 */
public final class HomeModuleGuidanceVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.img_index_home_pick_modules_guidance_bac) ImageView imgIndexHomePickModulesGuidanceBac;
    @Bind(R.id.frame_index_home_pick_modules_guidance_base) FrameLayout frame_index_home_pick_modules_guidance_base;
    @Bind(R.id.linear_index_home_pick_modules_guidance_base) LinearLayout linear_home_modules_guidance_base;
    @Bind(R.id.gird_index_home_pick_modules_guidance) NoScrollGridView grid_home_modules_guidance;

    private String moduleDataJson, moduleTitle;
    private HomePickData homePickData;
    private MGuidanceData guidanceData;
    private List<MGuidanceData.GuidanceItem> guidanceItems;
    private GuidanceAdapter adapter;
    private String bacImg, bacColor;
    /**
     * Heights in pixels: listHeight is the grid container's height set by updateGridLayout, and
     * backgroundHeight adds the frame's vertical margins to it.
     */
    private int backgroundHeight = 0, listHeight = 0;
    /**
     * The value -2 selects the framed variant with margins above and below; any other value keeps
     * only the top margin.
     */
    private int newsFlashPosition;
    /**
     * Adapter position of this row; click tracking reports it as position + 1.
     */
    private int position;
    private Activity activity;
    private Context context;

    public HomeModuleGuidanceVH( View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The application context is used for image loading, adapter creation and tracking; the
        // activity is kept for JumpHelper.jump.
        context = activity.getApplicationContext();
        this.activity=activity;
    }

    /**
     * An image URL takes precedence over a colour. A colour that parses to 0 counts as absent. In
     * every case without a background, the view is hidden.
     */
    private void refreshBackground() {
        if (!TextUtils.isEmpty(bacImg)) {
            updateBackgroundHeight();
            imgIndexHomePickModulesGuidanceBac.setVisibility(View.VISIBLE);
            ImageLoader.load(context, bacImg, imgIndexHomePickModulesGuidanceBac);
        } else if (!TextUtils.isEmpty(bacColor)) {
            int color = ColorParseUtil.parseColor(bacColor);
            if (color != 0) {
                updateBackgroundHeight();
                imgIndexHomePickModulesGuidanceBac.setVisibility(View.VISIBLE);
                // Cancels any image request left on this recycled view, so a late image from an
                // earlier bind cannot cover the colour.
                Glide.clear(imgIndexHomePickModulesGuidanceBac);
                imgIndexHomePickModulesGuidanceBac.setBackgroundColor(color);
            } else {
                imgIndexHomePickModulesGuidanceBac.setVisibility(View.GONE);
            }
        } else {
            imgIndexHomePickModulesGuidanceBac.setVisibility(View.GONE);
        }

    }

    /**
     * The background covers the list plus the frame's margins. With newsFlashPosition -2 it is
     * listHeight + 5dp + 5dp, matching the 5dp top and bottom margins; otherwise it is listHeight
     * + 5dp, matching the single top margin. It relies on listHeight having been computed by
     * updateGridLayout.
     */
    private void updateBackgroundHeight() {

        if (newsFlashPosition == -2) {
            backgroundHeight = listHeight + DensityUtil.dp2px(5.0) + DensityUtil.dp2px(0.0) + DensityUtil.dp2px(5.0);
        } else {
            backgroundHeight = listHeight + DensityUtil.dp2px(0.0) + DensityUtil.dp2px(0.0) + DensityUtil.dp2px(5.0);
        }
        ViewGroup.LayoutParams layoutParams = imgIndexHomePickModulesGuidanceBac.getLayoutParams();
        layoutParams.height = backgroundHeight;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        imgIndexHomePickModulesGuidanceBac.setLayoutParams(layoutParams);

    }

    private void bindGuidanceItems() {
        guidanceItems = guidanceData.getGuidanceItemList();
        // A null or empty item list empties the grid, and listHeight stays 0 from bindData.
        if (guidanceItems != null && guidanceItems.size() > 0) {
            //布局
            updateGridLayout();
            //适配器
            adapter = new GuidanceAdapter(context, guidanceItems);
            grid_home_modules_guidance.setAdapter(adapter);
            adapter.setOnItemClickListener(new GuidanceAdapter.OnGuidanceItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Here position is the tapped item's index; the row index is read through
                    // HomeModuleGuidanceVH.this below.
                    MGuidanceData.GuidanceItem item = adapter.getItem(position);
                    //跳转处理
                    JumpBean jumpBean = item.getJumpBean();
                    // Entries without a jump target do nothing when tapped, and no tracking is
                    // sent for them.
                    if (jumpBean != null) {
                        //数据统计
                        PageTracker.trackClick(context, (HomeModuleGuidanceVH.this.position + 1) + "",
                                moduleTitle, "" + jumpBean.getJump_type(), jumpBean.getJump_value());

                        PageFromStat pageFromStat = new PageFromStat();
                        pageFromStat.setEventType("click");
                        pageFromStat.setEventName("CmsAppPart");
                        // The entry title goes under the desc key as the only property of the
                        // CmsAppPart click event.
                        Properties properties = new Properties();
                        properties.put("desc", item.getItemTitle());
                        pageFromStat.setProperties(properties);

                        EventReporter.report(context, pageFromStat.getEventType(), EventKeyUtil.getEventKey(pageFromStat.getEventName()),pageFromStat.getProperties());

                        JumpHelper.jump(jumpBean, pageFromStat, activity);

                    }

                }
            });
        } else {
            grid_home_modules_guidance.setAdapter(null);
            // listHeight was reset to 0 in bindData, so this collapses the container for a module
            // with no entries.
            linear_home_modules_guidance_base.getLayoutParams().height = listHeight;
        }

    }

    private void updateGridLayout() {
        //根据快报位置设置背景与边距

        LogUtil.log("HomeModuleGuidanceVH--setGuidancePara-newsFlashPosition->" + newsFlashPosition);

        // The two branches differ in the frame's background drawable (list_bac_all versus
        // list_bac_top) and in whether a 5dp bottom margin is set.
        if (newsFlashPosition == -2) {
            frame_index_home_pick_modules_guidance_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_all);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frame_index_home_pick_modules_guidance_base.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(5.0), 0, DensityUtil.dp2px(5.0));
            frame_index_home_pick_modules_guidance_base.setLayoutParams(layoutParams);
        } else {
            frame_index_home_pick_modules_guidance_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_top);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frame_index_home_pick_modules_guidance_base.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(5.0), 0, 0);
            frame_index_home_pick_modules_guidance_base.setLayoutParams(layoutParams);

        }


        int rowQuantity = guidanceData.getRowQuantity();
        // A column count of 0 falls back to 4 columns.
        rowQuantity = rowQuantity == 0 ? 4 : rowQuantity;
        // The count is held as a double so the item count divides without truncation: 6 items over
        // 4 columns give 1.5, not 1.
        double rowAssign = rowQuantity;

        grid_home_modules_guidance.setNumColumns(rowQuantity);    //列数

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_guidance_base.getLayoutParams();
        double rowItemQuantity = guidanceItems.size() / rowAssign;
        // Each row is 75dp, and the container gets 5dp extra. If roundUp turns 1.5 into 2 rows,
        // the container is dp2px(155) and the grid below is dp2px(150).
        listHeight = DensityUtil.dp2px(5.0 + PriceFormatter.roundUp(rowItemQuantity) * 75.0);
        layoutParams.height = listHeight;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linear_home_modules_guidance_base.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams listLayoutParams = (LinearLayout.LayoutParams) grid_home_modules_guidance.getLayoutParams();
        listLayoutParams.height = DensityUtil.dp2px(PriceFormatter.roundUp(rowItemQuantity) * 75.0);
        listLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        grid_home_modules_guidance.setLayoutParams(listLayoutParams);

    }

    public void bindData(HomePickData homePickData, int newsFlashPosition, int position) {
        this.position = position;
        this.newsFlashPosition = newsFlashPosition;
        this.homePickData = homePickData;
        //对象数据
        try {
            moduleTitle = this.homePickData.getModuleTitle();
            moduleDataJson = this.homePickData.getModuleDataJsonStr();
            Gson gson = new Gson();
            guidanceData = new MGuidanceData();
            // Gson returns null for a null JSON string, which skips all binding below. If parsing
            // throws, guidanceData stays the empty MGuidanceData created just before.
            guidanceData = gson.fromJson(moduleDataJson, new TypeToken<MGuidanceData>() {
            }.getType());

        } catch (Exception e) {

        }

        if (guidanceData != null) {
            listHeight = 0;
            backgroundHeight = 0;
            bacImg = this.homePickData.getModuleBacImg();
            bacColor = this.homePickData.getModuleBacColor();
            bindGuidanceItems();
            refreshBackground();
        }
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
    }
}
