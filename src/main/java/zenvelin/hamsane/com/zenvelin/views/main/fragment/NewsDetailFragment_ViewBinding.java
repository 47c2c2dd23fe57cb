/*
 * Binds the view fields of NewsDetailFragment to a view tree and clears them again in unbind. The
 * constructor resolves each id under source through Utils.findRequiredViewAsType and assigns the
 * result directly to the fragment's field, and unbind later sets every one of those fields to
 * null. Compared with the older binding, txt_new_content is resolved as DefaultTextView and the
 * like and comment views as ImageView. It also binds img_back, several sharing icons and
 * txt_website, but has no lookups for layout_category, img_open_browser, txt_title_date or
 * txt_title_author.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import zenvelin.hamsane.com.widget.DefaultTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implementing Unbinder lets the owner release all bound views with one unbind call.
 */
public class NewsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses that to detect a repeated call.
   */
  private NewsDetailFragment target;

  /**
   * Every id below must exist under source with a compatible type, because a missing or mistyped
   * view makes the lookup throw, naming the field in its message.
   */
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.rcv_offer = Utils.findRequiredViewAsType(source, R.id.rcv_offer, "field 'rcv_offer'", RecyclerView.class);
    target.rcv_comment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcv_comment'", RecyclerView.class);
    target.img_bookmark = Utils.findRequiredViewAsType(source, R.id.img_bookmark, "field 'img_bookmark'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // The view with id txt_new_content must be a DefaultTextView, the project's widget class, not
    // just any TextView.
    target.txt_new_content = Utils.findRequiredViewAsType(source, R.id.txt_new_content, "field 'txt_new_content'", DefaultTextView.class);
    target.txt_count_comment = Utils.findRequiredViewAsType(source, R.id.txt_count_comment, "field 'txt_count_comment'", TextView.class);
    target.txt_count_view = Utils.findRequiredViewAsType(source, R.id.txt_count_view, "field 'txt_count_view'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txt_author = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txt_author'", TextView.class);
    target.txv_date = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txv_date'", TextView.class);
    // fab_like and fab_comment are checked only as ImageView, so any ImageView subclass in the
    // layout satisfies the lookup.
    target.fab_like = Utils.findRequiredViewAsType(source, R.id.fab_like, "field 'fab_like'", ImageView.class);
    target.fab_comment = Utils.findRequiredViewAsType(source, R.id.fab_comment, "field 'fab_comment'", ImageView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.img_back_image = Utils.findRequiredViewAsType(source, R.id.img_back_image, "field 'img_back_image'", ImageView.class);
    // img_back and img_back_image are separate ids, each bound to its own field.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_next_image = Utils.findRequiredViewAsType(source, R.id.img_next_image, "field 'img_next_image'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.img_movio = Utils.findRequiredViewAsType(source, R.id.img_movio, "field 'img_movio'", ImageView.class);
    target.img_pdf = Utils.findRequiredViewAsType(source, R.id.img_pdf, "field 'img_pdf'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", NestedScrollView.class);
    target.layout_option = Utils.findRequiredViewAsType(source, R.id.layout_option, "field 'layout_option'", RelativeLayout.class);
    target.ic_view = Utils.findRequiredViewAsType(source, R.id.ic_view, "field 'ic_view'", ImageView.class);
    target.img_copy_text = Utils.findRequiredViewAsType(source, R.id.img_copy_text, "field 'img_copy_text'", ImageView.class);
    target.ic_comment = Utils.findRequiredViewAsType(source, R.id.ic_comment, "field 'ic_comment'", ImageView.class);
    target.txt_title_offers = Utils.findRequiredViewAsType(source, R.id.txt_title_offers, "field 'txt_title_offers'", TextView.class);
    // img_other through txt_website are looked up in the same required way, so the layout must
    // contain all seven ids.
    target.img_other = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'img_other'", ImageView.class);
    target.img_email = Utils.findRequiredViewAsType(source, R.id.img_email, "field 'img_email'", ImageView.class);
    target.img_instagram = Utils.findRequiredViewAsType(source, R.id.img_instagram, "field 'img_instagram'", ImageView.class);
    target.img_facebook = Utils.findRequiredViewAsType(source, R.id.img_facebook, "field 'img_facebook'", ImageView.class);
    target.ic_twitter = Utils.findRequiredViewAsType(source, R.id.ic_twitter, "field 'ic_twitter'", ImageView.class);
    target.img_whatapp = Utils.findRequiredViewAsType(source, R.id.img_whatapp, "field 'img_whatapp'", ImageView.class);
    target.txt_website = Utils.findRequiredViewAsType(source, R.id.txt_website, "field 'txt_website'", TextView.class);
  }

  /**
   * unbind must come after construction and may run only once.
   */
  @Override
  public void unbind() {
    // Taking a local copy and nulling this.target first makes any later unbind hit the
    // IllegalStateException below.
    NewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field that the constructor set lets the views be garbage-collected while the
    // fragment instance may still be alive.
    target.swiperefresh = null;
    target.rcv_offer = null;
    target.rcv_comment = null;
    target.img_bookmark = null;
    target.txt_title = null;
    target.txt_new_content = null;
    target.txt_count_comment = null;
    target.txt_count_view = null;
    target.txt_category = null;
    target.txt_author = null;
    target.txv_date = null;
    target.fab_like = null;
    target.fab_comment = null;
    target.view_pager = null;
    target.img_back_image = null;
    target.img_back = null;
    target.img_next_image = null;
    target.img_share = null;
    target.img_movio = null;
    target.img_pdf = null;
    target.indicator = null;
    target.layout_parent = null;
    target.layout_option = null;
    target.ic_view = null;
    target.img_copy_text = null;
    target.ic_comment = null;
    target.txt_title_offers = null;
    // The seven fields bound last in the constructor are cleared here in the same order.
    target.img_other = null;
    target.img_email = null;
    target.img_instagram = null;
    target.img_facebook = null;
    target.ic_twitter = null;
    target.img_whatapp = null;
    target.txt_website = null;
  }
}
