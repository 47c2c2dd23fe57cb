/*
 * Fills LoginDialog's cancel and accept fields from the root view by id, and on unbind nulls them
 * together with its own reference so the dialog's views are no longer held.
 */
package zenvelin.hamsane.com.zenvelin.views.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  public LoginDialog_ViewBinding(LoginDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, naming the field in the
    // message.
    target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    target.txt_accept = Utils.findRequiredViewAsType(source, R.id.txt_accept, "field 'txt_accept'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_cancel = null;
    target.txt_accept = null;
  }
}
