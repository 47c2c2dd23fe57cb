/*
 * Comment entry dialog: a non-empty text in the edit field is passed to the OnComment listener and
 * the dialog closes, while empty input shows a short toast asking for the comment and keeps it
 * open.
 */
package zenvelin.hamsane.com.zenvelin.views.main.dialog;

import zenvelin.hamsane.com.baseapp.skeleton.BaseDialogFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

/**
 * Silences lint's fragment check, raised by the listener-taking constructor.
 */
@SuppressLint("ValidFragment")
public class SetCommentDialog extends BaseDialogFragment {
    public SetCommentDialog() {
    }

    public SetCommentDialog(OnComment listener) {
        this.commentListener = listener;
    }
    @BindView(R.id.edt_comment)
    AppCompatEditText edt_comment;
    @BindView(R.id.btn_set_comment)
    CardView btn_set_comment;

    /**
     * Null when the system recreated the fragment through the no-argument constructor, which
     * onCreate handles.
     */
    public OnComment commentListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the system recreates the dialog without the screen it reports to, so it closes
        if (commentListener == null)
            dismiss();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    protected void initViews() {
        btn_set_comment.setOnClickListener(v -> {
            // TextUtils.isEmpty is true for null or zero length only, so text of just spaces is
            // still sent.
            if (!TextUtils.isEmpty(edt_comment.getText())) {
                commentListener.onComment(edt_comment.getText().toString());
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
        void onComment(String text);
    }
}
