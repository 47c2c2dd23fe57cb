/*
 * Lists an author's posts as rows showing title, date, comment count and view count, and reports a
 * tapped row's post to an OnClickListener. onCreateViewHolder builds the row holder, and
 * onBindViewHolder fills it from the Post at that position.
 */
package zenvelin.hamsane.com.zenvelin.views.author.adapter;

import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.skeleton.EndlessAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hamsane.zenvelin.R;

public class AuthorListPostAdapter extends EndlessAdapter<Post> {

    public OnClickListener listener;

    public AuthorListPostAdapter(OnClickListener listener) {
        this.listener = listener;

    }

    @Override
    public int getLoadingLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // As in AuthorAdapter, a null entry is typed 548 and any post is typed 1.
        return this.items.get(position) == null ? 548 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        final Post item = getItem(position);

        // The cast holds because onCreateViewHolder returns a BannerViewHolder for every view
        // type.
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

        bannerViewHolder.txt_title.setText(item.getTitle());
        bannerViewHolder.txv_date.setText(item.getDate());
        bannerViewHolder.txt_count_comment.setText(item.getCommentCount());
        bannerViewHolder.txt_count_view.setText(item.getViews());

        // The click handler captures the post bound here and passes it to the listener.
        bannerViewHolder.layout_parent.setOnClickListener(view -> listener.onPostClick(item));

    }


    /**
     * Inflates template_list_author_post whatever viewType is. The holder binds its own views in
     * its constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.template_list_author_post, parent, false);

        return new BannerViewHolder(view);
    }

    public interface OnClickListener {
        void onPostClick(Post post);
    }

    /**
     * Row holder whose constructor calls ButterKnife.bind, which fills the five view fields from
     * the inflated row.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_count_comment)
        TextView txt_count_comment;
        @BindView(R.id.txt_count_view)
        TextView txt_count_view;
        @BindView(R.id.txv_date)
        TextView txv_date;
        @BindView(R.id.layout_parent)
        LinearLayout layout_parent;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
