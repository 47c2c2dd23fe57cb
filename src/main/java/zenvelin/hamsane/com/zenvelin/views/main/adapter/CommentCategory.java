/*
 * Adapts a paged list of Comment items to RecyclerView rows that show each comment's author, date,
 * text and avatar. getItemViewType marks null entries as the loading row (548) and real comments
 * as type 1. createViewHolder inflates the comment template or asks the base adapter for its
 * loading holder, and onBindViewHolder fills the comment rows. The Context field is captured in
 * createViewHolder, so a holder must be created before any bind uses it. The nightMode flag picks
 * one of two color sets on every bind.
 */
package zenvelin.hamsane.com.zenvelin.views.main.adapter;

import zenvelin.hamsane.com.baseapp.helpers.AppHelper;
import zenvelin.hamsane.com.baseapp.helpers.FarsiUtil;
import zenvelin.hamsane.com.baseapp.models.Comment;
import zenvelin.hamsane.com.baseapp.skeleton.EndlessAdapter;
import zenvelin.hamsane.com.helper.Boom;

import android.content.Context;
import android.text.Html;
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

public class CommentCategory extends EndlessAdapter<Comment> {

    /**
     * Read on each bind, so changing it only affects rows bound afterwards.
     */
    boolean nightMode;

    public CommentCategory(boolean nightMode) {

        this.nightMode = nightMode;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Cached for onBindViewHolder, which needs it for image loading and color lookups.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        // Only the two types returned by getItemViewType are handled; any other value leaves
        // holder null.
        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.template_comment, parent, false);
                holder = new ADVViewHolder(view);
                break;
            case 548:
                holder = createLoadingViewHolder(inflater,parent);
                break;

        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {

        Comment item = items.get(position);

        // a null item stands for the loading row
        if (item == null) {
            return 548;
        } else
            return 1;
    }

    /**
     * Set in createViewHolder and null until the first holder is created.
     */
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

        final Comment data = getItem(position);

        // Loading rows (type 548) fall through with nothing to bind.
        switch (h.getItemViewType()) {

            case 1:

                ADVViewHolder holder = ((ADVViewHolder) h);

                holder.name.setText(data.getAuthorName());
                holder.date.setText(data.getDate());
                // The body text goes through FarsiUtil.convert and is then parsed as HTML, so tags
                // become styled spans. SPANNABLE stores the text as a Spannable, so those spans
                // can be changed later.
                holder.comment.setText(Html.fromHtml(FarsiUtil.convert(data.getContent().getText())) , TextView.BufferType.SPANNABLE);

                // With an author name, the avatar URL ends in AppHelper.md5Hash of that name, so
                // the same author always maps to the same image. With no name, any image left from
                // a recycled row is cleared.
                if (!TextUtils.isEmpty(data.getAuthorName())) {
                    Boom boom = Boom.with(context);
                    boom.loadUrl("https://news-site.example/avatar/" + AppHelper.md5Hash(getItem(position).getAuthorName()));
                    boom.placeholder(R.drawable.default_image_square);
                    boom.roundedCorners(2, 2);
                    boom.into(holder.image);
                } else
                    Boom.with(context).clear(holder.image);



                // Both branches set every colored view, so a recycled row never keeps colors from
                // the other mode.
                if (nightMode) {
                    holder.layout_parent.setCardBackgroundColor(context.getResources().getColor(R.color.night_mode_back_item));
                    holder.line.setBackgroundColor(context.getResources().getColor(R.color.night_mode_gray));
                    holder.name.setTextColor(context.getResources().getColor(R.color.white_50));
                    holder.date.setTextColor(context.getResources().getColor(R.color.white_50));
                    holder.comment.setTextColor(context.getResources().getColor(R.color.white_50));
                } else {
                    holder.layout_parent.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.line.setBackgroundColor(context.getResources().getColor(R.color.grey_background));
                    holder.name.setTextColor(context.getResources().getColor(R.color.bold_text_color));
                    holder.date.setTextColor(context.getResources().getColor(R.color.bold_text_color));
                    holder.comment.setTextColor(context.getResources().getColor(R.color.bold_text_color));
                }
                break;
        }

    }


    @Override
    public int getLoadingLayoutId() {
        return 0;
    }

    /**
     * Holds the six views of a comment row. ButterKnife.bind fills the annotated fields from the
     * inflated view.
     */
    class ADVViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.comment)
        TextView comment;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.layout_parent)
        CardView layout_parent;


        public ADVViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }


}
