/*
 * Tracks whether a fragment is on screen so that subclasses can defer loading until it is.
 * Visibility arrives through setUserVisibleHint from a pager and is read again in
 * onActivityCreated. Each hint change calls onVisible or onInvisible, and onVisible runs lazyLoad.
 * inflateView must assign rootView, because onCreateView binds that view and returns it. The flags
 * are cleared in onDestroyView, so a view recreated by a pager passes through the same checks
 * again.
 */
package com.fensato.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: lazy loading of pager pages and tabs.
 * isVisible and isPrepared gate lazyLoad(); isCreated guards the hooks that need the views.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity activity;
    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean isCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container, savedInstanceState);
        // rootView must be non-null here; inflateView is expected to have assigned it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hint is read again because setUserVisibleHint may have run before the view existed;
        // BaseChildFragment overrides isShownToUser to also require that the fragment is not
        // hidden.
        isVisible = isShownToUser();
        initViews();
        // Set only after initViews, so hooks that check isCreated never see views that are only
        // half built.
        isCreated = true;
    }

    protected boolean isShownToUser() {
        return getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // This can fire before onCreateView has run, so onVisible and lazyLoad must not assume
        // that views exist.
        if (isVisible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isCreated = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer refers to the activity after detach; any code that
        // runs later sees null.
        activity = null;
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void lazyLoad();

    public abstract void initPresenter();

    public abstract void onNewIntent(Intent intent);
}
