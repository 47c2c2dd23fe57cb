/*
 * Shows one news post in full. The post comes either as a Post object or as an id in the fragment
 * arguments. initViews reads the arguments, fills the header straight away when a Post was given,
 * and then requests the full post and its comments by id. When the post arrives, bindPost fills
 * the body and merges media, text and images into the held post field. Every click listener reads
 * that field when it fires. Bookmark and like taps send a request and flip the local flag only
 * when the server reports success, and onResume reapplies text size and night-mode colours.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.adapter.CommentCategory;
import zenvelin.hamsane.com.zenvelin.views.main.adapter.ImagePagerAdpter;
import zenvelin.hamsane.com.zenvelin.views.main.adapter.RelatedListPostAdapter;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.LoginDialog;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.SetCommentDialog;
import zenvelin.hamsane.com.baseapp.Enum.BookMarkType;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.helpers.AppHelper;
import zenvelin.hamsane.com.baseapp.models.Comment;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.models.SetCommentRes;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.communication.NetworkListener;
import zenvelin.hamsane.com.widget.DefaultTextView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class NewsDetailFragment extends NavigationBaseFragment implements RelatedListPostAdapter.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.layout_parent)
    NestedScrollView layout_parent;
    @BindView(R.id.layout_option)
    RelativeLayout layout_option;

    @BindView(R.id.ic_view)
    ImageView ic_view;
    @BindView(R.id.ic_comment)
    ImageView ic_comment;
    @BindView(R.id.img_bookmark)
    ImageView img_bookmark;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_movio)
    ImageView img_movio;
    @BindView(R.id.img_pdf)
    ImageView img_pdf;
    @BindView(R.id.img_copy_text)
    ImageView img_copy_text;

    @BindView(R.id.img_instagram)
    ImageView img_instagram;
    @BindView(R.id.img_facebook)
    ImageView img_facebook;
    @BindView(R.id.ic_twitter)
    ImageView ic_twitter;
    @BindView(R.id.img_whatapp)
    ImageView img_whatapp;
    @BindView(R.id.img_email)
    ImageView img_email;
    @BindView(R.id.img_other)
    ImageView img_other;

    @BindView(R.id.fab_like)
    ImageView fab_like;
    @BindView(R.id.fab_comment)
    ImageView fab_comment;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_back_image)
    ImageView img_back_image;
    @BindView(R.id.img_next_image)
    ImageView img_next_image;


    @BindView(R.id.txt_count_view)
    TextView txt_count_view;
    @BindView(R.id.txt_count_comment)
    TextView txt_count_comment;
    @BindView(R.id.txv_date)
    TextView txv_date;
    @BindView(R.id.txt_author)
    TextView txt_author;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_title_offers)
    TextView txt_title_offers;
    /**
     * Receives HTML through setTextFromHtml: first the excerpt alone, then the excerpt plus the
     * content with image tags removed.
     */
    @BindView(R.id.txt_new_content)
    DefaultTextView txt_new_content;
    @BindView(R.id.txt_category)
    TextView txt_category;
    @BindView(R.id.txt_website)
    TextView txt_website;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.rcv_comment)
    RecyclerView rcv_comment;
    @BindView(R.id.rcv_offer)
    RecyclerView rcv_offer;


    /**
     * Created in initViews with the night-mode flag read at that moment; showComments attaches it
     * to rcv_comment.
     */
    private CommentCategory commentAdapter;
    /**
     * Built with this fragment as its click listener, so tapping a related item reaches
     * onPostClick.
     */
    private RelatedListPostAdapter relatedPostAdapter;


    /**
     * The post the listeners act on. It comes from the arguments, or from the first successful
     * loadPost response when the fragment was opened by id. bindPost(item, false) writes excerpt,
     * content, images, videos and PDFs into it.
     */
    private Post post;
    /**
     * Read from the arguments, but only used when no Post object was passed in.
     */
    private String id;


    /**
     * Fetches the comments for a post id. A non-null list, empty or not, goes to showComments.
     * Errors and timeouts are dropped without any message to the user.
     */
    private void loadComments(String id) {
        ContentStore.getComments(id, new NetworkListener<List<Comment>>() {

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<Comment> data) {
                if (data != null)
                    showComments(data);
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onTimeout() {

            }
        });
    }

    /**
     * Fetches the full post and hides the spinner in every callback. A null body shows the no-data
     * message, and an error shows nothing.
     */
    private void loadPost(String id) {

        showLoading();
        ContentStore.getPost(id, new NetworkListener<Post>() {

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, Post data) {
                hideLoading();
                if (data != null) {
                    // When the fragment was opened by id, nothing is held yet. The response
                    // becomes the held post and fills the header. It must be assigned before the
                    // body bind below, because that branch calls setters on post.
                    if (post == null) {
                        post = data;
                        bindPost(data, true);
                    }
                    // Runs on every non-null response. When a Post was passed in, its header was
                    // already bound in initViews, so only the body part uses the fresh data.
                    bindPost(data, false);
                } else
                    showMessage(getString(R.string.no_find_data));

            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.time_out));
            }
        });
    }

    /**
     * Stores the post as a Serializable under POST_OBJ. initViews reads it back, shows its header
     * at once and reloads it by id.
     */
    public static NewsDetailFragment newInstance(Post post) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("POST_OBJ", post);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Stores only the id under NEWS_ID. The header stays empty until loadPost returns.
     */
    public static NewsDetailFragment newInstanceById(String id) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("NEWS_ID", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * An empty or "0" bookmark flag counts as not bookmarked and shows the outline icon; any other
     * value shows the filled icon. The black tint set here replaces the tint applyTheme gave this
     * icon.
     */
    private void bindBookmarkIcon(Post post) {
        if (TextUtils.isEmpty(post.getBookmark()) || post.getBookmark().equalsIgnoreCase("0"))
            img_bookmark.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
        else
            img_bookmark.setImageResource(R.drawable.ic_bookmark_black_24dp);

        img_bookmark.setColorFilter(getResources().getColor(R.color.black));
    }

    /**
     * Any non-empty status in the response counts as success, a looser test than the "1" that
     * bookmark and like require. The comment list is not reloaded after posting.
     */
    private void sendComment(String post_id, String content) {

        showLoading();
        ContentStore.postComment(post_id,content, new NetworkListener<SetCommentRes>() {
            @Override
            public void onResponse(boolean isResponseOk, int responseCode, SetCommentRes data) {

                hideLoading();

                if (data != null && !TextUtils.isEmpty(data.getStatus())) {
                    showMessage(getString(R.string.success_operation));
                } else
                    showMessage(getString(R.string.no_find_data));
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.time_out));
            }
        });
    }

    /**
     * Sets the layout manager and adapter on each call, then hands the list to commentAdapter.
     */
    private void showComments(List<Comment> comments) {
        rcv_comment.setLayoutManager(new LinearLayoutManager(activity));
        rcv_comment.setAdapter(commentAdapter);
        commentAdapter.addItems(comments);

    }

    /**
     * With onlyOneTime true, fills the header: bookmark, title, author, counts, date, like icon
     * and category. With false, fills the body and merges the fetched media and text into the held
     * post.
     */
    private void bindPost(Post item, boolean onlyOneTime) {
        if (onlyOneTime) {

            bindBookmarkIcon(item);

            txt_title.setText(item.getTitle());

            txt_author.setText(item.getAuthorName());


            txt_count_comment.setText(item.getCommentCount());
            txt_count_view.setText(item.getViews());

            if (!TextUtils.isEmpty(item.getDate())) {
                // Keeps only the text before the first space and turns dashes into slashes; for
                // example "A-B-C time" becomes "A/B/C".
                String[] arrayDate = item.getDate().split(" ");

                String new_content_date = arrayDate[0].replace("-", "/");

                txv_date.setText(new_content_date);
            }

            // Same empty-or-"0" rule as the bookmark: outline heart when not liked, filled heart
            // otherwise.
            if (TextUtils.isEmpty(item.getLikes()) || item.getLikes().equalsIgnoreCase("0"))
                fab_like.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            else
                fab_like.setImageResource(R.drawable.ic_favorite_black_24dp);

            // When the category is empty, the view keeps whatever text it already had.
            if (!TextUtils.isEmpty(item.getCategoryName()))
                txt_category.setText(item.getCategoryName());

        } else {

            // Creates the list when the server sent none, so the main image can still be inserted.
            if (item.getImages() == null)
                item.setImages(new ArrayList<>());
            // Puts the lead image at index 0, so the pager opens on it before the gallery images.
            item.getImages().add(0, item.getImage());

            if (item.getImages() != null && item.getImages().size() > 0) {
                // Uses the child fragment manager because the pages are fragments nested inside
                // this one.
                ImagePagerAdpter adapter = new ImagePagerAdpter(getChildFragmentManager(), item.getImages());
                view_pager.setAdapter(adapter);
                indicator.setViewPager(view_pager);
            }

            txt_new_content.setTextFromHtml(item.getExcerpt());
            if (!TextUtils.isEmpty(item.getContent())) {

                // The non-greedy pattern removes each img tag on its own; "a<img src=x>b" becomes
                // "ab". Because "." does not match line breaks, a tag that spans lines is left in
                // place.
                String textContent = item.getContent().replaceAll("<img.+?>", "");

                // Replaces the excerpt-only text set just above, putting the excerpt first and the
                // content on a new line.
                txt_new_content.setTextFromHtml(item.getExcerpt() + "\n" + textContent);
            }


            // Copies the video list into the held post, so the video button plays its first entry.
            // The button is hidden when there are no videos.
            if (item.getMp4s() != null && item.getMp4s().size() > 0) {
                post.setMp4s(item.getMp4s());
                img_movio.setVisibility(View.VISIBLE);
            } else {
                img_movio.setVisibility(View.GONE);
            }

            // Same for PDFs: the list is copied so the PDF button can open the first file, and the
            // button is hidden when the list is empty.
            if (item.getPdfs() != null && item.getPdfs().size() > 0) {
                post.setPdfs(item.getPdfs());
                img_pdf.setVisibility(View.VISIBLE);
            } else {
                img_pdf.setVisibility(View.GONE);
            }

            // The related list scrolls horizontally and is attached only when the server returned
            // at least one related post.
            if (item.getRelated() != null && item.getRelated().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rcv_offer.setLayoutManager(layoutManager);
                rcv_offer.setAdapter(relatedPostAdapter);
                relatedPostAdapter.addItems(item.getRelated());
            }

            // Copies the full text and the image list into the held post, so copy and share use
            // the fetched content instead of the list-level data.
            post.setExcerpt(item.getExcerpt());
            post.setContent(item.getContent());
            post.setImages(item.getImages());

        }

    }

    /**
     * Opens a new detail fragment for the tapped related post. It casts the host to HomeActivity,
     * so the fragment must be shown from that activity.
     */
    @Override
    public void onPostClick(Post item) {
        ((HomeActivity) activity).showFragment(NewsDetailFragment.newInstance(item));
    }

    /**
     * Does nothing; the refresh layout is disabled in initViews.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Wires every control. Each listener reads post when it is tapped, not when it is set, so it
     * sees whatever loadPost has merged in by then.
     */
    @Override
    protected void onStartLoading() {

        // Back goes through HomeActivity's back handling, which again needs that host activity.
        img_back.setOnClickListener(v -> ((HomeActivity) getContext()).onBackPressed());
        img_copy_text.setOnClickListener(v -> {
            if (post != null)
                AppHelper.copyToClipboard(getContext(), post.getContent());
        });
        // The four social buttons share only when the post has images. The package name tells
        // AppHelper.sharePost which app to target. Without images they show the no-image message.
        img_instagram.setOnClickListener(v -> {
            if (post == null)
                return;
            if (post.getImages() != null && post.getImages().size() > 0)
                AppHelper.sharePost(activity, post, "com.instagram.android");
            else
                showMessage(getString(R.string.no_image));
        });
        img_whatapp.setOnClickListener(v -> {
            if (post == null)
                return;
            if (post.getImages() != null && post.getImages().size() > 0)
                AppHelper.sharePost(activity, post, "com.whatsapp");
            else
                showMessage(getString(R.string.no_image));
        });
        ic_twitter.setOnClickListener(v -> {
            if (post == null)
                return;
            if (post.getImages() != null && post.getImages().size() > 0)
                AppHelper.sharePost(activity, post, "com.twitter.android");
            else
                showMessage(getString(R.string.no_image));
        });
        img_facebook.setOnClickListener(v -> {
            if (post == null)
                return;
            if (post.getImages() != null && post.getImages().size() > 0)
                AppHelper.sharePost(activity, post, "com.facebook.katana");
            else
                showMessage(getString(R.string.no_image));
        });
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; shareNews adds
        // the subject and text.
        img_email.setOnClickListener(v -> shareNews(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))));

        // Opens the post's web page, built from the site address plus the post id as the p
        // parameter.
        txt_website.setOnClickListener(v -> {
            if (post != null)
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/?p=" + post.getId())));
        });
        // Reloads the post by the held id. This listener replaces the one set in initViews.
        swiperefresh.setOnRefreshListener(() -> loadPost(post.getId()));
        // Opens the first PDF; the button is visible only after bindPost found at least one.
        img_pdf.setOnClickListener(v -> {
            if (post != null)
                AppHelper.openPdf(activity, post.getPdfs().get(0));
        });

        img_movio.setOnClickListener(v -> {
            try {
                Intent videoIntent = new Intent();
                videoIntent.setAction(Intent.ACTION_VIEW);
                videoIntent.setDataAndType(Uri.parse(post.getMp4s().get(0)), "video/*");
                startActivity(videoIntent);

            } catch (Exception e) {
                showMessage(getString(R.string.link_wrong));
            }
        });

        img_other.setOnClickListener(v -> {
            shareNews();
        });
        img_share.setOnClickListener(v -> {
            shareNews();
        });

        // ViewPager limits out-of-range indexes to the last page, so tapping next on the final
        // image leaves it in place.
        img_next_image.setOnClickListener(v -> {
            if (view_pager.getCurrentItem() < view_pager.getWidth())
                view_pager.setCurrentItem(view_pager.getCurrentItem() + 1);
        });
        // Moves back only from index 1 or higher, so the first page stays put.
        img_back_image.setOnClickListener(v -> {
            if (view_pager.getCurrentItem() >= 1)
                view_pager.setCurrentItem(view_pager.getCurrentItem() - 1);
        });

        // Needs a login; otherwise it shows LoginDialog. Chooses ADD when the flag is empty or "0"
        // and REMOVE otherwise, the same rule bindBookmarkIcon uses.
        img_bookmark.setOnClickListener(v -> {
            if (post == null)
                return;
            if (AppStore.isLogin()) {
                updateBookmark(TextUtils.isEmpty(post.getBookmark()) || post.getBookmark().equalsIgnoreCase("0") ? BookMarkType.ADD : BookMarkType.REMOVE, post);
            } else
                new LoginDialog().show(getFragmentManager(), "Login Dialog");

        });
        // Needs a login. The dialog's callback sends the typed text as a comment on the held
        // post's id.
        fab_comment.setOnClickListener(v -> {
            if (post == null)
                return;
            if (AppStore.isLogin())
                new SetCommentDialog(text -> {
                    sendComment(post.getId(),text);
                }).show(getChildFragmentManager(), "Dialog Set Comment");
            else
                new LoginDialog().show(getFragmentManager(), "Login Dialog");
        });
        // Needs a login, then chooses ADD or REMOVE by the same empty-or-"0" rule that sets the
        // heart icon.
        fab_like.setOnClickListener(v -> {
            if (post == null)
                return;
            if (AppStore.isLogin())
                updateLike(TextUtils.isEmpty(post.getLikes()) || post.getLikes().equalsIgnoreCase("0") ? BookMarkType.ADD : BookMarkType.REMOVE, post);
            else
                new LoginDialog().show(getFragmentManager(), "Login Dialog");

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnt_news_detail_new;
    }

    /**
     * Builds the adapters before any request starts, because the response callbacks use them. If
     * the arguments hold neither a Post nor a non-empty id, nothing is loaded.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {


        // Pull-to-refresh starts switched off, so neither refresh listener runs from a swipe.
        swiperefresh.setRefreshing(false);
        swiperefresh.setEnabled(false);

        commentAdapter = new CommentCategory(AppStore.isNightMode());
        relatedPostAdapter = new RelatedListPostAdapter(this);

        post = (Post) getArguments().getSerializable("POST_OBJ");
        id = getArguments().getString("NEWS_ID");

        swiperefresh.setOnRefreshListener(this);

        // Keeps up to ten image pages on each side of the current one alive, so nearby images are
        // not rebuilt while paging.
        view_pager.setOffscreenPageLimit(10);

        // With a Post given, the header shows from the passed data first, then the full post and
        // the comments are fetched by its id.
        if (post != null) {

            bindPost(post, true);

            loadPost(post.getId());

            loadComments(post.getId());

        } else if (!TextUtils.isEmpty(id)) {

            loadPost(id);

            loadComments(id);
        }


    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Success means a non-empty list whose first item has status "1". Only then is the local flag
     * flipped and the icon redrawn. Any other reply shows the failure message and leaves the state
     * unchanged.
     */
    private void updateBookmark(BookMarkType type, Post item) {
        showLoading();
        ContentStore.setBookMark(type.toString(), item.getId(), new NetworkListener<List<BaseResponse>>() {
            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<BaseResponse> data) {
                hideLoading();
                if (data != null) {
                    if (data.size() > 0 && !TextUtils.isEmpty(data.get(0).getStatus()) && data.get(0).getStatus().equalsIgnoreCase("1")) {
                        // Flips the flag locally instead of fetching it again: empty or "0"
                        // becomes "1", anything else becomes "0".
                        item.setBookmark(TextUtils.isEmpty(item.getBookmark()) || item.getBookmark().equalsIgnoreCase("0") ? "1" : "0");
                        showMessage(getString(R.string.success_operation));

                        bindBookmarkIcon(item);
                    } else {
                        showMessage(getString(R.string.faild_operation));
                    }

                } else {
                    showMessage(getString(R.string.faild_operation));
                }

            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.time_out));
            }
        });
    }

    /**
     * Uses the same success test as updateBookmark and sends the BookMarkType value to the vote
     * endpoint.
     */
    private void updateLike(BookMarkType type, Post item) {
        showLoading();
        ContentStore.setVote(type.toString(), item.getId(), new NetworkListener<List<BaseResponse>>() {
            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<BaseResponse> data) {
                hideLoading();
                if (data != null) {
                    if (data.size() > 0 && !TextUtils.isEmpty(data.get(0).getStatus()) && data.get(0).getStatus().equalsIgnoreCase("1")) {
                        showMessage(getString(R.string.success_operation));

                        // Updates the heart icon and the likes flag directly, with the same rule
                        // as bindPost: empty or "0" becomes "1" with a filled heart, anything else
                        // becomes "0" with an outline.
                        if (TextUtils.isEmpty(item.getLikes()) || item.getLikes().equalsIgnoreCase("0")) {
                            fab_like.setImageResource(R.drawable.ic_favorite_black_24dp);
                            item.setLikes("1");
                        } else {
                            fab_like.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                            item.setLikes("0");
                        }

                    } else {
                        showMessage(getString(R.string.faild_operation));
                    }

                } else {
                    showMessage(getString(R.string.faild_operation));
                }

            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.time_out));
            }
        });
    }

    /**
     * Sets title and body text to 16, 21 or 26 sp for SMALL, NORMAL and LARGE; any other value
     * leaves the sizes as they are. It then colours the background, icons and text for night or
     * day mode.
     */
    private void applyTheme() {
        switch (AppStore.getTextSize()) {
            case SMALL:
                txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                txt_new_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case NORMAL:
                txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                txt_new_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                break;
            case LARGE:
                txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                txt_new_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                break;
        }

        // Night mode gives the icons and text the grey colour that day mode uses as its
        // background.
        if (AppStore.isNightMode()) {

            layout_parent.setBackgroundColor(getResources().getColor(R.color.night_mode_blue));

            layout_option.setBackgroundColor(getResources().getColor(R.color.night_mode_back_item));

            ic_view.setColorFilter(getResources().getColor(R.color.grey_background));
            ic_comment.setColorFilter(getResources().getColor(R.color.grey_background));
            img_bookmark.setColorFilter(getResources().getColor(R.color.grey_background));
            img_share.setColorFilter(getResources().getColor(R.color.grey_background));
            img_movio.setColorFilter(getResources().getColor(R.color.grey_background));
            img_pdf.setColorFilter(getResources().getColor(R.color.grey_background));
            img_copy_text.setColorFilter(getResources().getColor(R.color.grey_background));
            fab_like.setColorFilter(getResources().getColor(R.color.grey_background));
            fab_comment.setColorFilter(getResources().getColor(R.color.grey_background));
            img_back.setColorFilter(getResources().getColor(R.color.grey_background));

            txt_count_view.setTextColor(getResources().getColor(R.color.grey_background));
            txt_count_comment.setTextColor(getResources().getColor(R.color.grey_background));
            txt_count_comment.setTextColor(getResources().getColor(R.color.grey_background));
            txv_date.setTextColor(getResources().getColor(R.color.grey_background));
            txt_author.setTextColor(getResources().getColor(R.color.grey_background));
            txt_title_offers.setTextColor(getResources().getColor(R.color.grey_background));
            txt_title.setTextColor(getResources().getColor(R.color.grey_background));
            txt_new_content.setTextColor(getResources().getColor(R.color.grey_background));

        } else {

            layout_parent.setBackgroundColor(getResources().getColor(R.color.grey_background));

            layout_option.setBackgroundColor(getResources().getColor(R.color.grey_accent));

            ic_view.setColorFilter(getResources().getColor(R.color.deactive_text_color));
            ic_comment.setColorFilter(getResources().getColor(R.color.deactive_text_color));
            img_bookmark.setColorFilter(getResources().getColor(R.color.deactive_text_color));
            img_share.setColorFilter(getResources().getColor(R.color.deactive_text_color));
            img_movio.setColorFilter(getResources().getColor(R.color.deactive_text_color));
            img_pdf.setColorFilter(getResources().getColor(R.color.deactive_text_color));
            img_copy_text.setColorFilter(getResources().getColor(R.color.deactive_text_color));
            fab_like.setColorFilter(getResources().getColor(R.color.deactive_text_color));
            fab_comment.setColorFilter(getResources().getColor(R.color.deactive_text_color));
            img_back.setColorFilter(getResources().getColor(R.color.deactive_text_color));

            txt_count_view.setTextColor(getResources().getColor(R.color.deactive_text_color));
            txt_count_comment.setTextColor(getResources().getColor(R.color.deactive_text_color));
            txv_date.setTextColor(getResources().getColor(R.color.deactive_text_color));
            txt_author.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            txt_title_offers.setTextColor(getResources().getColor(R.color.deactive_text_color));
            txt_title.setTextColor(getResources().getColor(R.color.bold_text_color));
            txt_new_content.setTextColor(getResources().getColor(R.color.bold_text_color));
        }
    }

    /**
     * Sends the title and link as plain text to any app that accepts text.
     */
    private void shareNews() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareNews(shareIntent);
    }

    // The title and link go into the given intent, here a plain share or a mail
    private void shareNews(Intent shareIntent) {
        // Does nothing until a post is held. The subject is the title with its HTML stripped, and
        // the text is that title, a line break and the post URL. The chooser is titled with the
        // app name.
        if (post == null)
            return;
        String url = "https://news.example/?p=" + post.getId();
        String content = AppHelper.stripHtml(post.getTitle()) + "\n" + url;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppHelper.stripHtml(post.getTitle()));
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));
    }

    /**
     * Reapplies the theme on every resume, so text-size or night-mode changes made elsewhere show
     * when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyTheme();
    }
}
