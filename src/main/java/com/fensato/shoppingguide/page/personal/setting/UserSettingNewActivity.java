/*
 * The logout button is shown only when AppInstallUtil reports a logged-in user. The back area and
 * the logout button both route to onClick. Any click closes the page, and logout first deletes
 * every User_Info and OrderBean row.
 */
package com.fensato.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.db.User_Info;
import com.fensato.shoppingguide.page.point.bean.OrderBean;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.util.common.AppInstallUtil;

import org.litepal.crud.DataSupport;

/**
 * Settings: logging out deletes the stored User_Info row and the orders kept on the device, so the app is
 * logged out again.
 */
public class UserSettingNewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting_new;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Visibility is decided once, when the view is set up, and is not refreshed while the page
        // is open.
        findViewById(R.id.btn_user_setting_logout).setVisibility(AppInstallUtil.isLoggedIn(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_user_setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_user_setting_logout) {
            // Both tables are cleared completely, not just the current user's rows.
            DataSupport.deleteAll(User_Info.class);
            DataSupport.deleteAll(OrderBean.class);
        }
        // Reached for the back area as well as logout, so the back click only closes the page.
        finish();
    }
}
