/*
 * Signs a user in and offers password recovery. onStartLoading wires the clicks: register opens
 * RegisterActivity, the eye button toggles password masking, and forgot-password shows a
 * RecoverPassDialog whose submit calls recoverPassword. The login button runs validateInput and
 * then login, which sends the credentials through AuthenticatorStore. If the first result has
 * error code "0", login saves the user's ID, name and email in AppStore, marks them logged in and
 * leaves via onBackPressed. Every network path shows and then hides the shared loading indicator.
 */
package zenvelin.hamsane.com.zenvelin.views.account.activity;

import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.AuthenticatorStore;
import zenvelin.hamsane.com.baseapp.helpers.UIHelper;
import zenvelin.hamsane.com.baseapp.models.UserInfo;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.skeleton.BaseActivity;
import zenvelin.hamsane.com.communication.NetworkListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.etx_user_name)
    EditText etx_user_name;
    @BindView(R.id.etx_password)
    EditText etx_password;
    @BindView(R.id.txv_register)
    TextView txv_register;
    @BindView(R.id.txv_forget_password)
    TextView txv_forget_password;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.imb_visibility)
    ImageButton imb_visibility;
    @BindView(R.id.bg_user)
    ImageView bg_user;
    @BindView(R.id.bg_password)
    ImageView bg_password;

    /**
     * Tracks whether the password is shown; it goes to UIHelper before it is flipped, so the
     * helper sees the state from before the click.
     */
    boolean passwordVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void onStartLoading() {

        txv_register.setOnClickListener(view -> {
            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));

        });
        imb_visibility.setOnClickListener(view -> {
            UIHelper.togglePasswordVisibility(imb_visibility, etx_password, passwordVisible);
            passwordVisible = !passwordVisible;
        });

        txv_forget_password.setOnClickListener(v -> {
            // The dialog gets recoverPassword as its callback, so the email it collects goes
            // straight into the sendCode request.
            RecoverPassDialog dialog = new RecoverPassDialog(this::recoverPassword);
            dialog.show(getSupportFragmentManager(), "recover pass");
        });

        btn_login.setOnClickListener(v -> {
            if (validateInput()) login();
        });
    }

    // Validate login input
    private boolean validateInput() {
        // A field passes only with two or more characters. The checks stop at the first failure,
        // so a one-letter username turns only the username border red, even if the password is
        // empty.
        if (etx_user_name.getText().toString().isEmpty() || etx_user_name.getText().toString().length() < 2) {
            Toast.makeText(this, getString(R.string.no_current_userName), Toast.LENGTH_LONG).show();
            bg_user.setImageDrawable(getResources().getDrawable(R.drawable.bg_card_border_red));
            return false;
        } else if (etx_password.getText().toString().isEmpty() || etx_password.getText().toString().length() < 2) {
            Toast.makeText(this, getString(R.string.please_insert_password_currently), Toast.LENGTH_LONG).show();
            bg_password.setImageDrawable(getResources().getDrawable(R.drawable.bg_card_border_red));
            return false;
        } else {
            // Borders reset to normal only when both fields pass, so a field flagged red earlier
            // stays red while the other field still fails.
            bg_user.setImageDrawable(getResources().getDrawable(R.drawable.bg_card_border));
            bg_password.setImageDrawable(getResources().getDrawable(R.drawable.bg_card_border));
            return true;
        }

    }

    private void login() {
        // Each listener branch below closes the loading indicator opened here.
        showLoading();
        AuthenticatorStore.login(etx_user_name.getText().toString(), etx_password.getText().toString(), new NetworkListener<List<UserInfo>>() {
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(e.getMessage());
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.no_find_data));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<UserInfo> obj) {
                // Success needs a non-empty list whose first entry has error "0", matched ignoring
                // case. A null or empty list, a missing error or any other code counts as failure.
                if (obj != null && obj.size() > 0 && !TextUtils.isEmpty(obj.get(0).getError()) && obj.get(0).getError().equalsIgnoreCase("0")) {
                    // user successfully login
                    AppStore.setUserId(obj.get(0).getUserId());
                    AppStore.setUserName(obj.get(0).getUserLogin());
                    AppStore.setEmail(obj.get(0).getUserEmail());
                    AppStore.setLogin(true);
                    onBackPressed();
                } else {
                    // user failed login
                    showMessage("no current information");
                }
                // hideLoading runs on both outcomes, after the message or after onBackPressed.
                hideLoading();
            }
        });
    }

    private void recoverPassword(String email) {
        showLoading();
        AuthenticatorStore.sendCode(email, new NetworkListener<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(e.getMessage());
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.no_find_data));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, BaseResponse obj) {
                // Only a status of "ok", in any case, counts as success and shows the server's own
                // message; anything else shows a fixed text.
                if (obj != null && !TextUtils.isEmpty(obj.getStatus()) && obj.getStatus().equalsIgnoreCase("ok")) {
                    // user successfully submit recover password
                    showMessage(obj.getMessage());
                } else {
                    // recover password request failed
                    showMessage("no current information");
                }
                hideLoading();
            }
        });
    }

    @Override
    protected void releaseResources() {

    }

}
