/*
 * Binds AboutFragment's single text view by id and clears it on unbind.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Throws if R.id.txt_about is missing or is not a TextView.
    target.txt_about = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txt_about'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Releasing twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_about = null;
  }
}
