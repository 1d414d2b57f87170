/*
 * Runs the personal centre page. initPage registers this object as the click listener for the
 * header entries and as the item listener for all three module grids; onClick tells the entries
 * apart by comparing the clicked view with the view's getters. refreshState reads the login state
 * from the local database. refreshViews loads points, estimates and sign-in state, but only when
 * logged in. refreshModules loads the grids, the banner and the footprint entry, keeping the last
 * two in fields so later taps can open them. Network calls run on an IO thread and report on the
 * main thread.
 */
package com.fensato.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.db.User_Info;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.fensato.shoppingguide.page.index.personal.adapter.PersonalModuleGridAdapter;
import com.fensato.shoppingguide.page.index.personal.bean.PersonalModuleBean;
import com.fensato.shoppingguide.page.index.personal.bean.ResponsePersonalConfig;
import com.fensato.shoppingguide.page.index.personal.bean.ResponsePersonalInfo;
import com.fensato.shoppingguide.page.personal.login.UserLoginActivity;
import com.fensato.shoppingguide.page.point.MyOrderActivity;
import com.fensato.shoppingguide.page.point.SignInActivity;
import com.fensato.shoppingguide.ui.widget.MyGridView;
import com.fensato.shoppingguide.util.common.AppInstallUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.picload.ImageLoader;

import org.litepal.crud.DataSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The personal centre: the login state, the user's points, estimates and sign-in state from the server, and the
 * modules of the server's centre config; every entry opens its page.
 */
