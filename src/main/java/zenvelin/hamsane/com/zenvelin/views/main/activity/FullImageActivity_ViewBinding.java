/*
 * Assigns the five views FullImageActivity reads (two counter labels, the back and download icons,
 * and the pager) from the given root view, and releases them on unbind. Every id is required, so a
 * layout lacking one fails at construction with an exception naming the field.
 */
package zenvelin.hamsane.com.zenvelin.views.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  public FullImageActivity_ViewBinding(FullImageActivity target, View source) {
    this.target = target;

    target.txt_position = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txt_position'", TextView.class);
    target.txt_size = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'txt_size'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.img_download = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'img_download'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullImageActivity target = this.target;
    // Clearing target first makes any second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_position = null;
    target.txt_size = null;
    target.img_back = null;
    target.viewpager = null;
    target.img_download = null;
  }
}
