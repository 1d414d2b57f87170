/*
 * Runs the home tab around the stored Today_Classify table. loadData fetches the categories and
 * replaces every stored row, then initTabs rebuilds the pager from the table, while the
 * configuration request sent alongside fills the search word, the strategy strip and App_Config.
 * The in-memory categories list, refreshed only by initTabs, feeds the pager, the popup grid and
 * openUrl, so all three share one order with the pick page at index 0. initSign and
 * refreshOnVisible set the sign views and message dot, and resumeOnVisible and pauseOnInvisible
 * forward to the pick page's presenter once that page exists. All replies run on the main thread.
 */
package com.fensato.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.View;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.db.App_Config;
import com.fensato.shoppingguide.model.db.Today_Classify;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.home.IndexHomeCategoryFragment;
import com.fensato.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.fensato.shoppingguide.page.index.home.IndexHomePickFragment;
import com.fensato.shoppingguide.page.index.home.IndexHomeView;
import com.fensato.shoppingguide.page.index.home.adapter.HomePageGridAdapter;
import com.fensato.shoppingguide.page.index.home.bean.ResponseCategoryPro;
import com.fensato.shoppingguide.page.index.home.bean.ResponseHomeConfig;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageList;
import com.fensato.shoppingguide.page.point.bean.ResponseSignIn;
import com.fensato.shoppingguide.page.search.SearchResultActivity;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.AppInstallUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home tab: the categories (stored as Today_Classify rows; the pager shows the pick page, then one page
 * per stored category), the home configuration (search word, strategy strip, float ad), the sign state and
 * the message dot of the logged-in user.
 */
public class IndexHomePresenter {

