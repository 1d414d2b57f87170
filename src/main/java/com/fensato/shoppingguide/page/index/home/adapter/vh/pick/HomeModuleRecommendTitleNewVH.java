/*
 * Shows the home page's recommend-title row. bindData parses the module JSON into MFindGoodsTitle,
 * and refreshTitle writes the module title and picks its text colour. A non-empty bottomColor in
 * the data turns the text white; otherwise the big-title colour is used.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.obj.HomePickData;
import com.fensato.shoppingguide.page.index.home.obj.MFindGoodsTitle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 首页-精选-推荐标题
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    //根布局
    @Bind(R.id.relative_index_home_modules_recommend_title_base) RelativeLayout relative_index_home_modules_recommend_title_base;
    //标题
    @Bind(R.id.tv_home_modules_recommend_title) TextView tv_home_modules_recommend_title;


    private String bottomColor; //背景色
    private String moduleTitle;
    private String moduleDataJson;

    private HomePickData homePickData;
    private MFindGoodsTitle titleData;

    private Context context;
    private Activity activity;

    public HomeModuleRecommendTitleNewVH( View  itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity=activity;
    }

    /**
     * 标题
     */
    private void refreshTitle() {
        // The title text is set even when the JSON could not be parsed; only the colour depends on
        // titleData.
        tv_home_modules_recommend_title.setText(moduleTitle);
        // With no titleData the colour is left unchanged, so a recycled row keeps the colour from
        // its last bind.
        if (titleData != null) {
            bottomColor = titleData.getBottomColor();
            if (hasBottomColor()) {
                tv_home_modules_recommend_title.setTextColor(context.getResources().getColor(R.color.color_white));
            } else {
                tv_home_modules_recommend_title.setTextColor(context.getResources().getColor(R.color.color_big_title));
            }
        }

    }

    /**
     * Only emptiness is checked; the colour string itself is not parsed here.
     */
    private boolean hasBottomColor() {
        //颜色不为空
        return !TextUtils.isEmpty(bottomColor);
    }

    public void bindData(HomePickData homePickData) {
        this.homePickData = homePickData;
        //对象数据
        try {
            moduleTitle = this.homePickData.getModuleTitle();
            moduleDataJson = this.homePickData.getModuleDataJsonStr();
            Gson gson = new Gson();
            titleData = new MFindGoodsTitle();
            // If parsing throws, the empty MFindGoodsTitle created just before stays in titleData;
            // refreshTitle runs in every case.
            titleData = gson.fromJson(moduleDataJson, new TypeToken<MFindGoodsTitle>() {
            }.getType());
        } catch (Exception e) {

        }
        refreshTitle();
    }

    @Override
    public void onClick(View v) {
    }
}
