/*
 * Shows one tab of a paged goods list. newInstance builds each instance with a tab bean and its
 * position, inflateView reads them back, and the fragment passes itself as NewListView to
 * NewListPresenterImpl. Loading is lazy: initViews marks the fragment prepared, and lazyLoad
 * fetches only when the tab is both visible and prepared and no adapter exists yet. The floating
 * buttons come from IndexNineNewFragment's static getters, and becoming visible reports the tab to
 * PageTracker.
 */
package com.fensato.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.nine.presenter.NewListPresenter;
import com.fensato.shoppingguide.page.index.nine.presenter.NewListPresenterImpl;
import com.fensato.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.intent.IntentHelper;

/**
 * 九块九新版页面内的详情列表
 */
public class NineNewListFragment extends
        BaseFragment implements OnItemClickListener, NewListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.scroll_load_status_base)
    NestedScrollView scrollLoadStatusBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private int pageIndex;
    private String title;
    private int tabId;
    /**
     * Starts as an empty bean so getTabBean has something to return before the arguments are read;
     * inflateView and onVisible replace it with the page_obj argument.
     */
    private NineNewTabBean tabBean =new NineNewTabBean();
    private NewListPresenter presenter;
    /**
     * Static, so one value is shared by every instance: the last onResume or onPause of any tab
     * sets it, 1 for resumed and 0 for paused.
     */
    public static int isResumed = 0;

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
        // The arguments must contain page_obj; without it tabBean becomes null and the next line
        // throws.
        tabBean =(NineNewTabBean) getArguments().getSerializable("page_obj");
        title = tabBean.getTitle();
        tabId = tabBean.getId();
        pageIndex =getArguments().getInt("page_index");

    }

    @Override
    protected void initViews() {
        // Marked prepared before lazyLoad is called, so a tab that is already visible loads now
        // instead of waiting.
        isPrepared = true;
        lazyLoad();
        initNetErrorListener();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // Runs on every visible and prepared pass, even when the list is already set up.
            presenter.refreshState(1);
            // An attached adapter means this tab has already loaded, so coming back to it does not
            // reload; a null activity also skips the load.
            if (recyclerGoodsList.getAdapter() == null && activity != null) {
                presenter.initRecyclerView();
                presenter.loadGoodsList(70004);
            }
        }
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isCreated) {
            // A null title means inflateView has not read the arguments yet, so they are read here
            // before tracking.
            if (title==null){
                tabBean =(NineNewTabBean) getArguments().getSerializable("page_obj");
                title = tabBean.getTitle();
                tabId = tabBean.getId();
                pageIndex =getArguments().getInt("page_index");
            }
            PageTracker.trackPage(getContext(), ""+title);
            // The tracked position is 1-based: a pageIndex of 0 is reported as "1".
            PageTracker.trackPageDetail(getContext(), ""+(pageIndex + 1),"",title,""+tabId);

        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {
        }
    }
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void initPresenter() {
        presenter = new NewListPresenterImpl(this);
    }

    public static NineNewListFragment newInstance(NineNewTabBean tabBean,int pageIndex) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", tabBean);
        // putSerializable stores the int as a boxed Integer, which getInt in inflateView still
        // reads back.
        args.putSerializable("page_index", pageIndex);
        NineNewListFragment fragment = new NineNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @Bind fields from the view the base class returns; until it runs,
        // those fields are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public NestedScrollView getScrollView() {
        return scrollLoadStatusBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Returns the parent page's floating button, so every tab shares one button instead of
        // using a view from its own layout.
        return IndexNineNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getFloatBtnNum();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null again until the next onCreateView.
        ButterKnife.unbind(this);
    }
    @Override
    public NineNewTabBean getTabBean() {
        return this.tabBean;
    }
    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        // This is the base class's activity field, the same one lazyLoad checks for null before
        // loading.
        return activity;
    }
    public void refreshGoods() {
        // Uses the same 70001 code that the snap goods activity passes on pull-to-refresh.
        presenter.loadGoodsList(70001);
    }
    @Override
    public void onResume() {
        super.onResume();
        isResumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = 0;
    }
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(NineNewListFragment.this.getActivity());
            }
        });
    }
}
