/*
 * Declares a post row holder with eleven annotated view fields, including option, comment-count,
 * view-count and category-card views. The matching ViewBinding class assigns these fields from a
 * row view and nulls them on unbind.
 */
package zenvelin.hamsane.com.zenvelin.views.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

/**
 * The fields are package-private so the binding class in this package can assign them directly.
 */
class ListPostAdapterOld$BannerViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.image)
  ImageView image;
  @BindView(R.id.img_option)
  ImageView img_option;
  @BindView(R.id.img_bookmark)
  ImageView img_bookmark;
  @BindView(R.id.layout_category)
  CardView layout_category;
  @BindView(R.id.layout_parent)
  CardView layout_parent;
  @BindView(R.id.txt_count_comment)
  TextView txt_count_comment;
  @BindView(R.id.txt_count_view)
  TextView txt_count_view;
  @BindView(R.id.txt_title)
  TextView txt_title;
  @BindView(R.id.txt_category)
  TextView txt_category;
  @BindView(R.id.txt_author)
  TextView txt_author;
  @BindView(R.id.txv_date)
  TextView txv_date;

  protected ListPostAdapterOld$BannerViewHolder() {
    super(null);
  }
}
