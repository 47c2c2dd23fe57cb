/*
 * Wires the seven views of one author row into the fields of an AuthorAdapter.ADVViewHolder and
 * later releases them. The constructor looks up each view by id inside the row's root view. unbind
 * nulls the same fields so the holder stops referencing those views.
 */
package zenvelin.hamsane.com.zenvelin.views.author.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorAdapter$ADVViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AuthorAdapter.ADVViewHolder target;

  public AuthorAdapter$ADVViewHolder_ViewBinding(AuthorAdapter.ADVViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at bind time when the id is absent from source or the view is not
    // of the requested class, rather than failing later at first use.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CardView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.rll_status = Utils.findRequiredViewAsType(source, R.id.rll_status, "field 'rll_status'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AuthorAdapter.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.image = null;
    target.layout_parent = null;
    target.circle = null;
    target.done = null;
    target.txt_status = null;
    target.rll_status = null;
  }
}
