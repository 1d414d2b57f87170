/*
 * Declares the widgets the personal-center screen hands out: each method returns one view, grouped
 * into the host activity, the tool, activity and general-tool grids with their containers, user
 * logo and login text, sign-in views, point information, goods status entries and the configured
 * activity image.
 */
package com.fensato.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensato.shoppingguide.ui.widget.MyGridView;
import com.fensato.shoppingguide.ui.widget.pic.UImageView;

/**
 * 首页-个人中心-view
 */
public interface IndexPersonalCenterView {
    /**
     * The fragment returns its host activity here rather than a widget; each other method returns
     * one bound view, which is null while the view is unbound.
     */
    Activity getHostActivity();
    LinearLayout getTkToolsBase();

    MyGridView getTkToolsGrid();

    //获取积分数部件
    TextView getPointNumText();
    //获取预估月金额部件
    TextView getEstimateMonthText();
    //获取活动部件
    LinearLayout getActivityBase();
    MyGridView getActivityGrid();
    //获取工具
    LinearLayout getToolsBase();
    MyGridView getToolsGrid();
    //用户logo
    ImageView getUserLogo();

    //登陆注册部件
    TextView getLoginRegisterText();
    //签到部件
    RelativeLayout getSignBase();
    TextView getSignRemindText();
    LinearLayout getSignInLayout();

    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindText();

    //积分信息部件
    LinearLayout getPointInfoLayout();
    LinearLayout getPointRulesLayout();
    LinearLayout getPointWithdrawLayout();
    LinearLayout getPointStoreLayout();
    TextView getEstimateTodayText();

    //商品状态
    LinearLayout getGoodsStatusLayout();
    LinearLayout getMyOrderLayout();
    LinearLayout getCollectLayout();
    LinearLayout getFootprintLayout();

    //获取活动按钮
    LinearLayout getConfigActBase();
    UImageView getConfigActImage();
}
