package com.fensato.shoppingguide.ui.activity.base;

/**
 * Base of the activities that host pagers of fragments.
 */
public abstract class BaseFgActivity extends BaseActivity {
}
