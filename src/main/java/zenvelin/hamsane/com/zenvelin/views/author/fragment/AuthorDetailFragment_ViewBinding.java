/*
 * Wires the header views and the post list of AuthorDetailFragment to the fragment's fields and
 * releases them on unbind. The constructor looks up each view by id inside the fragment's root
 * view, and unbind nulls the same nine fields so the fragment stops referencing them.
 */
package zenvelin.hamsane.com.zenvelin.views.author.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class AuthorDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind nulls it, which makes a second unbind throw
   * instead of clearing twice.
   */
  private AuthorDetailFragment target;

  public AuthorDetailFragment_ViewBinding(AuthorDetailFragment target, View source) {
    this.target = target;

    // Each required lookup stops binding with an error when the id is absent from source or the
    // view is of another class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt_full_name = Utils.findRequiredViewAsType(source, R.id.txt_full_name, "field 'txt_full_name'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.txt_count_post = Utils.findRequiredViewAsType(source, R.id.txt_count_post, "field 'txt_count_post'", TextView.class);
    target.rll_status = Utils.findRequiredViewAsType(source, R.id.rll_status, "field 'rll_status'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, so the two lists must stay in step when a
    // view is added or removed.
    target.img = null;
    target.txt_full_name = null;
    target.txt_description = null;
    target.circle = null;
    target.done = null;
    target.txt_status = null;
    target.txt_count_post = null;
    target.rll_status = null;
    target.recycler = null;
  }
}
