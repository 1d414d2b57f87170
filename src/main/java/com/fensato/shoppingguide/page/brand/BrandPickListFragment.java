/*
 * Shows one brand list page, with a background image, a pull-to-refresh list and loading and error
 * views, and acts as the BrandListView for its presenter. newInstance packs the page id, name,
 * index, image url and stat object into arguments, and initViews unpacks them before Glide loads
 * the background. Loading is lazy: lazyLoad starts the presenter only when the fragment is both
 * visible and prepared and the list has no adapter yet. Later loads come from pull-to-refresh and
 * from CountdownTimerFinishEvent posts received over EventBus. The fragment is subscribed from
 * onCreate until onDestroy.
 */
package com.fensato.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.fensato.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.fensato.shoppingguide.page.brand.presenter.BrandPickListPresenterImpl;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描    述：品牌惠精选页
 */
public class BrandPickListFragment extends BaseFragment
        implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, BrandListView {


    /**
     * Read from arguments in initViews; onVisible reloads these three when pageName is still null.
     */
    private int pageId;//页面Id
    private String pageName;//页面Name
    private int pageIndex;
    /**
     * Set from arguments only in initViews; onVisible does not restore it.
     */
    private PageFromStat pageFromStat;

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    /**
     * Image url taken from the page_url argument. Glide loads it into img_brand_bac, and
     * getPageUrl hands it to the presenter.
     */
    private String pageUrl;

    /**
     * Created in initPresenter with this fragment as its view. lazyLoad, onRefresh,
     * onCountdownFinish and onDestroy all call it without a null check.
     */
    private BrandListPresenter presenter;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    /**
     * Never read.
     */
    private int pageCount = 0;


    /**
     * @param pageId           页面Id
     * @param pageName         页面名字
     * @param pageIndex        页面位置
     * @param pageSpecialImage 背景图片
     */
    public static BrandPickListFragment newInstance(int pageId, String pageName, int pageIndex, String pageSpecialImage, PageFromStat pageFromStat) {

        // These keys must match those read in initViews and onVisible.
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        // pageSpecialImage is stored under page_url, the key that initViews reads into pageUrl.
        args.putString("page_url", pageSpecialImage);
        // Passed as a Serializable and cast back to PageFromStat in initViews. A null value comes
        // back as null.
        args.putSerializable("page_from_stat", pageFromStat);
        BrandPickListFragment fragment = new BrandPickListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountdownFinish(CountdownTimerFinishEvent event) {
        // EventBus delivers this on the main thread. It reloads with the same code as the first
        // load, 70004.
        presenter.loadData(70004);
    }



    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    /**
     * 懒加载数据
     */
    @Override
    protected void lazyLoad() {

        LogUtil.log("BrandPickListFragment-lazyLoad-isVisible-->" + isVisible);
        // isVisible and isPrepared are inherited flags. isPrepared is set only in initViews, so
        // any call made before the views exist does nothing.
        if (isVisible && isPrepared) {
            try {
                // An adapter already on the list means the presenter has been set up before, so
                // becoming visible again does not repeat init and the first load.
                if (recyclerList.getAdapter() == null) {
                    if (activity != null) {

                        presenter.init();
                        presenter.loadData(70004);
                    }
                }

            } catch (Exception e) {
            }
        }
    }


    @Override
    public void initPresenter() {
        presenter = new BrandPickListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public PageFromStat getPageFromStat() {
        return pageFromStat;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecycler() {
        return recycler_brand_bac;
    }


    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers with EventBus for CountdownTimerFinishEvent; the matching unregister happens
        // in onDestroy.
        EventBus.getDefault().register(this);//--------事件订阅--------

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Restores page fields from arguments when they were lost, using the same defaults as
        // initViews: id -1, index 1.
        if (isCreated) {
            LogUtil.log("BrandPickListFragment--onVisible--pageName-->" + pageName);
            // A null pageName is taken as the sign that the fields were lost. pageFromStat and
            // pageUrl are not reloaded here.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {


        }
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the inflated layout in the inherited rootView instead of returning it.
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initViews() {
        // When a key is missing, the id falls back to -1 and the index to 1. The name, url and
        // stat object come back null.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
        pageUrl = getArguments().getString("page_url");

        // Glide shows icon_brand_item_bac1 while pageUrl is loading.
        Glide.with(getActivity()).load(pageUrl).placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);


        // isPrepared is set before the manual lazyLoad call because lazyLoad checks it. That call
        // then starts loading if the fragment is already visible by the time its views are ready.
        isPrepared = true;
        /**
         * 手动调用懒加载
         */
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        setNetErrorListener();


    }

    @Override
    public void onRefresh() {
        // Pull-down refresh passes 70001, instead of the 70004 used by the first load and by
        // countdown events.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the bound view fields. The view getters return
        // null from here until onCreateView binds again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {

        // Unregistering before the presenter is released means no countdown event is delivered to
        // a released presenter.
        EventBus.getDefault().unregister(this);//--------事件取消订阅----------

        presenter.release();

        super.onDestroy();


    }

    public void setNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the host activity from getActivity() to IntentHelper when the error
                // view's settings text is tapped.
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    /**
     * These four fields are bound in the same pass as those declared above. Their ids are the same
     * error and loading ids that the detail activity binds.
     */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;





    /**
     * Static, so it is shared by every instance: onResume sets it to 1 and onPause sets it to 0, and the last
     * call wins.
     */
    public static int visibleFlag = 0;

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 0;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, after super.onCreateView;
        // onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }


}
