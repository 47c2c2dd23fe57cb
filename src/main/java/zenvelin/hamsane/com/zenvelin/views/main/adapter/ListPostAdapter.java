/*
 * Adapts a paged list of Post items to news rows with an image, title, author, date, category and
 * a bookmark toggle. getItemViewType returns 548 for the null loading entry and otherwise the
 * post's mode as a number. onCreateViewHolder builds the loading holder for 548 and the same news
 * row for every other type. onBindViewHolder fills a row and sends taps to the OnClickListener
 * given at construction. The Context field is captured when a holder is created and used by later
 * binds.
 */
package zenvelin.hamsane.com.zenvelin.views.main.adapter;

import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.skeleton.EndlessAdapter;
import zenvelin.hamsane.com.helper.Boom;

import android.content.Context;
import android.text.TextUtils;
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

public class ListPostAdapter extends EndlessAdapter<Post> {

    public ListPostAdapter(OnClickListener listener) {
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
        // A post's mode must be a decimal integer string, since parseInt throws on anything else.
        // A mode of "3" yields type 3, which hides the image on bind.
        Post item = items.get(position);
        // a null item stands for the loading row, otherwise the post's mode is the view type
        if (item == null)
            return 548;
        else
            return Integer.parseInt(item.getMode());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which uses it for image loading and bookmark colors.
        context = parent.getContext();
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // Types 1 to 5 and the default all inflate the same news template, so the type only
        // changes how the row is bound. Only 548 gets the loading holder.
        switch (viewType) {
            case 1: {
                View view = mInflater.inflate(R.layout.template_list_news_new, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            }
            case 2: {
                View view = mInflater.inflate(R.layout.template_list_news_new, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            }
            case 3: {
                View view = mInflater.inflate(R.layout.template_list_news_new, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            }
            case 4: {
                View view = mInflater.inflate(R.layout.template_list_news_new, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            }
            case 5: {
                View view = mInflater.inflate(R.layout.template_list_news_new, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            }
            case 548: {
                viewHolder = createLoadingViewHolder(mInflater, parent);
                break;
            }
            default: {
                View view = mInflater.inflate(R.layout.template_list_news_new, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            }
        }
        return viewHolder;

    }


    /**
     * Null until the first onCreateViewHolder call.
     */
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

        // Null for the loading entry, whose holder is not a BannerViewHolder, so the early return
        // also keeps the cast below from running on it.
        final Post post = getItem(position);
        // the loading row has no post to show
        if (post == null)
            return;
        BannerViewHolder holder = (BannerViewHolder) h;
        // posts of type 3 are shown without an image
        if (getItemViewType(position) == 3) {
            // The image load below still runs for type 3; only the visibility hides it.
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
        }
        Boom boom = Boom.with(context);
        boom.loadUrl(post.getImage());
        boom.placeholder(R.drawable.placeholder);
        boom.roundedCorners(2, 2);
        boom.into(holder.image);

        holder.txt_title.setText(post.getTitle());

        holder.txt_author.setText(post.getAuthorName());

        // A null or empty date leaves txv_date untouched.
        if (!TextUtils.isEmpty(post.getDate())) {

            // Keeps only the part before the first space and swaps dashes for slashes. For
            // example, "yyyy-MM-dd HH:mm" becomes "yyyy/MM/dd".
            String[] splitedDate = post.getDate().split(" ");

            String tempDate = splitedDate[0].replace("-", "/");

            holder.txv_date.setText(tempDate);
        }


        holder.txt_category.setText(post.getCategoryName());


        // Any non-empty value other than "0" counts as bookmarked. For example, "1" shows the
        // filled red icon, while "0", "" or null show the outlined icon.
        if (!TextUtils.isEmpty(post.getBookmark()) && !post.getBookmark().equalsIgnoreCase("0")) {
            holder.img_bookmark.setImageResource(R.drawable.ic_bookmark_black_24dp);
            holder.img_bookmark.setColorFilter(context.getResources().getColor(R.color.red));
        } else {
            holder.img_bookmark.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
            holder.img_bookmark.setColorFilter(context.getResources().getColor(R.color.color_item));
        }

        // The listener receives the post and the position this row was bound at.
        holder.img_bookmark.setOnClickListener(view -> {
            listener.onBookmarkClick(post, position);
        });

        // A tap anywhere on the card is reported through onPostClick with this row's post.
        holder.layout_parent.setOnClickListener(view -> listener.onPostClick(post));

    }

    /**
     * Holds the seven views of a news row. ButterKnife.bind fills them from the inflated layout.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_bookmark)
        ImageView img_bookmark;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.layout_parent)
        CardView layout_parent;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_category)
        TextView txt_category;
        @BindView(R.id.txt_author)
        TextView txt_author;
        @BindView(R.id.txv_date)
        TextView txv_date;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callbacks for a tap on a row and for a tap on its bookmark icon.
     */
    public interface OnClickListener {
        void onPostClick(Post post);

        void onBookmarkClick(Post post, int pos);
    }

    /**
     * Set by the constructor and called without a null check on each tap, so it must be non-null
     * once rows are clickable.
     */
    public OnClickListener listener;


}