public class IndexPersonalCenterPresenterImpl implements IndexPersonalCenterPresenter, View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Sent as the intent_tag extra to the order or login page, and as the source of every
     * JumpHelper jump.
     */
    private static final String PAGE_FROM = "personal_center";

    private IndexPersonalCenterView view;
    private Activity activity;
    /**
     * Both are null until a config load succeeds and are replaced on each successful load,
     * possibly with null. jump ignores null, so a tap then does nothing.
     */
    private PersonalModuleBean configAct;
    private PersonalModuleBean footprint;

    public IndexPersonalCenterPresenterImpl(IndexPersonalCenterView view) {
        this.view = view;
        // Fetched once. The collect entry casts it to IndexActivity, so the host must be one.
        activity = view.getHostActivity();
    }

    @Override
    public void initPage() {
        view.getLoginRegisterText().setOnClickListener(this);
        view.getSignInLayout().setOnClickListener(this);
        view.getMyOrderLayout().setOnClickListener(this);
        view.getCollectLayout().setOnClickListener(this);
        view.getFootprintLayout().setOnClickListener(this);
        view.getConfigActImage().setOnClickListener(this);
        // The three grids share onItemClick; their adapters are set later by refreshModules.
        view.getTkToolsGrid().setOnItemClickListener(this);
        view.getActivityGrid().setOnItemClickListener(this);
        view.getToolsGrid().setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == view.getLoginRegisterText()) {
            // While logged in, the text shows the nickname and a tap does nothing.
            if (!AppInstallUtil.isLoggedIn(activity)) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        } else if (v == view.getSignInLayout()) {
            // Opened without a login check, unlike the order page.
            activity.startActivity(new Intent(activity, SignInActivity.class));
        } else if (v == view.getMyOrderLayout()) {
            // Logged-out users go to the login page instead; the intent_tag extra is set either
            // way.
            Intent intent = new Intent(activity, AppInstallUtil.isLoggedIn(activity) ? MyOrderActivity.class : UserLoginActivity.class);
            intent.putExtra("intent_tag", PAGE_FROM);
            activity.startActivity(intent);
        } else if (v == view.getCollectLayout()) {
            ((IndexActivity) activity).selectTab(IndexActivity.TAB_COLLECT);
        } else if (v == view.getFootprintLayout()) {
            jump(footprint);
        } else if (v == view.getConfigActImage()) {
            jump(configAct);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // getItemAtPosition returns the tapped cell's PersonalModuleBean from the grid's adapter.
        jump((PersonalModuleBean) parent.getItemAtPosition(position));
    }

    private void jump(PersonalModuleBean module) {
        if (module != null) {
            JumpHelper.jump(module.getJump(), PAGE_FROM, activity);
        }
    }

    @Override
    public void refreshState() {
        // LitePal's findFirst returns the first stored User_Info row, or null when there is none.
        // Logged in means a row exists and its isLogin flag is set.
        User_Info userInfo = DataSupport.findFirst(User_Info.class);
        boolean loggedIn = userInfo != null && userInfo.isLogin();
        if (loggedIn) {
            ImageLoader.loadWithHolder(activity, R.drawable.icon_personal_user_logo, userInfo.getU_pic(), view.getUserLogo());
            view.getLoginRegisterText().setText(userInfo.getU_nickname());
        } else {
            view.getUserLogo().setImageResource(R.drawable.icon_personal_user_logo);
            view.getLoginRegisterText().setText(R.string.personal_login_register);
        }
        view.getPointInfoLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getSignBase().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshViews() {
        // This login check goes through AppInstallUtil, not the database row that refreshState
        // reads.
        if (!AppInstallUtil.isLoggedIn(activity)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("user/get-personal-info"));
        ApiClient
                .create("http://api.example/")
                .getPersonalInfo(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsePersonalInfo>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("IndexPersonalCenterPresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponsePersonalInfo response) {
                        ResponsePersonalInfo.DataBean data = response.getData();
                        // Nothing is updated when the point view is null, the status is non-zero
                        // or the data is missing. Errors are only logged, so the old values stay
                        // on screen.
                        if (response.getStatus() == 0 && data != null && view.getPointNumText() != null) {
                            view.getPointNumText().setText("" + data.getPoint());
                            view.getEstimateMonthText().setText(activity.getString(R.string.personal_estimate, data.getEstimate_month()));
                            view.getEstimateTodayText().setText(activity.getString(R.string.personal_estimate, data.getEstimate_today()));
                            // Only 1 counts as signed: the remind text then shows the signed
                            // string and the not-signed layout hides. Any other value shows the
                            // sign-in prompt and the layout.
                            boolean signed = data.getIs_sign() == 1;
                            view.getSignRemindText().setText(signed ? R.string.personal_signed : R.string.personal_sign_in);
                            view.getNotSignRemindLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
                            view.getNotSignRemindText().setText(R.string.personal_not_sign_remind);
                        }
                    }
                });
    }

    @Override
    public void refreshModules() {
        // Unlike refreshViews, this runs whether or not the user is logged in.
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("personal/get-center-config"));
        ApiClient
                .create("http://api.example/")
                .getPersonalCenterConfig(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsePersonalConfig>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("IndexPersonalCenterPresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponsePersonalConfig response) {
                        ResponsePersonalConfig.DataBean data = response.getData();
                        // Nothing is updated when the tools grid is null, the status is non-zero
                        // or the data is missing.
                        if (response.getStatus() == 0 && data != null && view.getToolsGrid() != null) {
                            showGrid(view.getTkToolsBase(), view.getTkToolsGrid(), data.getTk_tools());
                            showGrid(view.getActivityBase(), view.getActivityGrid(), data.getActivity());
                            showGrid(view.getToolsBase(), view.getToolsGrid(), data.getTools());
                            configAct = data.getConfig_act();
                            footprint = data.getFootprint();
                            // The banner area hides when config_act is absent, and its image is
                            // loaded only when it is present.
                            view.getConfigActBase().setVisibility(configAct != null ? View.VISIBLE : View.GONE);
                            if (configAct != null) {
                                ImageLoader.load(activity, configAct.getIcon(), view.getConfigActImage());
                            }
                        }
                    }
                });
    }

    // A base whose list is empty hides.
    private void showGrid(LinearLayout base, MyGridView grid, List<PersonalModuleBean> modules) {
        if (modules == null || modules.isEmpty()) {
            base.setVisibility(View.GONE);
        } else {
            base.setVisibility(View.VISIBLE);
            // A new adapter is set on each refresh, so the grid shows the latest list. The adapter
            // never receives a null or empty list, since null also counts as empty above.
            grid.setAdapter(new PersonalModuleGridAdapter(activity, modules));
        }
    }
}
