/*
 * Binds the two views that AuthorFragment uses from its inflated layout into its fields, and
 * clears them again on unbind.
 */
package zenvelin.hamsane.com.zenvelin.views.author.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class AuthorFragment_ViewBinding implements Unbinder {
  private AuthorFragment target;

  public AuthorFragment_ViewBinding(AuthorFragment target, View source) {
    this.target = target;

    // This lookup is required: a missing id or a view of another type fails binding at once
    // instead of leaving a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AuthorFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.edt_search = null;
  }
}
