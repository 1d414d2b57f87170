/*
 * Drives the home screen: a top bar with search, sign-in and messages, a tab strip over a paging
 * list of content pages, and a category popup grid that jumps to a page. Most views live in static
 * fields that inflateView fills and that static getters hand to other code, so they are shared by
 * every instance and stay set after the view is destroyed. IndexHomePresenter is created in
 * initPresenter and does the loading, tab setup, sign-in state and floating ad. The fragment
 * supplies views to it through the IndexHomeView getters. toggleCategoryPop is the single place
 * that opens or closes the popup, and nearly every click closes the popup before acting.
 */
package com.fensato.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.fensato.shoppingguide.page.personal.login.UserLoginActivity;
import com.fensato.shoppingguide.page.personal.msg.MessageActivity;
import com.fensato.shoppingguide.page.point.SignInActivity;
import com.fensato.shoppingguide.push.tag.PushTagManager;
import com.fensato.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.MyGridView;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.fensato.shoppingguide.util.common.AppInstallUtil;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.stat.track.event.EventKeyUtil;
import com.fensato.shoppingguide.util.stat.track.event.EventReporter;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

import java.util.Properties;

public class IndexHomeNewFragment extends BaseChildFragment implements IndexHomeView, View.OnClickListener {

    /**
     * Cleared in onDestroyView; readable from other classes because it is public and static.
     */
    public static boolean viewReady = false;
    /**
     * Holds the last value passed to toggleCategoryPop, even when a close request finds the popup
     * already hidden.
     */
    public static boolean categoryOpen = false;
    /**
     * Static, so the last inflated pager is the one that selectPage, onNewIntent and getViewPager
     * act on.
     */
    public static HackyViewPager viewPager;
    /**
     * 0 means the popup is treated as closed and 1 as open; the category button's click handler
     * reads it to decide which way to toggle.
     */
    private static int categoryState;
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    /**
     * Static and replaced on every initPresenter call, so reloadData and the static popup code use
     * the most recently created presenter.
     */
    private static IndexHomePresenter presenter;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;
    /**
     * Keeps whichever show or dismiss animation toggleCategoryPop loaded last.
     */
    private static Animation categoryAnimation;
    private static TextView floatNumCurrent; //悬浮图标 第几屏
    private static TextView floatNumTotal;  //悬浮图标 一共多少屏
    private static LinearLayout floatNumBase;
    private static LinearLayout floatToTopBase;
    private static RelativeLayout floatBtnBase;
    private static View snapTop;        //分割线（吸附）
    private static View snapBottom;     //分割线（未吸附）
    private static LinearLayout strategyBase; //攻略背景区域
    private static LinearLayout categoryPickRemind; //分类提醒
    private static ImageView categoryPickPic; //分类入口图片
    static LinearLayout dragFloatAdBase;      //拖动悬浮广告
    public static View bacBanner;  //头部轮播背景
    public static View bacNor;    //头部非轮播背景
    public static View bacNor1;    //头部非轮播背景1
    public static View bacNor2;    //头部非轮播背景2
    public static LinearLayout pickFixationBase1;  //固定Tab
    /**
     * Found in inflateView and given top padding equal to the status bar height.
     */
    private LinearLayout topBase;
    /**
     * Assigned in initViews from the inflated indicator layout; null before that.
     */
    private CustomTabLayout tabLayout;
    /**
     * Told true from onVisible and false from onInvisible; both calls are skipped while it is
     * null.
     */
    private VisibilityListener visibilityListener;

    /*==============================================绑定视图===============================================*/

    //搜索区域
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;  //推荐词
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;  //签到区域
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;  //sign_gifView

    //头部占位空间
    @Bind(R.id.v_p_holder)
    View v_p_holder;

    //消息
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;  //红点

    //攻略
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;


    //TabLayout区域
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation; //首页文字
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base; //首页
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open; //分类查看

    //浮动按钮
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;

    //网络异常按钮
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /*=============================================属性(end)===============================================*/


    private void selectPage(int position) {
        toggleCategoryPop(false);
        viewPager.setCurrentItem(position, true);
    }

