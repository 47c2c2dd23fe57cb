/*
 * Registers a new account from a name and an email. The button runs validateInput, which shows the
 * first error found, and then register. register fetches a nonce, stores it in AppStore and only
 * then calls sendRegistration with the name and email. The loading indicator is shown once at the
 * start and hidden by whichever callback ends the chain.
 */
package zenvelin.hamsane.com.zenvelin.views.account.activity;

import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.AuthenticatorStore;
import zenvelin.hamsane.com.baseapp.models.Nonce;
import zenvelin.hamsane.com.baseapp.models.response.RegisterResponse;
import zenvelin.hamsane.com.baseapp.skeleton.BaseActivity;
import zenvelin.hamsane.com.baseapp.validator.Validator;
import zenvelin.hamsane.com.communication.NetworkListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.etx_user_name)
    EditText etx_user_name;
    @BindView(R.id.etx_user)
    EditText etx_user;
    @BindView(R.id.etx_mail)
    EditText etx_mail;
    @BindView(R.id.etx_password)
    EditText etx_password;
    @BindView(R.id.imb_visibility)
    ImageButton imb_visibility;
    @BindView(R.id.btn_login)
    Button btn_login;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onStartLoading() {
        btn_login.setOnClickListener(v -> {
            // register runs only when every check passes.
            if (validateInput())
                register();
        });
    }

    // Validate registration input
    private boolean validateInput() {
        // 0 means no error, since valid string resource IDs are never 0; any other value is the
        // message resource to show.
        int error = 0;

        // The checks run in order and stop at the first failure: an empty name wins over an empty
        // email, and the format is checked only once the email is non-empty.
        if (etx_user.getText().toString().isEmpty())
            error = R.string.please_insert_your_name;
        else if (etx_mail.getText().toString().isEmpty())
            error = R.string.please_insert_email;
        else if (!Validator.isValidEmail(etx_mail.getText().toString()))
            error = R.string.please_insert_email_curently;

        if (error != 0) {
            showMessage(getString(error));
            return false;
        }

        return true;
    }

    // Fetches a nonce first, then sends the registration
    private void register() {
        showLoading();
        AuthenticatorStore.getNonce(new NetworkListener<Nonce>() {

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(e.getMessage());
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.time_out));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, Nonce content) {
                // The nonce is stored before sendRegistration starts, and hideLoading waits for
                // the second request's callbacks.
                AppStore.setNonce(content.getNonce());
                sendRegistration();
            }
        });
    }

    private void sendRegistration() {
        // Only the etx_user and etx_mail values are sent.
        AuthenticatorStore.register(etx_user.getText().toString(), etx_mail.getText().toString(), new NetworkListener<RegisterResponse>() {
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(e.getMessage());
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.time_out));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, RegisterResponse content) {
                // Any response that reaches this callback shows the completion message.
                hideLoading();
                showMessage(getString(R.string.complete_register));
            }
        });
    }

    @Override
    protected void releaseResources() {

    }
}
