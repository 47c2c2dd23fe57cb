/*
 * Shows a paged list of authors, each with a follow button, and lets the list be narrowed by a
 * name prefix. getItemViewType marks null entries as loading rows and everything else as author
 * rows. createViewHolder builds the matching holder, and onBindViewHolder fills author rows with
 * name, avatar and follow styling and routes taps to the OnClickListener. addItems hands each
 * batch to the base adapter and also keeps it in authors, which CustomFilter searches before
 * replacing the adapter's items with the matches.
 */
package zenvelin.hamsane.com.zenvelin.views.author.adapter;

import zenvelin.hamsane.com.baseapp.models.Author;
import zenvelin.hamsane.com.baseapp.skeleton.EndlessAdapter;
import zenvelin.hamsane.com.helper.Boom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hamsane.zenvelin.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AuthorAdapter extends EndlessAdapter<Author> implements Filterable {

    public OnClickListener listener;
    /**
     * Taken from the parent in createViewHolder and reused by onBindViewHolder for image loading
     * and resources, so binding relies on a holder having been created first.
     */
    Context context;
    private CustomFilter filter;
    /**
     * Holds the list passed to the most recent addItems call, and the filter searches only this
     * list, not earlier batches.
     */
    private List<Author> authors;

    public AuthorAdapter(OnClickListener listener) {
        this.listener = listener;
        filter = new CustomFilter(this);
    }

    @Override
    public int getLoadingLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType: 1 gives an author row inflated from
        // template_auther, 548 gives a loading row from the base adapter, and any other value
        // returns null.
        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.template_auther, parent, false);
                holder = new ADVViewHolder(view);
                break;
            case 548:
                holder = createLoadingViewHolder(
                        inflater, parent);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading row, so for items [a, b, null] the types are 1, 1,
        // 548.
        return this.items.get(position) == null ? 548 : 1;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        final Author item = getItem(position);
        switch (holder.getItemViewType()) {
            case 1:

                ADVViewHolder h = (ADVViewHolder) holder;
                h.txt_title.setText(item.getDisplayName());

                // When an author has no avatar, the image is cleared instead, so a recycled row
                // does not keep the previous author's picture.
                if (!TextUtils.isEmpty(item.getAvatar())) {

                    Boom boom = Boom.with(context);
                    boom.loadUrl(item.getAvatar());
                    boom.placeholder(R.drawable.default_image_square);
                    boom.dontTransform();
                    boom.roundedCorners(2, 2);
                    boom.into(h.image);

                } else
                    Boom.with(context).clear(h.image);

                // A following value of "0" gets the outline style with accent-coloured text, and
                // any other value gets the filled style. This matches
                // AuthorDetailFragment.updateStatusView.
                if (item.getFollowing().equalsIgnoreCase("0"))  ///unfollowed
                {
                    h.circle.setColorFilter(context.getResources().getColor(R.color.colorAccent));
                    h.done.setColorFilter(context.getResources().getColor(R.color.white));
                    h.txt_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    h.rll_status.setBackground(context.getResources().getDrawable(R.drawable.bg_status_outline));
                    h.txt_status.setText("الغاء");
                } else  ///followed
                {
                    h.circle.setColorFilter(context.getResources().getColor(R.color.white));
                    h.done.setColorFilter(context.getResources().getColor(R.color.colorAccent));
                    h.txt_status.setTextColor(context.getResources().getColor(R.color.white));
                    h.txt_status.setText("متابعه");
                    h.rll_status.setBackground(context.getResources().getDrawable(R.drawable.bg_status_full));

                }

                // Both handlers capture the item and the position at bind time. The status area
                // and the card report to separate listener methods.
                h.rll_status.setOnClickListener(view -> listener.onStatusClick(item, position));

                h.layout_parent.setOnClickListener(view -> listener.onItemClick(item, position));

                break;
        }

    }

    @Override
    public void addItems(List<Author> newItems) {

        super.addItems(newItems);
        // Stores the newItems reference itself, replacing whatever earlier batch authors pointed
        // to.
        this.authors = newItems;
    }

    public interface OnClickListener {
        void onStatusClick(Author author, int position);

        void onItemClick(Author author, int position);
    }


    public class CustomFilter extends Filter {
        private AuthorAdapter adapter;
        /**
         * Reused across runs and cleared at the start of each one. results.values points at this
         * list, and publishResults copies its contents into the adapter.
         */
        private List<Author> filteredAuthors = new ArrayList();

        private CustomFilter(AuthorAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredAuthors.clear();
            final FilterResults results = new FilterResults();

            // An empty constraint restores every author of the last batch.
            if (constraint.length() == 0) {
                filteredAuthors.addAll(authors);
            } else {
                // The pattern is lowercased and trimmed, then matched as a prefix of the
                // lowercased display name: " Al" becomes "al", which matches "Ali" but not "Sali".
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (final Author author : authors) {
                    if (author.getDisplayName().toLowerCase().startsWith(filterPattern)) {
                        filteredAuthors.add(author);
                    }
                }
            }
            results.values = filteredAuthors;
            results.count = filteredAuthors.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the visible items with the matches rather than appending to them, then
            // redraws the whole list.
            adapter.items.clear();
            if (results != null && results.values != null) {
                adapter.items.addAll((ArrayList) results.values);
            }
            adapter.notifyDataSetChanged();
        }
    }

    class ADVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.layout_parent)
        CardView layout_parent;
        @BindView(R.id.circle)
        ImageView circle;
        @BindView(R.id.done)
        ImageView done;
        @BindView(R.id.txt_status)
        TextView txt_status;
        @BindView(R.id.rll_status)
        RelativeLayout rll_status;

        public ADVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
