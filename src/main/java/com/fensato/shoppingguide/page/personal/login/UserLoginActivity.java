/*
 * The login button is routed through onClick to login. login checks the inputs, then sends the
 * phone and password, each encoded and the map signed, on an IO thread and handles the reply on
 * the main thread. A successful reply replaces every stored User_Info row with the returned one,
 * marked as logged in, and closes the page. A server refusal shows the server's msg, and a network
 * failure shows a generic text. In every failure case the page stays open for another try.
 */
package com.fensato.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.db.User_Info;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.personal.login.bean.ResponseUserLogin;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.util.common.LogUtil;

import org.litepal.crud.DataSupport;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Login by phone and password. The server answers the user's data, kept as the one User_Info row
 * with isLogin true; then the page closes.
 */
public class UserLoginActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText passwordEdit;
    /**
     * The only place the user sees why a login did not go through; each failure overwrites its
     * text.
     */
    private TextView remindText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        phoneEdit = (EditText) findViewById(R.id.edit_user_login_phone);
        passwordEdit = (EditText) findViewById(R.id.edit_user_login_password);
        remindText = (TextView) findViewById(R.id.tv_user_login_remind);
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener, so clicks arrive in onClick and are told apart by
        // view id.
        findViewById(R.id.btn_user_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_user_login) {
            login();
        }
    }

    private void login() {
        // The phone is trimmed but the password is not, so spaces inside or around a password are
        // sent as typed. A phone of only spaces trims to "" and is rejected below.
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // If either field is empty, the request is never made and only the reminder text changes.
        if (phone.isEmpty() || password.isEmpty()) {
            remindText.setText(R.string.user_login_remind_empty);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("user/login"));
        params.put("phone", ApiRequestHelper.encode(phone));
        params.put("password", ApiRequestHelper.encode(password));
        ApiClient
                .create("http://api.example/")
                .userLogin(ApiRequestHelper.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseUserLogin>() {

                    @Override
                    public void onError(Throwable e) {
                        // A network failure leaves the fields and the page as they are, so the
                        // user can tap again.
                        remindText.setText(R.string.user_remind_net_error);
                        LogUtil.log("UserLoginActivity--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseUserLogin response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            User_Info userInfo = response.getData();
                            // The flag is set before save so that the stored row carries it.
                            userInfo.setLogin(true);
                            // Deleting before saving leaves exactly one row, the new one. Saving
                            // first would let deleteAll wipe the row just written.
                            DataSupport.deleteAll(User_Info.class);
                            userInfo.save();
                            finish();
                        } else {
                            // The server's own text is shown as is. A null msg shows as empty
                            // text, because TextView treats a null CharSequence as "".
                            remindText.setText(response.getMsg());
                        }
                    }
                });
    }
}