    //返回键：分类弹窗显示时先关闭弹窗；非返回键一律返回true
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                toggleCategoryPop(false);
            } else {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Asks the presenter to reload the grid every time the popup is opened, then sets a new click
     * listener. A grid item's position is used directly as the pager index, so grid order must
     * match page order. A pick also hides the floating button area.
     */
    private void initCategoryGrid() {
        presenter.loadCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatBtnBase.setVisibility(View.GONE);
            }
        });
    }


    //搜索
    private void onSearchClick() {
        toggleCategoryPop(false);
        presenter.toSearch();
    }


    //消息
    private void onMsgClick() {
        toggleCategoryPop(false);
        if (AppInstallUtil.isLoggedIn(getContext())) {
            Intent msgIntent = new Intent(getContext(), MessageActivity.class);
            activity.startActivity(msgIntent);

        } else {
            Intent loginIntent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(loginIntent);
        }
    }


    //签到
    private void onSignClick() {
        toggleCategoryPop(false);
        PageFromStat pageFromStat = new PageFromStat();
        pageFromStat.setEventType("click");
        pageFromStat.setEventName("CmsAppSign");
        Properties properties = new Properties();
        properties.put("desc", "");
        pageFromStat.setProperties(properties);
        EventReporter.report(getActivity().getApplicationContext(), pageFromStat.getEventType(), EventKeyUtil.getEventKey(pageFromStat
                .getEventName()), pageFromStat.getProperties());
        //签到
        if (AppInstallUtil.isLoggedIn(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * These static getters return views that inflateView stores, so they are null until the first
     * inflate, and after a view is destroyed they still return the old views.
     */
    public static View getBacBanner() {
        return bacBanner;
    }

    public static View getBacNor() {
        return bacNor;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTop() {
        return snapTop;
    }

    public static View getSnapBottom() {
        return snapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatAdBase() {
        return dragFloatAdBase;
    }

    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }

    public static LinearLayout getFloatNumBase() {
        return floatNumBase;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    /**
     * Static entry to reload through the presenter; it needs initPresenter to have run at least
     * once.
     */
    public static void reloadData() {
        presenter.loadData();
    }


    /**
     * Callback for hosts that want to know when this fragment becomes visible or hidden to the
     * user.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }


    /**
     * Puts tag in the arguments bundle under the key "tag" before returning the fragment.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The IndexHomeView getters below are how the presenter reaches this fragment's views; bound
     * fields are null before ButterKnife.bind and after unbind.
     */
    @Override
    public View getPlaceholderView() {
        return this.v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBaseLayout() {
        return strategyBase;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignLayout() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignLayout() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignedLayout() {
        return linear_index_home_sign_base;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    /**
     * Returns the activity field inherited from the base fragment.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public LinearLayout getDragFloatAdLayout() {
        return dragFloatAdBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }


    /**
     * Acts only when the intent carries both the INTENT_FROM_TYPE string and an intentBean;
     * otherwise it only logs. For type 6 the bean's URL is passed to the presenter to open, after
     * the popup is closed. For type 13 the pager jumps to page 0 without animation and the same
     * intent goes on to that page's fragment. Any other type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentBean != null) {
            int type = intentBean.getType();
            switch (type) {
                case 6:
                    String tag = intentBean.getUrl();
                    toggleCategoryPop(false);
                    presenter.openUrl(tag);
                    break;
                case 13:
                    viewPager.setCurrentItem(0, false);
                    presenter.getPageFragment(0).onNewIntent(intent);
                default:
                    break;
            }

        }
    }


    /**
     * Refresh runs before resume. An exception from either presenter call is caught and dropped,
     * so the listener below is still notified.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        PageTracker.trackPage(getContext(), "");
        try {
            presenter.refreshOnVisible();
            presenter.resumeOnVisible();
        } catch (Exception e) {

        }

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * The listener hears false before the presenter pauses; an exception from the pause is caught
     * so the method still reaches its end.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.pauseOnInvisible();
        } catch (Exception e) {

        }

        if (isCreated) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }


    /**
     * Order matters here: the pick-fixation and background views must be found before
     * setBacNor1Alpha and setBacNor2Alpha run, because those calls hide the views they reach.
     * Every view looked up here is stored in a static field, so a new inflate replaces the views
     * that all other instances and static callers see.
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = (LinearLayout) rootView.findViewById(R.id.index_home_new_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);
        bacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        setBacNor1Alpha(0);
        setBacNor2Alpha(0);
        snapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryPickRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatAdBase = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);

    }


    /**
     * Left empty; initial loading starts in initViews.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Each call builds a new presenter and replaces the shared static one.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    /**
     * The indicator layout is inflated into the tab frame first, so tabLayout is set before the
     * presenter calls below and getTabLayout is non-null from then on. The scroll offset of minus
     * 28 dp is passed to setScrollOffset as is.
     */
    @Override
    protected void initViews() {
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab
                , frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14, 14);
        tabLayout.setScrollOffset(-DensityUtil.dp2px(28.0));
        presenter.loadData();
        presenter.initTabs();
        presenter.initSign();
        presenter.initFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);

        // Starts in the closed state: the closed-state icon and categoryState 0 match what
        // toggleCategoryPop sets when it closes the popup.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryState = 0;
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPop(false);
            }
        });
        // A tap on the popup background also closes it.
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPop(false);
            }
        });
        // Uses categoryState rather than visibility to decide the direction: 0 reloads the grid
        // and opens, 1 closes and makes the pager not focusable.
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryState == 0) {
                    initCategoryGrid();
                    toggleCategoryPop(true);
                } else if (categoryState == 1) {
                    toggleCategoryPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page 0 shows the home label in full white with bacNor1 and pickFixationBase3 hidden.
            // Any other page dims the label to the 70 percent white color and shows them.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setBacNor1Alpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setBacNor1Alpha(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Resets the tab strip's scroll to the start before selecting page 0.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
        // Sets up the network-settings button, which is bound by ButterKnife, so this has to run
        // after the bind in onCreateView.
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        initNetSettingButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        PushTagManager.setTag("-1");
        viewReady = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            case R.id.linear_index_home_msg_base:
                onMsgClick();
                break;
        }
    }


    /**
     * An alpha of exactly 1 shows bacNor1 and pickFixationBase3, exactly 0 hides them, and any
     * other value such as 0.5 changes only their transparency and keeps their visibility.
     * Exceptions, such as a null view before inflateView has run, are caught and dropped.
     */
    private static void setBacNor1Alpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * Same rules as setBacNor1Alpha, applied to bacNor2 and pickFixationBase4; the popup uses
     * these as its backdrop.
     */
    private static void setBacNor2Alpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {

        }
    }


    /**
     * Opening shows the popup, animates the grid in, shows the hint, sets categoryState to 1 and
     * hides the floating button and the draggable ad. Closing always restores the category icon.
     * The rest of the close runs only when the popup is shown, so a close on a hidden popup leaves
     * categoryState as it was. On close the draggable ad comes back, but the floating button area
     * does not.
     */
    private static void toggleCategoryPop(boolean open) {
        categoryOpen = open;
        if (open) {
            setBacNor2Alpha(1);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnimation = AnimationUtils.loadAnimation(categoryGrid.getContext(), R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryState = 1;
            floatBtnBase.setVisibility(View.GONE);
            dragFloatAdBase.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {
                setBacNor2Alpha(0);
                dragFloatAdBase.setVisibility(View.VISIBLE);
                // The popup stays visible while the grid animates out and is hidden only when the
                // dismiss animation ends. The hint is hidden when that animation starts.
                categoryAnimation = AnimationUtils.loadAnimation(categoryGrid.getContext(), R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                categoryState = 0;
            }
        }

    }

    /**
     * Public, but it needs the bound settings TextView, so it only works between ButterKnife.bind
     * and unbind.
     */
    public void initNetSettingButton() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    /**
     * Logs only; pausing of content is handled in onInvisible.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }
}
