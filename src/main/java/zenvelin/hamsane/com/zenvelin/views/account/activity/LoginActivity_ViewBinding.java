/*
 * Binds LoginActivity's eight annotated fields to views in the inflated layout and clears them on
 * unbind. Each lookup requires the view to exist and to match the declared type, so a layout
 * missing any of these IDs fails at bind time. unbind nulls its own target before clearing the
 * fields, so a second call throws IllegalStateException instead of running again.
 */
package zenvelin.hamsane.com.zenvelin.views.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.etx_user_name = Utils.findRequiredViewAsType(source, R.id.etx_user_name, "field 'etx_user_name'", EditText.class);
        target.etx_password = Utils.findRequiredViewAsType(source, R.id.etx_password, "field 'etx_password'", EditText.class);
        target.txv_register = Utils.findRequiredViewAsType(source, R.id.txv_register, "field 'txv_register'", TextView.class);
        target.txv_forget_password = Utils.findRequiredViewAsType(source, R.id.txv_forget_password, "field 'txv_forget_password'", TextView.class);
        // btn_login is bound as a TextView, matching the field type in LoginActivity.
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
        target.imb_visibility = Utils.findRequiredViewAsType(source, R.id.imb_visibility, "field 'imb_visibility'", ImageButton.class);
        target.bg_user = Utils.findRequiredViewAsType(source, R.id.bg_user, "field 'bg_user'", ImageView.class);
        target.bg_password = Utils.findRequiredViewAsType(source, R.id.bg_password, "field 'bg_password'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The local copy lets this.target be cleared first while the fields stay reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etx_user_name = null;
        target.etx_password = null;
        target.txv_register = null;
        target.txv_forget_password = null;
        target.btn_login = null;
        target.imb_visibility = null;
        target.bg_user = null;
        target.bg_password = null;
    }
}
