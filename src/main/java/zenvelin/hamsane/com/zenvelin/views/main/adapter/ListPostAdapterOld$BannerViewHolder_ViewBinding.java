/*
 * Fills the eleven view fields of a ListPostAdapterOld$BannerViewHolder from an inflated row and
 * later clears them. The constructor keeps the holder, looks up each field's view by id inside
 * source, and converts it to the declared type. unbind takes the holder back, forgets it, and sets
 * all eleven fields to null. The holder stays bound between the two calls, and unbind may run only
 * once.
 */
package zenvelin.hamsane.com.zenvelin.views.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class ListPostAdapterOld$BannerViewHolder_ViewBinding implements Unbinder {
  private ListPostAdapterOld$BannerViewHolder target;

  public ListPostAdapterOld$BannerViewHolder_ViewBinding(
      ListPostAdapterOld$BannerViewHolder target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from source or the view is of another class,
    // so source must be a row with all eleven ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.img_option = Utils.findRequiredViewAsType(source, R.id.img_option, "field 'img_option'", ImageView.class);
    target.img_bookmark = Utils.findRequiredViewAsType(source, R.id.img_bookmark, "field 'img_bookmark'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_count_comment = Utils.findRequiredViewAsType(source, R.id.txt_count_comment, "field 'txt_count_comment'", TextView.class);
    target.txt_count_view = Utils.findRequiredViewAsType(source, R.id.txt_count_view, "field 'txt_count_view'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txt_author = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txt_author'", TextView.class);
    target.txv_date = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txv_date'", TextView.class);
    // The category area is looked up as a CardView, so the layout must use that class or a
    // subclass for this id.
    target.layout_category = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'layout_category'", CardView.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CardView.class);
  }

  @Override
  public void unbind() {
    ListPostAdapterOld$BannerViewHolder target = this.target;
    // A null target means unbind already ran. Throwing here keeps a second call from silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder be kept without keeping references to the row's views.
    target.image = null;
    target.img_option = null;
    target.img_bookmark = null;
    target.txt_title = null;
    target.txt_count_comment = null;
    target.txt_count_view = null;
    target.txt_category = null;
    target.txt_author = null;
    target.txv_date = null;
    target.layout_category = null;
    target.layout_parent = null;
  }
}
