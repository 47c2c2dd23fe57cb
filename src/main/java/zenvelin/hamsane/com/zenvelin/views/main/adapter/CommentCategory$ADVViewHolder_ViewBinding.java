/*
 * Wires the views of one comment row into the fields of a CommentCategory.ADVViewHolder and later
 * releases them. The constructor looks up each view by id in the inflated row and stores it on the
 * holder. unbind drops the holder reference and nulls every field it set.
 */
package zenvelin.hamsane.com.zenvelin.views.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class CommentCategory$ADVViewHolder_ViewBinding implements Unbinder {
  private CommentCategory.ADVViewHolder target;

  public CommentCategory$ADVViewHolder_ViewBinding(CommentCategory.ADVViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type throws, so the row layout
    // must contain all six ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CardView.class);
  }

  @Override
  public void unbind() {
    CommentCategory.ADVViewHolder target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.date = null;
    target.comment = null;
    target.line = null;
    target.layout_parent = null;
  }
}
