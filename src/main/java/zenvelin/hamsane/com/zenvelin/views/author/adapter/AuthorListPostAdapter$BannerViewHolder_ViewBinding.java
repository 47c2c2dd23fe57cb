/*
 * Wires the five views of one post row into the fields of an
 * AuthorListPostAdapter.BannerViewHolder and clears them again on unbind. Lookups are by id inside
 * the row's root view.
 */
package zenvelin.hamsane.com.zenvelin.views.author.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class AuthorListPostAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private AuthorListPostAdapter.BannerViewHolder target;

  public AuthorListPostAdapter$BannerViewHolder_ViewBinding(AuthorListPostAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails immediately when the id is missing from source or the view has
    // another class, so a layout change shows up at bind time.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_count_comment = Utils.findRequiredViewAsType(source, R.id.txt_count_comment, "field 'txt_count_comment'", TextView.class);
    target.txt_count_view = Utils.findRequiredViewAsType(source, R.id.txt_count_view, "field 'txt_count_view'", TextView.class);
    target.txv_date = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txv_date'", TextView.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthorListPostAdapter.BannerViewHolder target = this.target;
    // target doubles as the cleared flag: after the first unbind it is null, and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_count_comment = null;
    target.txt_count_view = null;
    target.txv_date = null;
    target.layout_parent = null;
  }
}
