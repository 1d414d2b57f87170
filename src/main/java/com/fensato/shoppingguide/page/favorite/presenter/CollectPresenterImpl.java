/*
 * Drives the favourites tab. handleEvent checks the login, asks the server for the user's
 * favourites and fills the list. onClick, the single listener for the tab's views, toggles manage
 * mode, changes the selection or sends a delete. The list and the selection live in the inner
 * adapter's goodsList and selected, which the presenter reads and edits directly; showSelection is
 * called after each change so the bottom bar's boxes and counts match. While the views remain,
 * every delete answer, success or error, is followed by a refresh that replaces the list and
 * clears the selection.
 */
package com.fensato.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.adapter.holder.NormGoodsListLinearVH1;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.favorite.CollectView;
import com.fensato.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.fensato.shoppingguide.page.favorite.bean.ResponseCollectDelete;
import com.fensato.shoppingguide.page.favorite.bean.ResponseCollectList;
import com.fensato.shoppingguide.page.personal.login.UserLoginActivity;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.AppInstallUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The logged-in user's favourites: list, refresh, and the manage mode, in which goods are
 * selected (one by one, all, or the invalid ones) and deleted on the server.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {

    /**
     * Read through its getters on every use; a null goods list view later tells the callbacks the
     * views are gone.
     */
    private CollectView view;
    private Activity activity;
    private GoodsAdapter adapter;
    /**
     * True while the bottom bar and the row check boxes are shown; the adapter reads it when
     * binding rows and on row taps.
     */
    private boolean manageMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
        activity = view.getHostActivity();
    }

    @Override
    public void init() {
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        view.getGoodsListView().addItemDecoration(new SpaceItemDecoration(activity, 10028, 1));
        // The adapter is created here, so onClick, handleEvent and every helper need init to have
        // run first.
        adapter = new GoodsAdapter();
        view.getGoodsListView().setAdapter(adapter);
        // This presenter is the one listener for all six views, and onClick tells them apart by
        // identity.
        view.getNotLoginLayout().setOnClickListener(this);
        view.getErrorReloadButton().setOnClickListener(this);
        view.getCollectManageLayout().setOnClickListener(this);
        view.getAllBaseLayout().setOnClickListener(this);
        view.getInvalidBaseLayout().setOnClickListener(this);
        view.getCollectDeleteLayout().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch falls through to showSelection at the end, so the boxes and counts are
        // redrawn after any click, the login and reload ones included.
        if (v == view.getNotLoginLayout()) {
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
        } else if (v == view.getErrorReloadButton()) {
            handleEvent(70002);
        } else if (v == view.getCollectManageLayout()) {
            setManageMode(!manageMode);
        } else if (v == view.getAllBaseLayout()) {
            // The all box's state before the click decides the result: ticked clears everything,
            // unticked selects every favourite. For example, 5 favourites with 2 selected leave
            // the box unticked, so the click selects all 5.
            adapter.selected.clear();
            if (!view.getCollectAllCheckBox().isChecked()) {
                adapter.selected.addAll(adapter.goodsList);
            }
            adapter.notifyDataSetChanged();
        } else if (v == view.getInvalidBaseLayout()) {
            // A ticked invalid box unselects only the invalid goods and keeps the other
            // selections. An unticked box replaces the whole selection with the invalid goods, so
            // any valid goods selected before are dropped.
            if (view.getInvalidCheckBox().isChecked()) {
                adapter.selected.removeAll(invalidGoods());
            } else {
                adapter.selected.clear();
                adapter.selected.addAll(invalidGoods());
            }
            adapter.notifyDataSetChanged();
        } else if (v == view.getCollectDeleteLayout()) {
            // The selection stays as it is until the refresh that follows the delete answer clears
            // it.
            deleteSelected();
        }
        showSelection();
    }

    @Override
    public void handleEvent(int event) {
        // The error layout is hidden at the start of each attempt, and showError shows it again if
        // this one fails.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // When logged out, no request is sent: the login prompt shows, manage mode ends, the list
        // empties and the refresh indicator stops.
        if (!AppInstallUtil.isLoggedIn(activity)) {
            view.getNotLoginLayout().setVisibility(View.VISIBLE);
            view.getCollectManageLayout().setVisibility(View.GONE);
            setManageMode(false);
            showGoods(new ArrayList<CollectGoodsBean>());
            view.getSwipeLayout().setRefreshing(false);
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        view.getCollectManageLayout().setVisibility(View.VISIBLE);
        // Any other event keeps the current list on screen and relies on the swipe layout's
        // refresh indicator.
        if (event == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // A user's favourites come as one page.
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("collect/get-collect-list"));
        // Only page 1 with a page size of 100 is requested, and nothing here asks for a second
        // page.
        params.put("pageId", ApiRequestHelper.encode("" + 1));
        params.put("pageSize", ApiRequestHelper.encode("" + 100));
        // The request runs on the io scheduler and the answer arrives on the main thread, where
        // the views may be changed.
        ApiClient
                .create("http://api.example/")
                .getCollectList(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseCollectList>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("CollectPresenterImpl--->" + Log.getStackTraceString(e));
                        // After the views are gone, an error is only logged.
                        if (view.getGoodsListView() != null) {
                            showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseCollectList response) {
                        if (view.getGoodsListView() == null) {
                            return; // the views are gone
                        }
                        // A non-zero status counts as a failure and leaves the current list as it
                        // was.
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        // The answer's time is divided by 1000 before saving, turning the
                        // milliseconds of the answer into seconds.
                        ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        showGoods(response.getData().getLists());
                    }
                });
    }

    /**
     * The list is left untouched; the loading layout and the refresh indicator both stop, so a
     * failed first load and a failed refresh end the same way.
     */
    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }

    /**
     * The goods are copied into the adapter's own list, and the selection is cleared, since
     * selected goods may no longer be in the new list.
     */
    private void showGoods(List<CollectGoodsBean> goods) {
        adapter.goodsList.clear();
        adapter.goodsList.addAll(goods);
        adapter.selected.clear();
        adapter.notifyDataSetChanged();
        showSelection();
    }

    // Manage mode shows the bottom bar and the rows' check boxes; leaving it drops the selection.
    private void setManageMode(boolean manage) {
        manageMode = manage;
        // The toggle reads as done while managing and as manage otherwise.
        view.getCollectManageText().setText(manage ? R.string.collect_done : R.string.collect_manage);
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getAllBaseLayout().setVisibility(visibility);
        view.getInvalidBaseLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        // The selection is cleared both on entering and on leaving, so manage mode always starts
        // with nothing selected.
        adapter.selected.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Only is_invalid equal to 1 counts as invalid. The result is a new list in list order,
     * rebuilt on each call.
     */
    private List<CollectGoodsBean> invalidGoods() {
        List<CollectGoodsBean> invalid = new ArrayList<>();
        for (CollectGoodsBean goods : adapter.goodsList) {
            if (goods.getIs_invalid() == 1) {
                invalid.add(goods);
            }
        }
        return invalid;
    }

    // "All (n)" counts the favourites, "Invalid (n)" those no longer on sale; each box is ticked
    // while every goods it counts is selected.
    private void showSelection() {
        List<CollectGoodsBean> invalid = invalidGoods();
        // This compares sizes only; since goods enter the set only from the list, equal sizes mean
        // all are selected. For example, with 4 favourites of which 1 is invalid and only that one
        // selected, the all box is unticked and the invalid box is ticked.
        view.getCollectAllCheckBox().setChecked(!adapter.goodsList.isEmpty() && adapter.selected.size() == adapter.goodsList.size());
        view.getInvalidCheckBox().setChecked(!invalid.isEmpty() && adapter.selected.containsAll(invalid));
        showCount(view.getCollectAllBracket1Text(), view.getCollectAllNumText(), view.getCollectAllBracket2Text(), adapter.goodsList.size());
        showCount(view.getInvalidBracket1Text(), view.getInvalidNumText(), view.getInvalidBracket2Text(), invalid.size());
    }

    /**
     * A count of zero hides both brackets and the number, leaving only the label, though the
     * number's text is still set.
     */
    private void showCount(TextView bracket1, TextView num, TextView bracket2, int count) {
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        bracket1.setVisibility(visibility);
        num.setVisibility(visibility);
        bracket2.setVisibility(visibility);
        num.setText("" + count);
    }

    /**
     * With nothing selected, no request is sent.
     */
    private void deleteSelected() {
        if (adapter.selected.isEmpty()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        // The loop walks the list rather than the set, so the ids are joined in list order with
        // commas; for example, selected rows with collect ids 7 and 9 give "7,9".
        for (CollectGoodsBean goods : adapter.goodsList) {
            if (adapter.selected.contains(goods)) {
                ids.append(ids.length() > 0 ? "," : "").append(goods.getCollect_id());
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("collect/delete-collect"));
        params.put("ids", ApiRequestHelper.encode(ids.toString()));
        ApiClient
                .create("http://api.example/")
                .deleteCollect(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseCollectDelete>() {

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete still refreshes, so the list shows what the server
                        // holds.
                        LogUtil.log("CollectPresenterImpl--->" + Log.getStackTraceString(e));
                        if (view.getGoodsListView() != null) {
                            handleEvent(70001);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseCollectDelete response) {
                        // The status is only logged: success and failure lead to the same refresh.
                        LogUtil.log("CollectPresenterImpl-delete->" + response.getStatus() + " " + response.getMsg());
                        if (view.getGoodsListView() != null) {
                            handleEvent(70001);
                        }
                    }
                });
    }

    /**
     * Favourites as NormGoodsListLinearVH1 rows, with a check box in manage mode and a mark on
     * goods no longer on sale; in manage mode a tap selects or unselects the row.
     */
    private class GoodsAdapter extends RecyclerView.Adapter<NormGoodsListLinearVH1> {

        /**
         * Final and shared with the presenter, which swaps its contents in showGoods but never the
         * list itself.
         */
        private final List<CollectGoodsBean> goodsList = new ArrayList<>();
        /**
         * A HashSet, so membership uses the beans' equals and hashCode. Both the presenter and row
         * taps edit it.
         */
        private final Set<CollectGoodsBean> selected = new HashSet<>();

        @Override
        public NormGoodsListLinearVH1 onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_recycler_collect_goods, parent, false);
            return new NormGoodsListLinearVH1(itemView, activity);
        }

        @Override
        public void onBindViewHolder(NormGoodsListLinearVH1 holder, int position) {
            final CollectGoodsBean goods = goodsList.get(position);
            holder.setGoods(goods);
            View itemView = ((RecyclerView.ViewHolder) holder).itemView;
            // Goods with is_invalid equal to 1 get the invalid mark; any other value hides it.
            itemView.findViewById(R.id.tv_item_collect_invalid).setVisibility(goods.getIs_invalid() == 1 ? View.VISIBLE : View.GONE);
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_item_collect);
            checkBox.setVisibility(manageMode ? View.VISIBLE : View.GONE);
            // The box is set from the set on every bind, so a recycled row never keeps another
            // goods' tick.
            checkBox.setChecked(selected.contains(goods));
            // A new listener is made for each bind and holds this row's goods; outside manage mode
            // it does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (manageMode) {
                        // remove returns false when the goods were not selected, so one tap
                        // toggles: selected goods are removed and the others added.
                        if (!selected.remove(goods)) {
                            selected.add(goods);
                        }
                        notifyDataSetChanged();
                        // The bar is updated because the tap may complete or break the all or
                        // invalid selection.
                        showSelection();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }
}
