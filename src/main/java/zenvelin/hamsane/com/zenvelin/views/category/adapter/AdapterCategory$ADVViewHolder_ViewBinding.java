/*
 * Fills the four view fields of the category row holder from its layout, and later clears them so
 * the holder no longer keeps the views after unbind.
 */
package zenvelin.hamsane.com.zenvelin.views.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class AdapterCategory$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterCategory$ADVViewHolder target;

  public AdapterCategory$ADVViewHolder_ViewBinding(AdapterCategory$ADVViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails binding
    // at once instead of leaving a null field.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CardView.class);
    target.chk_choose = Utils.findRequiredViewAsType(source, R.id.chk_choose, "field 'chk_choose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterCategory$ADVViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.image = null;
    target.layout_parent = null;
    target.chk_choose = null;
  }
}
