package com.fensato.shoppingguide.ui.fragment.base;

/**
 * Base of the main activity's tabs, which are switched with show/hide. The tab on screen runs onVisible()
 * again when the activity comes back (after login, sign-in or logout), but not on its first start.
 */
public abstract class BaseChildFragment extends BaseFragment {

    private boolean resumedBefore;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, and only a shown tab reloads. isCreated keeps onVisible
        // from running before the views exist.
        if (resumedBefore && isCreated && !isHidden()) {
            onVisible();
        }
        resumedBefore = true;
    }

    @Override
    protected boolean isShownToUser() {
        return getUserVisibleHint() && !isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide do not change the user visible hint, so both are checked.
        isVisible = !hidden && getUserVisibleHint();
        if (isVisible) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}
