/*
 * Collects a free-text crash report in a dialog, hands it to the listener given at construction,
 * then closes. The send button forwards only non-empty text; empty input keeps the dialog open and
 * shows a toast. The listener sits in a plain field, so a dialog that the system restores has no
 * listener and closes itself in onCreate.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.dialog;

import zenvelin.hamsane.com.baseapp.skeleton.BaseDialogFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

@SuppressLint("ValidFragment")
public class CrashRportDialog extends BaseDialogFragment {

    @BindView(R.id.edt_report)
    AppCompatEditText edt_report;
    @BindView(R.id.btn_set_report)
    CardView btn_set_report;
    /**
     * Receives the typed text. Only the one-argument constructor sets it.
     */
    public OnComment commentListener;

    /**
     * The framework uses this no-argument form when it restores the dialog; it leaves
     * commentListener null.
     */
    public CrashRportDialog() {
    }

    public CrashRportDialog(OnComment commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the system recreates the dialog without the screen it reports to, so it closes
        if (commentListener == null)
            dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_crash_report;
    }

    @Override
    protected void initViews() {

        btn_set_report.setOnClickListener(view -> {

            // TextUtils.isEmpty is true only for null or zero-length text, so text made only of
            // spaces still goes through.
            if (!TextUtils.isEmpty(edt_report.getText())) {
                commentListener.onComment(edt_report.getText().toString());
                dismiss();
            } else {
                Toast.makeText(getActivity(), "يرجى ادخال تعليقك", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    public interface OnComment {
        void onComment(String comment);
    }
}
