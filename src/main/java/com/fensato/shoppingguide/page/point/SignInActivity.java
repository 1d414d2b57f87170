/*
 * Makes one signed sign-in request when the page's data is initialised and handles the answer on
 * the main thread. Success fills the points text from a format string and sets the state text from
 * is_sign. A server refusal puts the server's msg into the state text, and a network failure puts
 * a generic text there. There is no retry on this page.
 */
package com.fensato.shoppingguide.page.point;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.point.bean.ResponseSignIn;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs the logged-in user in for today on the server, then shows the points total and the
 * signed state, or the server's message (e.g. already signed today).
 */
public class SignInActivity extends BaseActivity {

    private TextView pointText;
    private TextView stateText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pointText = (TextView) findViewById(R.id.tv_sign_in_point);
        stateText = (TextView) findViewById(R.id.tv_sign_in_state);
    }

    @Override
    protected void initData() {
        // The route is the only parameter put in the map before signing.
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("user/sign-in"));
        ApiClient
                .create("http://api.example/")
                .signIn(ApiRequestHelper.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseSignIn>() {

                    @Override
                    public void onError(Throwable e) {
                        stateText.setText(R.string.user_remind_net_error);
                        LogUtil.log("SignInActivity--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseSignIn response) {
                        // Reading data before the check is harmless, because a null here leads to
                        // the else branch.
                        ResponseSignIn.DataBean data = response.getData();
                        if (response.getStatus() == 0 && data != null) {
                            pointText.setText(getString(R.string.user_sign_in_point, data.getPoint()));
                            // Only is_sign equal to 1 counts as signed; 0 and any other value show
                            // "not signed".
                            stateText.setText(data.getIs_sign() == 1 ? R.string.user_sign_in_signed : R.string.user_sign_in_not_signed);
                        } else {
                            // On failure the points text is left as it was and only the state text
                            // changes.
                            stateText.setText(response.getMsg());
                        }
                    }
                });
    }
}
