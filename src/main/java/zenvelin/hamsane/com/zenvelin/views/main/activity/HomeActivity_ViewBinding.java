/*
 * Fills HomeActivity's title text, status and back buttons, and bottom navigation bar from the
 * given root view, and nulls them again on unbind. A missing id or a wrong view type stops binding
 * with an exception.
 */
package zenvelin.hamsane.com.zenvelin.views.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hamsane.zenvelin.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.txv_title = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txv_title'", TextView.class);
    target.imb_status = Utils.findRequiredViewAsType(source, R.id.imb_status, "field 'imb_status'", ImageButton.class);
    target.imb_back = Utils.findRequiredViewAsType(source, R.id.imb_back, "field 'imb_back'", ImageButton.class);
    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txv_title = null;
    target.imb_status = null;
    target.imb_back = null;
    target.bottom_navigation = null;
  }
}
