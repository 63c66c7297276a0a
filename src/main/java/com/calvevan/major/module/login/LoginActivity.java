package com.calvevan.major.module.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.calvevan.major.R;

import unnamed.AppModuleServiceImpl;
import unnamed.Listener2;
import unnamed.LoginPresenter;

/** The login page: account and password go to LoginPresenter; its error shows on the page, a login closes it. */
public class LoginActivity extends Activity implements Listener2 {
    private LoginPresenter presenter;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = new LoginPresenter(this, this);
        message = findViewById(R.id.login_message);
        EditText user = findViewById(R.id.login_user);
        EditText password = findViewById(R.id.login_password);
        AppModuleServiceImpl app = new AppModuleServiceImpl();
        findViewById(R.id.login_submit).setOnClickListener(v -> presenter.setLoginParams(app.getAppKey(),
                app.getChannelId(), user.getText().toString(), password.getText().toString(), null));
    }

    @Override
    public void onError(String msg) {
        message.setText(msg);
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
