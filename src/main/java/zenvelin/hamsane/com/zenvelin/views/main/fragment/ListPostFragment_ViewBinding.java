/*
 * Binds ListPostFragment's recycler, search button and refresh layout from the inflated layout,
 * failing at once if an id is missing or has another type. unbind nulls the three fields and the
 * target, which is why the fragment checks swiperefresh for null. A second unbind throws
 * IllegalStateException.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hamsane.zenvelin.R;

public class ListPostFragment_ViewBinding implements Unbinder {
  private ListPostFragment target;

  public ListPostFragment_ViewBinding(ListPostFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.fab_search = Utils.findRequiredViewAsType(source, R.id.fab_search, "field 'fab_search'", FloatingActionButton.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.fab_search = null;
    target.swiperefresh = null;
  }
}
