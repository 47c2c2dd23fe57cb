/*
 * Assigns SplashActivity's version label, root layout and shimmer container from the given root
 * view, and clears them on unbind. A missing id or mismatched type throws while binding. A second
 * unbind throws IllegalStateException because target is nulled first.
 */
package zenvelin.hamsane.com.zenvelin.views.main.activity;

import zenvelin.hamsane.com.zenvelin.widgets.shimmer.ShimmerFrameLayout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", RelativeLayout.class);
    // The expected type is the ShimmerFrameLayout from the app's own widgets package, so the
    // layout must declare that class for the type check to pass.
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_version = null;
    target.layout_parent = null;
    target.shimmer_view_container = null;
  }
}
