/*
 * Shows the paged message list in the view's RecyclerView and opens a message when its row is
 * tapped. setupRecycler must run first because it creates the layoutManager that scrollToTop and
 * the scroll listener use. reload resets to page 1 and calls requestMessages, which replaces the
 * list; showMessages then creates or refreshes the adapter and installs the scroll listener. When
 * scrolling stops on the last row and the footer state allows it, the listener calls loadMore,
 * which appends the next page and moves pageNumber on. pageNumber, totalCount, lastVisiblePosition
 * and the adapter's footer state link these steps, and the network callbacks run on the main
 * thread.
 */
package com.fensato.shoppingguide.page.personal.msg.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.personal.msg.MsgDetailActivity;
import com.fensato.shoppingguide.page.personal.msg.MsgListView;
import com.fensato.shoppingguide.page.personal.msg.model.MessageListItem;
import com.fensato.shoppingguide.page.personal.msg.adapter.MessageRecListAdapter;
import com.fensato.shoppingguide.page.personal.msg.bean.MessageItemBean;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageList;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListPresenterImpl implements MsgListPresenter {

    /**
     * Created on the first successful load in showMessages and reused afterwards; loadMore and the
     * scroll listener use it without a null check.
     */
    private MessageRecListAdapter adapter;
    private Activity activity;
    private Context context;
    private MsgListView view;

    private LinearLayoutManager layoutManager;
    /**
     * Updated by the scroll listener and compared with totalCount in loadMore.
     */
    private int lastVisiblePosition;
    /**
     * Holds only the page-1 list from requestMessages; pages added by loadMore go straight to the
     * adapter.
     */
    private List<MessageItemBean> messages = new ArrayList<>();
    /**
     * The next page to request: 1 after reload, 2 after a non-empty first page, then one higher
     * after each loadMore reply that passes its totalCount check.
     */
    private int pageNumber = 1;
    private int totalCount;

    public MsgListPresenterImpl(MsgListView view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
    }

    /**
     * Each bean becomes a type-1 row. A null or empty list becomes a single type-100 row with no
     * bean, so the result is never empty: 3 beans give 3 rows, and 0 beans give 1 row.
     */
    private List<MessageListItem> buildItems(List<MessageItemBean> messages) {
        List<MessageListItem> items = new ArrayList<>();
        MessageListItem item;
        if (messages != null && messages.size() > 0) {
            for (MessageItemBean bean : messages) {
                item = new MessageListItem();
                item.setItemType(1);
                item.setBean(bean);
                items.add(item);
            }
        } else {
            item = new MessageListItem();
            item.setItemType(100);
            items.add(item);
        }
        return items;
    }

    private void openMessage(MessageItemBean bean) {
        // Without a jump, the detail screen opens with the id under "intent_param", the key
        // MsgDetailPresenterImpl reads. With a jump, JumpHelper handles it.
        JumpBean jump = bean.getJump();
        if (jump == null) {
            Intent intent = new Intent(activity, MsgDetailActivity.class);
            intent.putExtra("intent_param", bean.getId());
            activity.startActivity(intent);
        } else {
            JumpHelper.jump(jump, "", activity);
        }
    }

    /**
     * Requests the page in pageNumber with a page size of 20, with the route, page and size each
     * encoded and then signed with the activity.
     */
    private void requestMessages() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("category/get-all-message"));
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));
        ApiClient
                .create("http://api.example/")
                .getAllMessages(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseMessageList>() {

                    // On failure, both the loading view and the refresh spinner stop before the
                    // error view shows.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        stopRefreshing();
                        showError(true);
                        LogUtil.log("MessageAcPresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseMessageList responseBody) {
                        hideLoading();
                        if (responseBody.getStatus() == 0) {
                            ResponseMessageList.DataBean data = responseBody.getData();
                            // The server time is saved divided by 1000; for example, 1700000 is
                            // stored as 1700.
                            ServerTimeUtil.saveServerTime(responseBody.getTime() / 1000);
                            if (data != null) {
                                // The list is replaced, not merged, so a reload always starts from
                                // the first page.
                                messages = data.getLists();
                                totalCount = data.getTotalCount();
                                // Only a non-empty first page moves pageNumber to 2, so after an
                                // empty first page the next request is still page 1.
                                if (messages.size() > 0) {
                                    pageNumber = 2;
                                }
                                showMessages();
                            }
                        } else {
                            showError(true);
                        }
                    }
                });
    }

    private void showMessages() {
        // The first load builds the adapter and its click listener, and later loads only swap its
        // data. Both paths then stop the spinner and reinstall the scroll listener, and any
        // exception here shows the error view.
        try {
            if (adapter != null) {
                List<MessageListItem> items = buildItems(messages);
                adapter.setData(items, messages);
                scrollToTop();
            } else if (view.getRecyclerView() != null) {
                List<MessageListItem> items = buildItems(messages);
                adapter = new MessageRecListAdapter(activity, items, messages);
                view.getRecyclerView().setAdapter(adapter);
                adapter.setOnItemClickListener(new MessageRecListAdapter.ItemClickListener() {
                    // The null check skips rows whose bean is null, so tapping them does nothing.
                    @Override
                    public void onItemClick(View view, int position) {
                        MessageItemBean bean = adapter.getItem(position).getBean();
                        if (bean != null) {
                            openMessage(bean);
                        }

                    }
                });
                scrollToTop();
            }
            stopRefreshing();
            addScrollListener();
        } catch (Exception e) {
            showError(true);
        }
    }

    private void scrollToTop() {
        // Uses layoutManager, so this needs setupRecycler to have run.
        if (view.getRecyclerView() != null) {
            layoutManager.scrollToPosition(0);
            view.getRecyclerView().scrollToPosition(0);
        }
    }

    private void stopRefreshing() {
        if (view.getSwipeRefreshLayout() != null) {
            view.getSwipeRefreshLayout().setRefreshing(false);
            // Once an adapter exists, the footer is set to state 3, which the scroll listener does
            // not block, so more pages can load.
            if (adapter != null) {
                adapter.setFooterState(3);
            }
        }
    }

    private void showLoading() {
        if (view.getLoadingView() != null) {
            view.getLoadingView().setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (view.getLoadingView() != null) {
            view.getLoadingView().setVisibility(View.GONE);
        }
    }

    /**
     * Must run before any load finishes, because scrollToTop and the scroll listener use the
     * layoutManager created here.
     */
    @Override
    public void setupRecycler() {
        view.getRecyclerView().setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().addItemDecoration(new SpaceItemDecoration(context, 10028, 1));
    }

    /**
     * Only 70004 shows the full loading view; other values, such as 70002 from the retry button,
     * reload without it. The page resets to 1 and the error view hides before the request.
     */
    @Override
    public void reload(int loadFrom) {
        if (loadFrom == 70004) {
            showLoading();
        }
        pageNumber = 1;
        stopRefreshing();
        showError(false);
        requestMessages();
    }

    //显示加载错误页面
    public void showError(boolean show) {
        // With show true, the error view appears and its retry button reloads with 70002; with
        // show false, the error view is hidden. Nothing changes when the view has no error view.
        if (view.getErrorView() != null) {
            if (show) {
                view.getErrorView().setVisibility(View.VISIBLE);
                view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reload(70002);
                    }
                });
            } else {
                view.getErrorView().setVisibility(View.GONE);
            }
        }
    }

    //更多数据加载
    public void loadMore() {
        // Requests the current pageNumber with the same route and page size as requestMessages.
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("category/get-all-message"));
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));

        ApiClient
                .create("http://api.example/")
                .getAllMessages(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseMessageList>() {

                    // A failure sets footer state 3, which the scroll listener does not block, so
                    // the next stop at the end tries again.
                    @Override
                    public void onError(Throwable e) {
                        adapter.setFooterState(3);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseMessageList responseMessageList) {
                        if (responseMessageList.getStatus() == 0) {
                            ResponseMessageList.DataBean messageListData = responseMessageList.getData();
                            if (messageListData != null) {
                                List<MessageItemBean> listsBeans = messageListData.getLists();
                                totalCount = messageListData.getTotalCount();

                                // The next page is used only while the last visible position is
                                // below totalCount. For example, with totalCount 45 and 21 rows
                                // shown, 20 < 45, so the page is appended and pageNumber rises by
                                // one; once the position reaches 45, the footer becomes 19.
                                if (lastVisiblePosition < totalCount) {
                                    pageNumber++;

                                    // An empty page would turn into one placeholder row, so rows
                                    // are appended only when the page has items.
                                    List<MessageListItem> items = buildItems(listsBeans);
                                    if (listsBeans.size() > 0) {
                                        adapter.appendData(items);
                                    }

                                    // A non-empty page gives footer 3. An empty page gives 11,
                                    // which the listener does not block, so later scrolls retry
                                    // even though pageNumber has already moved on.
                                    if (listsBeans.size() > 0) {
                                        adapter.setFooterState(3);
                                    } else {
                                        adapter.setFooterState(11);
                                    }
                                } else {
                                    adapter.setFooterState(19);
                                }
                            }
                        } else {
                            // A non-zero status shows the full error view over the list.
                            showError(true);
                        }
                    }
                });
    }

    //滑动监听
    public void addScrollListener() {
        // Existing listeners are cleared first; otherwise each showMessages call would add one
        // more listener, and a single stop could start several loadMore calls.
        view.getRecyclerView().clearOnScrollListeners();
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (layoutManager.getItemCount() == 1) { //避免空列表出现加载更多
                        adapter.setFooterState(19);
                    } else {
                        // For example, with 21 rows, a last visible position of 20 gives 20 + 1 ==
                        // 21 and triggers a load.
                        if (lastVisiblePosition + 1 == layoutManager.getItemCount() && //到了最后一个
                                adapter.getFooterState() != 0 && //  不是正在加载
                                adapter.getFooterState() != 19 && //不是我没有更多标记
                                adapter.getFooterState() != 16
                                ) {
                            // Footer 0 is set just before loadMore, so further idle events fail
                            // the != 0 check and cannot start a second load while this one runs.
                            adapter.setFooterState(1);
                            adapter.setFooterState(0);
                            loadMore();
                        }
                    }
                }
            }

            // Keeps lastVisiblePosition current during scrolling for loadMore's totalCount check.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }
}
