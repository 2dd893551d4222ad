/*
 * Sign-in screen with no presenter. The button sends the trimmed user name and the password as
 * typed through Api, and the reply arrives on the main thread. A reply with a non-zero code shows
 * the server's message. A success stores the reply in DataCenter and chains two dialogs before the
 * physique menu opens: the reminder first, then the device-number dialog opened from its callback.
 * Transport failures show a fixed network error instead of the exception text.
 */
package com.elsania.eyehealth.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.elsania.common.base.BaseWrapperActivity;
import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.rx.CommonObserver;
import com.elsania.common.rx.RxHelper;
import com.elsania.common.util.ToastUtils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.common.entity.LoginResponse;
import com.elsania.eyehealth.common.widget.InputDeviceNoDialog;
import com.elsania.eyehealth.common.widget.ReminderProDialog;
import com.elsania.eyehealth.physique.PhysiqueDispatcherActivity;

/**
 * Launcher: signs in, reminds of the plan's items, takes this tablet's device number for one of
 * them, then opens the physique menu.
 */
public class LoginActivity extends BaseWrapperActivity {
    private EditText etUsername;
    private EditText etPassword;

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public void onInit() {
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void login() {
        Api.getApiService().login(etUsername.getText().toString().trim(), etPassword.getText().toString())
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<LoginResponse>() {
                    @Override
                    protected void onSuccess(LoginResponse data) {
                        if (!data.succeed()) {
                            ToastUtils.showShort(data.getMessage());
                            return;
                        }
                        // Stored before the dialogs open, so later screens can read the user and
                        // plan type from DataCenter.
                        DataCenter.getInstance().setUserData(data);
                        new ReminderProDialog(LoginActivity.this, () -> new InputDeviceNoDialog(LoginActivity.this,
                                (flag, projectName, deviceNo) -> {
                                    // The device number is saved under the project name before the
                                    // menu starts. finish is not called, so this screen stays in
                                    // the back stack.
                                    Config.addDeviceNoWithType(projectName, deviceNo);
                                    startActivity(new Intent(LoginActivity.this, PhysiqueDispatcherActivity.class));
                                }).show()).show();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // errorMsg is ignored; every failure shows the same resource text.
                        ToastUtils.showShort(getString(R.string.text_internet_error));
                    }
                });
    }
}
