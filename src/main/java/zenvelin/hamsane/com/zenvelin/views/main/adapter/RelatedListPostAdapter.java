/*
 * Adapts a paged list of Post items to compact related-post rows with a title, date, category and
 * image. getItemViewType separates the null loading entry (548) from posts (1). onCreateViewHolder
 * returns the base loading holder for 548 and a related-post holder for anything else, and
 * onBindViewHolder fills the post rows. Card taps go to the OnClickListener passed to the
 * constructor, and the Context captured at holder creation is used for image loading.
 */
package zenvelin.hamsane.com.zenvelin.views.main.adapter;

import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.skeleton.EndlessAdapter;
import zenvelin.hamsane.com.helper.Boom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hamsane.zenvelin.R;

public class RelatedListPostAdapter extends EndlessAdapter<Post> {

    public RelatedListPostAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getLoadingLayoutId() {
        return 0;
    }


    @Override
    public int getItemViewType(int position) {

        Post item = items.get(position);

        // a null item stands for the loading row
        if (item == null) {
            return 548;
        } else
            return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached here because onBindViewHolder receives no parent to get it from.
        context = parent.getContext();
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // Every type other than 548 gets a BannerViewHolder.
        if (viewType == 548)
            return createLoadingViewHolder(mInflater, parent);
        return new BannerViewHolder(mInflater
                .inflate(R.layout.template_related, parent, false));
    }


    /**
     * Null until the first onCreateViewHolder call.
     */
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

        // The loading entry is null and its holder is not a BannerViewHolder, so the method
        // returns before the cast.
        final Post post = getItem(position);
        // the loading row has no post to show
        if (post == null)
            return;
        BannerViewHolder holder = (BannerViewHolder) h;


        holder.txt_title.setText(post.getTitle());

        // The raw date is shown as received, unlike ListPostAdapter, which trims and reformats it.
        holder.txv_date.setText(post.getDate());

        holder.txv_category.setText(post.getCategoryName());


        Boom boom = Boom.with(context);
        boom.loadUrl(post.getImage());
        boom.placeholder(R.drawable.placeholder);
        boom.roundedCorners(2, 2);
        boom.into(holder.image);

        // The lambda captures this post, so a tap reports the item most recently bound to the row.
        holder.layout_parent.setOnClickListener(view -> listener.onPostClick(post));

    }

    /**
     * Holds the five views of a related-post row. ButterKnife.bind fills them from the inflated
     * layout.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_title)
        TextView txt_title;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.txv_category)
        TextView txv_category;

        @BindView(R.id.txv_date)
        TextView txv_date;

        @BindView(R.id.layout_parent)
        CardView layout_parent;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Only card taps are reported; these rows have no bookmark control.
     */
    public interface OnClickListener {
        void onPostClick(Post post);
    }

    /**
     * Must be non-null before rows are tapped, since the click lambda calls it without a check.
     */
    public OnClickListener listener;


}
