/*
 * Binds RegisterActivity's six annotated fields from the inflated layout and clears them on
 * unbind. Each lookup requires the view to exist with the declared type, so a missing or mistyped
 * ID fails at bind time. unbind nulls target before the fields, so a second call throws
 * IllegalStateException.
 */
package zenvelin.hamsane.com.zenvelin.views.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        target.etx_user_name = Utils.findRequiredViewAsType(source, R.id.etx_user_name, "field 'etx_user_name'", EditText.class);
        target.etx_user = Utils.findRequiredViewAsType(source, R.id.etx_user, "field 'etx_user'", EditText.class);
        target.etx_mail = Utils.findRequiredViewAsType(source, R.id.etx_mail, "field 'etx_mail'", EditText.class);
        target.etx_password = Utils.findRequiredViewAsType(source, R.id.etx_password, "field 'etx_password'", EditText.class);
        target.imb_visibility = Utils.findRequiredViewAsType(source, R.id.imb_visibility, "field 'imb_visibility'", ImageButton.class);
        // btn_login is a Button here, while the login screen binds its btn_login as a TextView.
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Clearing target first marks the binding as used even while the fields below are still
        // being nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etx_user_name = null;
        target.etx_user = null;
        target.etx_mail = null;
        target.etx_password = null;
        target.imb_visibility = null;
        target.btn_login = null;
    }
}
