/*
 * A dialog fragment with a cancel and an accept text view, which ExitDialog_ViewBinding assigns
 * from the inflated layout by id.
 */
package zenvelin.hamsane.com.zenvelin.views.main.dialog;

import zenvelin.hamsane.com.baseapp.skeleton.BaseDialogFragment;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

/**
 * Silences Android lint's fragment check; the public no-argument constructor is the one the system
 * uses when it recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class ExitDialog extends BaseDialogFragment {
    /**
     * Fields stay package-private because the binding class in this package writes them directly.
     */
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.txt_accept)
    TextView txt_accept;
    public ExitDialog() {
    }
    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }

    @Override
    protected void setListeners() {
        throw new AbstractMethodError();
    }
}
