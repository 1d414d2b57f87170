/*
 * Shows one brand category page: a background image loaded from a URL, a brand RecyclerView, a
 * pull-to-refresh list, and loading and error layouts, with data fetched by
 * BrandCategoryListPresenter. newInstance packs the page id, name, index, URL and PageFromStat
 * into arguments. initViews unpacks them, loads the image with Glide and triggers lazyLoad, and
 * onRefresh reloads. The getters hand the views and page values to the presenter through the
 * BrandListView interface, and onDestroy releases the presenter.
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.brand.presenter.BrandCategoryListPresenter;
import com.fensato.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;
import com.fensato.shoppingguide.util.intent.IntentHelper;

/**
 * 品牌分类列表页Fragment
 */
public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, BrandListView {

    /**
     * Static, so every instance shares one value: the latest onResume or onPause of any instance
     * decides it, giving 1 after a resume and 0 after a pause.
     */
    public static int pageVisible = 0;

    private BrandListPresenter presenter;

    private int pageId, pageIndex;
    private String pageName;
    private PageFromStat pageFromStat;

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    String pageUrl;

    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    // 网络异常布局
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * The fragment must be built here, because initViews and onVisible call getArguments() without
     * a null check and read back exactly the keys written here.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, int pageIndex, String url, PageFromStat pageFromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putString("page_url", url);
        args.putSerializable("page_from_stat", pageFromStat);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initViews reads img_brand_bac and mSwipeToLoadLayout, so the views must be bound before
        // it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    private int pageCount = 0;

    @Override
    public void onItemClick(int index) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isCreated) {
            LogUtil.log("BrandCategoryListFragment--onVisible--pageName-->" + pageName);
            // When pageName is still null, the id, name and index are read again from the
            // arguments with the same defaults as in initViews; the URL and PageFromStat are not
            // reread.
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
    protected void lazyLoad() {
        LogUtil.log("BrandCategoryListFragment-lazyLoad-isVisible-->" + isVisible);
        // Loads only when the page is visible and initViews has set isPrepared, and only while the
        // list has no adapter and activity is set; once an adapter is in place, further calls do
        // nothing. Any exception, including a NullPointerException from an unbound view, is
        // swallowed.
        if (isVisible && isPrepared) {
            try {
                if (recyclerList.getAdapter() == null && activity != null) {
                    presenter.init();
                    // init is called just before this first load and not on refresh, which passes
                    // 70001 instead of 70004.
                    presenter.loadData(70004);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandCategoryListPresenter(this);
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
    }

    public void bindNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initViews() {
        // A missing page_id defaults to -1 and a missing page_index to 1; pageName, pageUrl and
        // pageFromStat stay null when absent.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
        pageUrl = getArguments().getString("page_url");
        Glide.with(getActivity()).load(pageUrl).placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);
        // isPrepared must be set before lazyLoad, which returns without loading while it is false.
        // The refresh listener and the settings click are wired only after this first load
        // attempt.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetErrorClick();

    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base teardown; initPresenter must have run, or this
        // throws a NullPointerException.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = 0;
    }

}