    private IndexHomeView view;
    private Activity activity;
    private Context context;
    /**
     * Replaced by initTabs; the pager adapter reads this field on each call, so a new list takes
     * effect at the next notifyDataSetChanged.
     */
    private List<Today_Classify> categories = new ArrayList<>();
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Set when the pager builds page 0 and null before then, so the autoplay calls do nothing
     * until that happens.
     */
    private IndexHomePickFragment pickFragment;
    /**
     * Null until a configuration reply arrives; toSearch passes it as it stands.
     */
    private String searchWord;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
        activity = view.getHostActivity();
        context = activity.getApplicationContext();
    }

    /**
     * Requests the categories (kept, and the pages made again, when they arrive) and the home configuration.
     */
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("category/get-category-pro"));
        ApiClient
                .create("http://api.example/")
                .getCategoryPro(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseCategoryPro>() {

                    @Override
                    public void onError(Throwable e) {
                        showError();
                        LogUtil.log("IndexHomePresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseCategoryPro response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                            // The table is replaced before initTabs runs, since initTabs reads the
                            // categories back from it.
                            saveCategories(response.getData());
                            view.getErrorReloadLayout().setVisibility(View.GONE);
                            initTabs();
                        } else {
                            showError();
                        }
                    }
                });
        // Sent at once rather than after the categories reply, so the two replies arrive in either
        // order; false applies the search word, the strategy strip and App_Config.
        requestConfig(false);
    }

    private void saveCategories(List<ResponseCategoryPro.DataBean> data) {
        // All rows are deleted first, so the table ends with exactly the categories of this reply;
        // an empty list leaves it empty, and initTabs then makes only the pick page.
        DataSupport.deleteAll(Today_Classify.class);
        Gson gson = new Gson();
        for (ResponseCategoryPro.DataBean bean : data) {
            Today_Classify row = new Today_Classify();
            row.setCid(bean.getCid());
            row.setTitle(bean.getTitle());
            row.setApp_pic(bean.getApp_pic());
            // The sub-class list is kept as one JSON string; a null list becomes the string null,
            // as Gson writes it.
            row.setSubclass(gson.toJson(bean.getSubclass()));
            row.save();
        }
    }

    // With no stored category the net-error block shows; its button loads again.
    private void showError() {
        // Checks the table rather than the reply, so with rows stored from an earlier load nothing
        // is shown.
        if (DataSupport.findAll(Today_Classify.class).isEmpty()) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    // The float ad (floatAd) or the search word and strategy strip of the home configuration.
    private void requestConfig(final boolean floatAd) {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("index/get-home-config"));
        ApiClient
                .create("http://api.example/")
                .getHomeConfig(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseHomeConfig>() {

                    @Override
                    public void onError(Throwable e) {
                        // A failed configuration request is only logged; the search word, strips
                        // and float ad keep their current state.
                        LogUtil.log("IndexHomePresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseHomeConfig response) {
                        ResponseHomeConfig.DataBean data = response.getData();
                        if (response.getStatus() == 0 && data != null) {
                            // Both uses share one endpoint; the flag picks which part of the reply
                            // is applied, and the rest is ignored.
                            if (floatAd) {
                                showFloatAd(data.getFloat_ad());
                            } else {
                                searchWord = data.getSearch_word();
                                view.getSearchRecommendView().setText(searchWord);
                                showStrategy(data.getStrategy());
                                saveAppConfig(data.getApp_config());
                            }
                        }
                    }
                });
    }

    /**
     * Keeps the app's share settings as the one App_Config row, which the web pages' share reads.
     */
    private void saveAppConfig(App_Config appConfig) {
        if (appConfig != null) {
            // Deleting first keeps a single App_Config row; a null block skips both steps and
            // keeps the old row.
            DataSupport.deleteAll(App_Config.class);
            appConfig.save();
        }
    }

    private void showStrategy(final ResponseHomeConfig.EntryBean strategy) {
        // Each reply sets the strip's visibility again, so a later reply can hide a strip that was
        // shown earlier.
        if (strategy != null && strategy.getShow() == 1) {
            view.getStrategyBaseLayout().setVisibility(View.VISIBLE);
            view.getStrategyBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump and its label are read at tap time from the entry captured here.
                    JumpHelper.jump(strategy.getJump(), "home_strategy", activity);
                }
            });
        } else {
            view.getStrategyBaseLayout().setVisibility(View.GONE);
        }
    }

    private void showFloatAd(final ResponseHomeConfig.EntryBean floatAd) {
        if (floatAd != null && floatAd.getShow() == 1) {
            ImageLoader.load(context, floatAd.getImg(), view.getFloatImageView());
            view.getDragFloatAdLayout().setVisibility(View.VISIBLE);
            view.getFloatImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(floatAd.getJump(), "home_float_ad", activity);
                }
            });
            view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close only hides the layout; the next initFloatAd asks again and shows the
                    // ad again when show is 1.
                    view.getDragFloatAdLayout().setVisibility(View.GONE);
                }
            });
        } else {
            view.getDragFloatAdLayout().setVisibility(View.GONE);
        }
    }

    /**
     * The pager from the stored categories: page 0 the pick page, page i the category page of row i-1;
     * on a later call the category pages are made again.
     */
    public void initTabs() {
        categories = DataSupport.findAll(Today_Classify.class);
        // The adapter is made once; later calls only notify it, and getItemPosition then keeps the
        // pick page and drops every category page, so those pages are made again from the new
        // rows.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentStatePagerAdapter(view.getFragment().getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    if (position == 0) {
                        // A fresh pick fragment each time the pager builds page 0; the field keeps
                        // the latest one for the autoplay calls.
                        pickFragment = IndexHomePickFragment.newInstance();
                        return pickFragment;
                    }
                    // Example: with cids [3, 12], page 1 shows cid 3 and page 2 shows cid 12, and
                    // getCount gives 3.
                    return IndexHomeCategoryFragment.newInstance(categories.get(position - 1).getCid());
                }

                @Override
                public int getCount() {
                    return categories.size() + 1;
                }

                // The first tab lies under the fixed "Home" tab.
                @Override
                public CharSequence getPageTitle(int position) {
                    return position == 0 ? "" : categories.get(position - 1).getTitle();
                }

                @Override
                public int getItemPosition(Object object) {
                    return object == pickFragment ? POSITION_UNCHANGED : POSITION_NONE;
                }
            };
            view.getViewPager().setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Rebinds the tabs on every call so their titles follow the new pages.
        view.getTabLayout().setViewPager(view.getViewPager());
        IndexHomeNewFragment.viewReady = true;
    }

    /**
     * Signed or not signed for a logged-in user, not signed when logged out.
     */
    public void initSign() {
        view.getSignLayout().setVisibility(View.VISIBLE);
        // Defaults to not signed before the request, so logged-out users and failed requests show
        // not signed.
        showSigned(false);
        if (!AppInstallUtil.isLoggedIn(context)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("user/get-sign-state"));
        ApiClient
                .create("http://api.example/")
                .getSignState(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseSignIn>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("IndexHomePresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseSignIn response) {
                        // Signed only with status 0, data present and is_sign 1; anything else
                        // shows not signed.
                        showSigned(response.getStatus() == 0 && response.getData() != null && response.getData().getIs_sign() == 1);
                    }
                });
    }

    private void showSigned(boolean signed) {
        view.getSignedLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void initFloatAd() {
        requestConfig(true);
    }

    /**
     * The popup grid: every pager page, in pager order.
     */
    public void loadCategoryGrid() {
        // Titles follow pager order: index 0 is the pick page and index i the category of row i-1;
        // before initTabs only the pick title is there.
        List<String> titles = new ArrayList<>();
        titles.add(activity.getString(R.string.home_page_pick));
        for (Today_Classify category : categories) {
            titles.add(category.getTitle());
        }
        view.getCategoryGrid().setAdapter(new HomePageGridAdapter(activity, titles));
    }

    /**
     * Opens the search page with the recommended word.
     */
    public void toSearch() {
        activity.startActivity(SearchResultActivity.newIntent(activity, searchWord));
    }

    /**
     * Selects the page a push names: "Index" the pick page, else the category of that cid or title.
     */
    public void openUrl(String tag) {
        // There is no return here: the loop still runs, and a category whose cid or title equals
        // the tag would move the pager on.
        if ("Index".equals(tag)) {
            view.getViewPager().setCurrentItem(0, false);
        }
        for (int i = 0; i < categories.size(); i++) {
            // Matches the cid as text or the title, and when several rows match the last one wins.
            // Example: tag "12" with cids [3, 12] selects page 2 without smooth scrolling.
            if (tag.equals("" + categories.get(i).getCid()) || tag.equals(categories.get(i).getTitle())) {
                view.getViewPager().setCurrentItem(i + 1, false);
            }
        }
    }

    public BaseFragment getPageFragment(int index) {
        // instantiateItem returns the page already held for this index or makes it, and
        // finishUpdate commits any fragment transaction that started. Needs initTabs to have made
        // the adapter.
        BaseFragment page = (BaseFragment) pagerAdapter.instantiateItem(view.getViewPager(), index);
        pagerAdapter.finishUpdate(view.getViewPager());
        return page;
    }

    /**
     * The message dot (the user's messages) and the sign state, each time the tab shows.
     */
    public void refreshOnVisible() {
        initSign();
        // Hidden first, so logged-out users and failed requests show no dot.
        view.getMsgPointView().setVisibility(View.GONE);
        if (!AppInstallUtil.isLoggedIn(context)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("category/get-all-message"));
        // One item per page is enough, since only totalCount is read: a count above 0 shows the
        // dot.
        params.put("pageId", ApiRequestHelper.encode("1"));
        params.put("pageSize", ApiRequestHelper.encode("1"));
        ApiClient
                .create("http://api.example/")
                .getAllMessages(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseMessageList>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("IndexHomePresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseMessageList response) {
                        boolean unread = response.getStatus() == 0 && response.getData() != null && response.getData().getTotalCount() > 0;
                        view.getMsgPointView().setVisibility(unread ? View.VISIBLE : View.GONE);
                    }
                });
    }

    public void resumeOnVisible() {
        // Null until the pager has built page 0; after that, the pick presenter's setAutoPlay
        // looks up the banner and news flash views itself.
        if (pickFragment != null) {
            pickFragment.getPresenter().setAutoPlay(true);
        }
    }

    public void pauseOnInvisible() {
        if (pickFragment != null) {
            pickFragment.getPresenter().setAutoPlay(false);
        }
    }
}
