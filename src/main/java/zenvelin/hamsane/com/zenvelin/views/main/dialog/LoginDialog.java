/*
 * Login prompt: cancel only closes the dialog, while accept closes it and then starts
 * LoginActivity with the fragment's context.
 */
package zenvelin.hamsane.com.zenvelin.views.main.dialog;

import zenvelin.hamsane.com.zenvelin.views.account.activity.LoginActivity;
import zenvelin.hamsane.com.baseapp.skeleton.BaseDialogFragment;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

public class LoginDialog extends BaseDialogFragment {
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.txt_accept)
    TextView txt_accept;
    @Override
    protected int getLayoutId() {
        // The layout must contain txt_cancel and txt_accept, since the binding class requires both
        // ids.
        return R.layout.dialog_login;
    }

    @Override
    protected void initViews() {
        // Both click handlers are attached here rather than in setListeners, which stays empty.
        txt_cancel.setOnClickListener(v->dismiss());
        txt_accept.setOnClickListener(v->{
            dismiss();
            startActivity(new Intent(getContext(), LoginActivity.class));
        });
    }

    @Override
    protected void setListeners() {

    }
}
