/*
 * Looks up the eight views SearchDialog needs by id in the given root and assigns them to its
 * package-private fields; unbind later nulls the same eight fields and the stored dialog
 * reference.
 */
package zenvelin.hamsane.com.zenvelin.views.main.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  public SearchDialog_ViewBinding(SearchDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source view or the view has another type;
    // the quoted field name goes into that error.
    target.etx_title = Utils.findRequiredViewAsType(source, R.id.etx_title, "field 'etx_title'", AppCompatEditText.class);
    target.ib_add_category = Utils.findRequiredViewAsType(source, R.id.ib_add_category, "field 'ib_add_category'", AppCompatImageView.class);
    target.spinner_category = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinner_category'", AppCompatSpinner.class);
    target.rcv_category = Utils.findRequiredViewAsType(source, R.id.rcv_category, "field 'rcv_category'", RecyclerView.class);
    target.ib_add_author = Utils.findRequiredViewAsType(source, R.id.ib_add_author, "field 'ib_add_author'", AppCompatImageView.class);
    target.spinner_author = Utils.findRequiredViewAsType(source, R.id.spinner_author, "field 'spinner_author'", AppCompatSpinner.class);
    target.rcv_author = Utils.findRequiredViewAsType(source, R.id.rcv_author, "field 'rcv_author'", RecyclerView.class);
    target.txt_accept = Utils.findRequiredViewAsType(source, R.id.txt_accept, "field 'txt_accept'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind fails at the check above even
    // though the fields are already null.
    this.target = null;

    // Nulling the fields lets the dialog object outlive its views without holding them.
    target.etx_title = null;
    target.ib_add_category = null;
    target.spinner_category = null;
    target.rcv_category = null;
    target.ib_add_author = null;
    target.spinner_author = null;
    target.rcv_author = null;
    target.txt_accept = null;
  }
}
