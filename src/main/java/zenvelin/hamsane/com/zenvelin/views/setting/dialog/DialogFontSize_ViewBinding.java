/*
 * Assigns DialogFontSize's submit, cancel and three radio-button fields from the views with
 * matching ids, and sets all five back to null on unbind.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class DialogFontSize_ViewBinding implements Unbinder {
  private DialogFontSize target;

  public DialogFontSize_ViewBinding(DialogFontSize target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is missing from the layout or
    // the view has a different type. Binding stops at the first failure, so later fields stay
    // unset.
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    target.rdb_small = Utils.findRequiredViewAsType(source, R.id.rdb_small, "field 'rdb_small'", RadioButton.class);
    target.rdb_medium = Utils.findRequiredViewAsType(source, R.id.rdb_medium, "field 'rdb_medium'", RadioButton.class);
    target.rdb_large = Utils.findRequiredViewAsType(source, R.id.rdb_large, "field 'rdb_large'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DialogFontSize target = this.target;
    // this.target is cleared right after this check, so any later call to unbind lands on the
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_submit = null;
    target.txt_cancel = null;
    target.rdb_small = null;
    target.rdb_medium = null;
    target.rdb_large = null;
  }
}
