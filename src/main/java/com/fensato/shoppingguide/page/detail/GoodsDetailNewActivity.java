package com.fensato.shoppingguide.page.detail;

import android.os.Bundle;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The goods detail page, opened with the extra "intentBean" (IntentGoodsDetailBean).
 */
public class GoodsDetailNewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_new;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
