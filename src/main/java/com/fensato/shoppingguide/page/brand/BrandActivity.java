/*
 * Hosts the brand page: a title bar with a back button, a custom tab strip, a HackyViewPager and a
 * network-error layout, with loading handed to BrandActivityPresenter. initPresenter builds the
 * presenter around this activity, and initView fills the tab frame before calling
 * presenter.loadData. The getters below expose the views through the BrandPageView interface.
 */
package com.fensato.shoppingguide.page.brand;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.fensato.shoppingguide.page.brand.presenter.BrandPresenter;
import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.statusbar.StatusBarHelper;

/**
 * 品牌页容器
 */
public class BrandActivity extends BaseFgActivity implements BrandPageView {

    /**
     * Created in initPresenter; initView dereferences it, so initPresenter has to run first.
     */
    private BrandPresenter presenter;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;

    // 网络异常布局
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;

    @Bind(R.id.tab)
    FrameLayout tab;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;

    /**
     * Set in initView from the inflated tab layout; getTabLayout returns null before then.
     */
    private CustomTabLayout tabLayout;

    private LinearLayout linearFloatToTop;
    private LinearLayout linearFloatNum;
    private TextView textCurrentNum;
    private TextView textTotalNum;
    private RelativeLayout relativeFloatBtn;



    public HackyViewPager viewPager;

    private String title = "Title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything after super.onCreate assumes the layout is in place and the @Bind fields are
        // already filled, since llTitleBar, linear_brand_top_base and img_top_bar are used below
        // without null checks.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        textCurrentNum =(TextView)findViewById(R.id.tv_float_btn_num_current);
        textTotalNum =(TextView)findViewById(R.id.tv_float_btn_num_total);
        linearFloatNum = (LinearLayout)findViewById(R.id.linear_float_btn_num);
        linearFloatToTop =  (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout)findViewById(R.id.relative_float_btn);

        //改变沉浸状态栏下的头部
        StatusBarHelper.setStatusBar(this,llTitleBar,true);
        // On API 21 and up, the header block and its background image each grow by the status bar
        // height; for example, a 150 px header with a 63 px status bar becomes 213 px. The casts
        // need both views to sit in a RelativeLayout. The heights must also be fixed sizes,
        // because adding to MATCH_PARENT (-1) or WRAP_CONTENT (-2) gives a small positive height.
        if (Build.VERSION.SDK_INT >= 21) {

            int statusHeight = DensityUtil.getStatusBarHeight();
            RelativeLayout.LayoutParams relayout = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            relayout.height =relayout.height+statusHeight;
            linear_brand_top_base.setLayoutParams(relayout);

            RelativeLayout.LayoutParams relayout_bac = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            relayout_bac.height =relayout_bac.height+statusHeight;
            img_top_bar.setLayoutParams(relayout_bac);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to PageTracker on every resume, using the application context rather
        // than the activity.
        PageTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The tab layout is inflated with the frame as parent but not attached, then added by
        // hand, so its layout params are built for the frame.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = (CustomTabLayout)tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15, 15);
        // Overwrites the default "Title"; if the extra is missing, title becomes null.
        title = intent.getStringExtra("intent_title");
        // loadData runs after tabLayout is assigned, so a presenter that calls getTabLayout from
        // here gets the view rather than null.
        presenter.loadData();
        // Only the back button is routed to onClick; the reload button gets no listener in this
        // class and is exposed through getErrorReloadButton.
        linear_left_back.setOnClickListener(this);
        initNetErrorClick();

    }

    public void initNetErrorClick(){
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(BrandActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initPresenter() {
        presenter = new BrandActivityPresenter(this);
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
        }
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }


}
