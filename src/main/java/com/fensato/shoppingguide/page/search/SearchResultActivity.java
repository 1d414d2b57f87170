/*
 * Hosts the search page. The keyword field, the go button and the keyboard search action all pass
 * the typed text to SearchResultPresenter, which loads pages into the shared SearchResultAdapter.
 * The presenter reports back through the callback methods at the end: showLoading, showPage,
 * hideLoading and showEmpty. The adapter decides each row's span in the two-column grid, so the
 * same RecyclerView shows grid cells or full-width list rows depending on the switch. Scrolling to
 * the end calls loadMore, which the presenter ignores unless another page is due.
 */
package com.fensato.shoppingguide.page.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.search.adapter.SearchResultAdapter;
import com.fensato.shoppingguide.page.search.contract.SearchPageCallback;
import com.fensato.shoppingguide.page.search.presenter.SearchResultPresenter;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * The search page: a keyword field and its results, in a grid or a list, a page at a time.
 * Opened with the keyword in the extra "intent_keyword" (see newIntent), e.g. the home search
 * box's recommended word; with a keyword it searches at once.
 */
public class SearchResultActivity extends BaseActivity implements SearchPageCallback {

    public static final String EXTRA_KEYWORD = "intent_keyword";

    private EditText edit_search_keyword;
    private TextView tv_search_switch_style;
    private TextView tv_search_empty;
    private View progress_search_loading;
    private RecyclerView recycler_search_result;
    private GridLayoutManager layoutManager;
    private SearchResultAdapter adapter;
    private SearchResultPresenter presenter;

    public static Intent newIntent(Context context, String keyword) {
        return new Intent(context, SearchResultActivity.class).putExtra(EXTRA_KEYWORD, keyword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * The adapter and presenter made here are used by initView, initListener and initData, so this
     * has to run before them.
     */
    @Override
    public void initPresenter() {
        adapter = new SearchResultAdapter(this);
        presenter = new SearchResultPresenter(this, this, adapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        edit_search_keyword = (EditText) findViewById(R.id.edit_search_keyword);
        tv_search_switch_style = (TextView) findViewById(R.id.tv_search_switch_style);
        tv_search_empty = (TextView) findViewById(R.id.tv_search_empty);
        progress_search_loading = findViewById(R.id.progress_search_loading);
        recycler_search_result = (RecyclerView) findViewById(R.id.recycler_search_result);
        // Two spans: grid goods take one each, so two sit in a row, while list rows and sections
        // span both.
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup asks the adapter for each position, so a style switch changes widths
                // without touching the layout manager.
                return adapter.getSpanSize(position);
            }
        });
        recycler_search_result.setLayoutManager(layoutManager);
        recycler_search_result.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 10003, 4));
        recycler_search_result.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_search_go).setOnClickListener(this);
        tv_search_switch_style.setOnClickListener(this);
        edit_search_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false, so
                // the field handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.search(edit_search_keyword.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Near the end of the list the next page follows.
        recycler_search_result.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 40 rows and the last visible index 39, 39 + 1 >= 40 asks for more.
                // This can fire on every scroll step near the end, so the presenter's hasMore and
                // loading checks keep it to one request per page.
                if (layoutManager.findLastVisibleItemPosition() + 1 >= layoutManager.getItemCount()) {
                    presenter.loadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra leaves the field empty and starts no search; a blank keyword reaches
        // search and is dropped there.
        String keyword = intent.getStringExtra(EXTRA_KEYWORD);
        if (keyword != null) {
            edit_search_keyword.setText(keyword);
            presenter.search(keyword);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_go:
                // The raw text is passed on; trimming and the blank check happen in the presenter.
                presenter.search(edit_search_keyword.getText().toString());
                break;
            case R.id.tv_search_switch_style:
                // Flipping the flag changes every goods row's view type, so the adapter redraws
                // all rows with the other holder and span size.
                adapter.setGrid(!adapter.isGrid());
                // The label takes the list string while the grid is on and the grid string
                // otherwise.
                tv_search_switch_style.setText(adapter.isGrid() ? R.string.search_style_list : R.string.search_style_grid);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        progress_search_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPage(int pageIndex) {
        tv_search_empty.setVisibility(View.GONE);
        // Only a first page scrolls back to the top, so a new search starts at its first row while
        // later pages keep the position.
        if (pageIndex == 1) {
            recycler_search_result.scrollToPosition(0);
        }
    }

    @Override
    public void hideLoading() {
        progress_search_loading.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // Shown both for a failed first page and for a first page with no goods; the latter may
        // still have put help-tao and recommend rows into the adapter.
        tv_search_empty.setVisibility(View.VISIBLE);
        recycler_search_result.scrollToPosition(0);
    }
}
