package com.fensato.shoppingguide.page.web;

import android.view.View;
import android.widget.TextView;

/**
 * The host of a web page that WebViewSpecialPresenter drives: also a title and the view the share popup shows over.
 */
public interface WebPageHost extends WebTbPageHost {

    TextView getTitleView();

    /**
     * Set in the host's initView and null before that runs.
     */
    View getParentView();
}
