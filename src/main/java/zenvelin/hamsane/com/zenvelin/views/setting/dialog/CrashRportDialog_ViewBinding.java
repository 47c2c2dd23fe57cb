/*
 * Connects CrashRportDialog's two view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class CrashRportDialog_ViewBinding implements Unbinder {
  private CrashRportDialog target;

  public CrashRportDialog_ViewBinding(CrashRportDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the field types must agree.
    target.edt_report = Utils.findRequiredViewAsType(source, R.id.edt_report, "field 'edt_report'", AppCompatEditText.class);
    target.btn_set_report = Utils.findRequiredViewAsType(source, R.id.btn_set_report, "field 'btn_set_report'", CardView.class);
  }

  @Override
  public void unbind() {
    CrashRportDialog target = this.target;
    // A binding can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_report = null;
    target.btn_set_report = null;
  }
}
