/*
 * Screen for a discount page: a title bar with a back button, a custom tab strip inflated into the
 * tab frame, a HackyViewPager and a network-error panel. DiscountActivityPresenter fills the tabs
 * and pages through the DiscountView getters at the end of this class. initView uses presenter and
 * the bound fields, so it relies on initPresenter and view binding having run first. The three
 * floating-button views go into static fields so that DiscountListFragment can reach them through
 * static getters. onDestroy clears those statics only while they still belong to this instance's
 * layout.
 */
package com.fensato.shoppingguide.page.discount;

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
import com.fensato.shoppingguide.page.discount.presenter.ActivityPresenter;
import com.fensato.shoppingguide.page.discount.presenter.DiscountActivityPresenter;
import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.statusbar.StatusBarHelper;

public class DiscountActivity extends BaseFgActivity implements DiscountView {
    /**
     * Set in initPresenter and used by initView to start loading.
     */
    private ActivityPresenter presenter;

    @Bind(R.id.img_title)
    ImageView img_title;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.layout_title_discount)
    LinearLayout layout_title_discount;
    private CustomTabLayout tabLayout;
    public HackyViewPager viewPager;

    private TextView currentNumText, totalNumText;
    /**
     * These statics are shared by every DiscountActivity; each onCreate overwrites them with its
     * own views.
     */
    private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;
    private static RelativeLayout floatBtnRelative;

    /**
     * Replaced in initView by the "intent_title" extra before it is shown.
     */
    private String title = "Title";

    public static RelativeLayout getFloatBtnRelative() {
        return floatBtnRelative;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tab layout is inflated without attaching, so the tab frame supplies its layout
        // parameters; addView then attaches it.
        View tabView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_discount, tab, false);
        tab.addView(tabView);
        // The lookup is made within the tab frame, where the inflated tab layout now lives.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Both arguments are 15f, which on the face of the call gives selected and unselected tabs
        // the same text size.
        tabLayout.setTabTextSize(15f, 15f);

        title = intent.getStringExtra("intent_title");
        tv_title.setText(title);
        // Starts the presenter only after the tab strip and title are ready.
        presenter.init();
        // The activity is the back button's listener; onClick handles only that id and ignores any
        // other.
        linear_left_back.setOnClickListener(this);
        initNetErrorListener();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initPresenter() {
        presenter = new DiscountActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views are looked up by hand rather than through @Bind. The last three feed the
        // static getters used by DiscountListFragment.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnRelative = (RelativeLayout) findViewById(R.id.relative_float_btn);
        // Adjusts the status bar against the title layout, which is bound by the time this runs.
        StatusBarHelper.setStatusBar(this, layout_title_discount, true);
    }

    public void goBack() {
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // Released with this page, unless a later discount page has taken them over.
        if (floatBtnRelative == findViewById(R.id.relative_float_btn)) {
            floatBtnNumLayout = floatBtnToTopLayout = null;
            floatBtnRelative = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage(getApplicationContext(), "");
    }

    /**
     * The go-to-settings text opens the system network settings from this activity.
     */
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(DiscountActivity.this);
            }
        });
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }
}
