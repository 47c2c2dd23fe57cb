/*
 * Shows one author's profile with a follow button and a list of that author's posts. newInstance
 * stores the Author in the arguments, and initViews restores it, fills the header through
 * bindAuthor, and either shows posts already held in posts or fetches them with loadPosts.
 * onStartLoading attaches the follow button handler, which sends a follow or unfollow request
 * through toggleFollow for a logged-in user and opens LoginDialog otherwise. The shared author
 * object carries the follow state: toggleFollow flips it after a successful reply, and
 * updateStatusView restyles the button from it. Tapping a post opens its detail screen in
 * HomeActivity.
 */
package zenvelin.hamsane.com.zenvelin.views.author.fragment;

import zenvelin.hamsane.com.zenvelin.views.author.adapter.AuthorListPostAdapter;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.LoginDialog;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.NewsDetailFragment;
import zenvelin.hamsane.com.baseapp.Enum.BookMarkType;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.AuthorStore;
import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.models.Author;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.communication.NetworkListener;
import zenvelin.hamsane.com.helper.Boom;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

import java.util.List;

public class AuthorDetailFragment extends NavigationBaseFragment implements AuthorListPostAdapter.OnClickListener {

    private AuthorListPostAdapter adapter;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_full_name)
    TextView txt_full_name;
    @BindView(R.id.txt_description)
    TextView txt_description;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.txt_status)
    TextView txt_status;
    @BindView(R.id.txt_count_post)
    TextView txt_count_post;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rll_status)
    RelativeLayout rll_status;
    private List<Post> posts;
    /**
     * Read from the arguments in initViews. The follow click handler, toggleFollow and
     * updateStatusView all read its following value, and toggleFollow changes it.
     */
    private Author author;

    private void loadPosts(String authorId) {

        showLoading();
        ContentStore.getFilteredPosts(
                null,
                1,
                null,
                authorId,
                null,
                new NetworkListener<List<Post>>() {
                    @Override
                    public void onError(final Throwable error) {
                        // An error only hides the progress indicator: the list stays as it was and
                        // no message is shown.
                        hideLoading();
                    }

                    @Override
                    public void onTimeout() {
                        hideLoading();
                        showMessage(getString(R.string.time_out));

                    }

                    @Override
                    public void onResponse(boolean isResponseOk, int responseCode, List<Post> data) {
                        hideLoading();
                        // A null or empty list shows a message and leaves the adapter unchanged.
                        // Otherwise the posts are added and the count label shows data.size(), for
                        // example 7 for seven posts.
                        if (data != null && data.size() > 0) {
                            adapter.addItems(data);
                            txt_count_post.setText(" \u06cc\u062a\u0648\u0641\u0631 " + data.size() + " من مولفاته ");
                        } else {
                            showMessage("no date");
                        }

                    }
                }
        );
    }

    public static AuthorDetailFragment newInstance(Author author) {

        AuthorDetailFragment fragment = new AuthorDetailFragment();

        Bundle args = new Bundle();
        // The whole Author is stored as a Serializable under the key AUTHOR_ID, and initViews
        // reads it back under the same key.
        args.putSerializable("AUTHOR_ID", author);
        fragment.setArguments(args);

        return fragment;
    }

    private void bindAuthor(Author author) {

        if (!TextUtils.isEmpty(author.getDisplayName()))
            txt_full_name.setText(" سماحه " + author.getDisplayName());

        if (!TextUtils.isEmpty(author.getDescription()))
            txt_description.setText(author.getDescription());

        // Checked after the author description, so a non-empty social description replaces it in
        // txt_description.
        if (!TextUtils.isEmpty(author.getSocial().getDescription()))
            txt_description.setText(author.getSocial().getDescription());

        // Without an avatar URL no load is made, and img keeps whatever its layout gives it.
        if (!TextUtils.isEmpty(author.getAvatar())) {

            Boom boom = Boom.with(activity);
            boom.loadUrl(author.getAvatar());
            boom.placeholder(R.drawable.default_image_square);
            boom.dontTransform();
            boom.roundedCorners(2, 2);
            boom.into(img);

        }

        updateStatusView();

    }

    private void toggleFollow(BookMarkType type) {

        showLoading();

        AuthorStore.followAuthor(
                type.toString(),
                author.getId(),
                new NetworkListener<List<BaseResponse>>() {
                    @Override
                    public void onError(final Throwable error) {
                        hideLoading();
                        showMessage(error.getMessage());
                    }

                    @Override
                    public void onTimeout() {
                        hideLoading();
                        showMessage(getString(R.string.time_out));

                    }

                    @Override
                    public void onResponse(boolean isResponseOk, int responseCode, List<BaseResponse> data) {
                        hideLoading();
                        if (data != null && data.size() > 0) {
                            // Flips following locally only when the reply has at least one entry:
                            // "0" becomes "1", anything else becomes "0", and then the button is
                            // restyled. An empty or null reply leaves both state and view as they
                            // were.
                            author.setFollowing(author.getFollowing().equalsIgnoreCase("0") ? "1" : "0");
                            updateStatusView();
                        }

                    }
                }
        );
    }

    /**
     * Styles the follow button from author's following value, matching the row styling in
     * AuthorAdapter: "0" gives the outline style and any other value gives the filled one.
     */
    private void updateStatusView() {

        if (author.getFollowing().equalsIgnoreCase("0")) {  ///unfollowed
            circle.setColorFilter(getResources().getColor(R.color.colorAccent));
            done.setColorFilter(getResources().getColor(R.color.white));
            txt_status.setTextColor(getResources().getColor(R.color.colorAccent));
            rll_status.setBackground(getResources().getDrawable(R.drawable.bg_status_outline));
            txt_status.setText("الغاء");
        }  ///followed

        else {
            circle.setColorFilter(getResources().getColor(R.color.white));
            done.setColorFilter(getResources().getColor(R.color.colorAccent));
            txt_status.setTextColor(getResources().getColor(R.color.white));
            rll_status.setBackground(getResources().getDrawable(R.drawable.bg_status_full));
            txt_status.setText("متابعه");
        }


    }

    @Override
    protected void onStartLoading() {

        // The handler reads following at each tap, so repeated taps alternate: with "0" it sends
        // ADD, and once a successful reply has set "1", the next tap sends REMOVE. author must
        // have been set by initViews before the first tap.
        rll_status.setOnClickListener(view -> {

            if (AppStore.isLogin()) {

                BookMarkType bookMarkType;

                if (author.getFollowing().equalsIgnoreCase("0")) bookMarkType = BookMarkType.ADD;

                else bookMarkType = BookMarkType.REMOVE;

                toggleFollow(bookMarkType);

            } else new LoginDialog().show(getFragmentManager(), "Login Dialog");
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_author_detail;
    }

    @Override
    protected void initViews(Bundle inState) {

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is attached before posts are added or fetched, so the loadPosts callback has
        // a target to add to.
        adapter = new AuthorListPostAdapter(this);
        recycler.setAdapter(adapter);

        author = (Author) getArguments().getSerializable("AUTHOR_ID");

        // The header is filled only when the arguments held an Author.
        if (author != null) bindAuthor(author);

        if (this.posts != null && this.posts.size() > 0) adapter.addItems(this.posts);
        else loadPosts(author.getId());


    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Requires the hosting activity to be a HomeActivity, since the cast fails otherwise. The post
     * itself is passed to NewsDetailFragment.newInstance.
     */
    @Override
    public void onPostClick(Post post) {

        ((HomeActivity) activity).showFragment(NewsDetailFragment.newInstance(post));
    }


}
