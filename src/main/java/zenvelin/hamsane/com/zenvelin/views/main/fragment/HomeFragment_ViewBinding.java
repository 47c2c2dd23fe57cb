/*
 * Finds HomeFragment's tab layout, view pager and switch button in the inflated layout, throwing
 * if any id is missing or has the wrong type. unbind clears those fields and the target, so it may
 * run only once; a second call throws IllegalStateException.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hamsane.zenvelin.R;

import lib.kingja.switchbutton.SwitchMultiButton;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", SwitchMultiButton.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toggleSwitch = null;
  }
}
