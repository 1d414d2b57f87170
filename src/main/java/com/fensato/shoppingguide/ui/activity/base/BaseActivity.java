/*
 * Runs a fixed setup order in onCreate: store the launch intent, read extras, set and bind the
 * layout, then create the presenter, find the views, attach listeners and load data. Each step can
 * rely on the ones before it, so the presenter already exists when views are found, but the views
 * do not yet exist when the presenter is built.
 */
package com.fensato.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: the layout, its views, the presenter, then the first data load.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before initExtra so that extras, and every later step, can read the intent field.
        intent = getIntent();
        initExtra();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initExtra() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
