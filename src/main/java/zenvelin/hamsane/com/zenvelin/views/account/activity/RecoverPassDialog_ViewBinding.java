/*
 * Binds RecoverPassDialog's email field and submit card from the dialog's view, failing if either
 * is missing or of another type, and clears both on unbind. A second unbind throws because the
 * target is nulled first.
 */
package zenvelin.hamsane.com.zenvelin.views.account.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class RecoverPassDialog_ViewBinding implements Unbinder {
    private RecoverPassDialog target;

    public RecoverPassDialog_ViewBinding(RecoverPassDialog target, View source) {
        this.target = target;

        target.etx_email = Utils.findRequiredViewAsType(source, R.id.etx_email, "field 'etx_email'", AppCompatEditText.class);
        // The submit control is a CardView, matching the dialog's field type.
        target.btn_set_comment = Utils.findRequiredViewAsType(source, R.id.btn_set_comment, "field 'btn_set_comment'", CardView.class);
    }

    @Override
    public void unbind() {
        RecoverPassDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etx_email = null;
        target.btn_set_comment = null;
    }
}
