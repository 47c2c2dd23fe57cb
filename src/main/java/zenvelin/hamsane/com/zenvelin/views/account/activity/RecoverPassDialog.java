/*
 * Collects an email address in a dialog and hands it to a caller-supplied OnClick callback. The
 * submit card forwards the text and dismisses the dialog only when the field is non-empty;
 * otherwise it shows a toast and stays open.
 */
package zenvelin.hamsane.com.zenvelin.views.account.activity;

import zenvelin.hamsane.com.baseapp.skeleton.BaseDialogFragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

@SuppressLint("ValidFragment")
public class RecoverPassDialog extends BaseDialogFragment {
    public OnClick listener;

    @BindView(R.id.etx_email)
    AppCompatEditText etx_email;

    @BindView(R.id.btn_set_comment)
    CardView btn_set_comment;

    public RecoverPassDialog(OnClick listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_register;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void setListeners() {
        btn_set_comment.setOnClickListener(v -> {
            // Only emptiness is checked here; the email format is not checked in this dialog.
            if (!TextUtils.isEmpty(etx_email.getText())) {
                listener.onSubmit(etx_email.getText().toString());
                dismiss();
            } else
                Toast.makeText(getActivity(), getString(R.string.please_insert_email), Toast.LENGTH_SHORT).show();
        });
    }

    public interface OnClick {
        /**
         * Receives the entered text, which is non-empty but may be only whitespace.
         */
        void onSubmit(String email);
    }
}
