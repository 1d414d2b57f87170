/*
 * Shows a category's banner image and a grid of its subcategories at the top of a category list,
 * and sends a tapped subcategory on to JumpHelper. bind fills the views from a Today_Classify
 * record: the banner shows only when app_pic is non-empty, and the subclass JSON is parsed with
 * Gson into SubClassBean items that feed a SubCategoryGridAdapter. A grid click copies the tapped
 * item into a HomeCategoryLevel2, which onCategoryLevel2Click turns into an IntentDataBean tagged
 * with the title and cid stored by the last bind, then tracking events are logged. The divider
 * below changes thickness and colour with whether the grid has items.
 */
package com.fensato.shoppingguide.page.index.home.adapter.vh.category;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.model.db.Today_Classify;
import com.fensato.shoppingguide.page.index.home.adapter.SubCategoryGridAdapter;
import com.fensato.shoppingguide.page.index.home.bean.HomeCategoryLevel2;
import com.fensato.shoppingguide.page.index.home.bean.ResponseCategoryPro;
import com.fensato.shoppingguide.ui.widget.NoScrollGridView;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.format.PriceFormatter;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.ListJoinUtil;
import com.fensato.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder{

    @Bind(R.id.image_category_list_header1)
    ImageView ivCategoryBanner;
    @Bind(R.id.grid_category_level_2)
    NoScrollGridView gridCategoryLevel2;
    @Bind(R.id.v_divide)
    View vDivide;

    private Context context;
    private Activity activity;
    private SubCategoryGridAdapter categoryAdapter;
    /**
     * classifyCid and classifyTitle are set by bind and read later by onCategoryLevel2Click, so a
     * click reports the category of the most recent bind.
     */
    private String classifyCid;
    private String classifyTitle;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // Image loading and resources go through the application context, while the activity is
        // kept for navigation.
        context = this.activity.getApplicationContext();
    }

    /**
     * 功  能：底部分类列表类目点击
     */
    private void onCategoryLevel2Click(HomeCategoryLevel2 item) {
        // The source string joins the fixed tag home_sub_cat, the category title and the cid, in
        // that order, through ListJoinUtil.
        IntentDataBean itemData = new IntentDataBean();
        itemData.setTitle(item.getTitle());
        itemData.setType(item.getJump_type());
        itemData.setUrl(item.getJump_value());
        List<String> fromValues = new ArrayList<>();
        fromValues.add("home_sub_cat");
        fromValues.add(classifyTitle);
        fromValues.add(classifyCid);
        itemData.setFromStr(ListJoinUtil.join(fromValues));

        LogUtil.log("TodayCategoryListHeader1VH--onCategoryLevel2Click-->" + item.getJump_type());

        JumpHelper.jumpByIntentData(itemData, activity);
    }

    /**
     * 功  能：绑定数据
     */
    public void bind(Today_Classify today_classify){
        classifyTitle = today_classify.getTitle();
        // Appending an empty string turns the cid into text whatever its type.
        classifyCid = today_classify.getCid() + "";
        /*--------------------- 分类banner ---------------------*/
        String app_pic = today_classify.getApp_pic();
        if (!TextUtils.isEmpty(app_pic)) {
            ivCategoryBanner.setVisibility(View.VISIBLE);
            ImageLoader.load(context,app_pic, ivCategoryBanner);
        }else{
            ivCategoryBanner.setVisibility(View.GONE);
        }
        /*--------------------- 二级分类列表 ---------------------*/
        Gson gson = new Gson();
        List<ResponseCategoryPro.DataBean.SubClassBean> list = new ArrayList<>();
        String subclass = today_classify.getSubclass();
        // A null subclass string makes Gson return null, which the next check replaces with an
        // empty list so the else branch below hides the grid.
        list = gson.fromJson(subclass,new TypeToken<List<ResponseCategoryPro.DataBean.SubClassBean>>(){}.getType());
        if (list == null) {
            list = new ArrayList<>();
        }

        // The divider's params are cast to LinearLayout params, so its parent must be a
        // LinearLayout; its width is reset to full width on every bind.
        LinearLayout.LayoutParams vParams = (LinearLayout.LayoutParams) vDivide.getLayoutParams();
        vParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Either branch below sets the grid and divider, so a recycled holder keeps none of its
        // previous bind's.
        if (list != null) {
            LogUtil.log("TodayCategoryListHeader1VH-bindItem---->" + list.size());
            if (list.size() > 0) {
                gridCategoryLevel2.setVisibility(View.VISIBLE);
                vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_norm_bac));
                vParams.height = DensityUtil.dp2px(5);
                vDivide.setLayoutParams(vParams);

                ViewGroup.LayoutParams params = gridCategoryLevel2.getLayoutParams();
                // Height is roundUp(items / 4) × 85 dp plus 20 dp, converted to pixels; items fill
                // rows of four, so 8 items give 2.0 before roundUp and 6 give 1.5.
                double gridHeight = PriceFormatter.roundUp((double) list.size() / 4) * 85d;
                params.height = DensityUtil.dp2px(gridHeight + 20d);
                // A new adapter is built on every bind, and the click listener reads this field at
                // click time, so positions resolve against the adapter of the latest bind.
                categoryAdapter = new SubCategoryGridAdapter(context, list);
                gridCategoryLevel2.setAdapter(categoryAdapter);

                gridCategoryLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ResponseCategoryPro.DataBean.SubClassBean item = categoryAdapter.getSubClass(position);
                        HomeCategoryLevel2 itemData = new HomeCategoryLevel2();
                        itemData.setTitle(item.getName());
                        itemData.setJump_type(item.getJump_type());
                        itemData.setJump_value(item.getJump_value());
                        onCategoryLevel2Click(itemData);
                        // Tracking uses a one-based position, so the first cell reports 1.
                        PageTracker.trackClick(context, "" + (position + 1), "home_sub_cat", item.getName(), "" + item.getJump_type(), item.getJump_value());
                        PageTracker.trackEvent(context, item.getName());
                    }
                });


            } else {
                // With no subcategories the grid is hidden and the divider shrinks to a 1 dp white
                // line in place of the 5 dp strip in the norm background colour.
                gridCategoryLevel2.setVisibility(View.GONE);
                vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                vParams.height = DensityUtil.dp2px(1);
                vDivide.setLayoutParams(vParams);
            }
        }
    }


}
