/*
 * Assigns FullImageFrag's img_main from the inflated layout, failing if the id is missing or is
 * not an ImageView. unbind nulls that field and the target, so a second call throws.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class FullImageFrag_ViewBinding implements Unbinder {
  private FullImageFrag target;

  public FullImageFrag_ViewBinding(FullImageFrag target, View source) {
    this.target = target;

    target.img_main = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'img_main'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullImageFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_main = null;
  }
}
