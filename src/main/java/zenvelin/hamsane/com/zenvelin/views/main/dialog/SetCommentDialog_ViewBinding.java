/*
 * Assigns SetCommentDialog's comment edit field and send card from the root view by id, and on
 * unbind nulls both plus its own reference.
 */
package zenvelin.hamsane.com.zenvelin.views.main.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class SetCommentDialog_ViewBinding implements Unbinder {
  private SetCommentDialog target;

  public SetCommentDialog_ViewBinding(SetCommentDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is not of the requested type.
    target.edt_comment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edt_comment'", AppCompatEditText.class);
    target.btn_set_comment = Utils.findRequiredViewAsType(source, R.id.btn_set_comment, "field 'btn_set_comment'", CardView.class);
  }

  @Override
  public void unbind() {
    SetCommentDialog target = this.target;
    // Guards against a repeated unbind after the reference was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_comment = null;
    target.btn_set_comment = null;
  }
}
