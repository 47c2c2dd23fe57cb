/*
 * Binds the five views of a RelatedListPostAdapter.BannerViewHolder to a related-post row and
 * later releases them. The constructor stores each view found by id in source on the holder.
 * unbind clears the holder reference and then those five fields.
 */
package zenvelin.hamsane.com.zenvelin.views.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class RelatedListPostAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private RelatedListPostAdapter.BannerViewHolder target;

  public RelatedListPostAdapter$BannerViewHolder_ViewBinding(
      RelatedListPostAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Each id must exist in source with a matching view type; otherwise the lookup throws and the
    // binding is never built.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.txv_category = Utils.findRequiredViewAsType(source, R.id.txv_category, "field 'txv_category'", TextView.class);
    target.txv_date = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txv_date'", TextView.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CardView.class);
  }

  @Override
  public void unbind() {
    RelatedListPostAdapter.BannerViewHolder target = this.target;
    // Throws on a second call, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.image = null;
    target.txv_category = null;
    target.txv_date = null;
    target.layout_parent = null;
  }
}
