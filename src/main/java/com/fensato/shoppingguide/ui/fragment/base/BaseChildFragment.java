package com.fensato.shoppingguide.ui.fragment.base;

/**
 * Base of the main activity's tabs, which are switched with show/hide.
 */
public abstract class BaseChildFragment extends BaseFragment {

    @Override
    protected boolean isShownToUser() {
        return getUserVisibleHint() && !isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden && getUserVisibleHint();
        if (isVisible) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}
