/*
 * Shows the logged-in user's bookmarked posts in a swipe-to-refresh list and lets each one be
 * removed. initViews wires the adapter, then either reuses the cached bookmarks list or calls
 * loadBookmarks. loadBookmarks fetches from ContentStore and switches between the recycler and the
 * no-data layout. A bookmark tap calls updateBookmark with REMOVE, which drops the row at the
 * given index when the server returns status "1". Each network callback hides the loading
 * indicator before touching views, and a post tap opens its detail screen in the host
 * HomeActivity.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.adapter.ListPostAdapter;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.LoginDialog;
import zenvelin.hamsane.com.baseapp.Enum.BookMarkType;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.communication.NetworkListener;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

import java.util.List;

public class BookmarkFragment extends NavigationBaseFragment implements ListPostAdapter.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_no_data)
    LinearLayout layout_no_data;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    private ListPostAdapter adapter;


    /**
     * Last non-empty result from loadBookmarks, kept so initViews can fill a recreated view
     * without another request.
     */
    private List<Post> bookmarks;


    /**
     * Requests the bookmarked posts and hands them to the adapter through addItems; onRefresh
     * clears the adapter before calling this, so a refresh does not stack old rows under new ones.
     */
    private void loadBookmarks() {

        showLoading();
        ContentStore.getBookmarkedPosts(new NetworkListener<List<Post>>() {
            @Override
            public void onError(Throwable ex) {
                // The swipe spinner is stopped on every outcome, not just success, so a failed
                // refresh does not leave it spinning.
                hideRefreshing();
                hideLoading();
                showMessage(ex.getMessage());

            }

            @Override
            public void onTimeout() {
                hideRefreshing();
                hideLoading();
                showMessage(getString(R.string.time_out));

            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<Post> posts) {
                hideRefreshing();
                hideLoading();
                // A null or empty list shows the no-data layout in place of the recycler, and the
                // posts are cached only when at least one arrives.
                if (posts != null && posts.size() > 0) {
                    bookmarks = posts;

                    recycler.setVisibility(View.VISIBLE);
                    layout_no_data.setVisibility(View.GONE);
                    adapter.addItems(posts);
                } else {
                    recycler.setVisibility(View.GONE);
                    layout_no_data.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    public static BookmarkFragment newInstance() {
        return new BookmarkFragment();
    }

    /**
     * Sends the bookmark change for item.getPostId() and removes row index from the adapter only
     * when the first response's status equals "1", ignoring case. Any other reply, such as an
     * empty list or status "0", shows the failure message and keeps the row.
     */
    private void updateBookmark(final BookMarkType bookMarkType, final Post item, final int index) {
        showLoading();
        ContentStore.setBookMark(bookMarkType.toString(), item.getPostId(),
                new NetworkListener<List<BaseResponse>>() {
                    @Override
                    public void onError(Throwable ex) {
                        hideLoading();
                        showMessage(ex.getMessage());

                    }

                    @Override
                    public void onTimeout() {
                        hideLoading();
                        showMessage(getString(R.string.time_out));

                    }

                    @Override
                    public void onResponse(boolean isResponseOk, int responseCode, List<BaseResponse> responses) {
                        hideLoading();
                        if (responses != null && responses.size() > 0 && !TextUtils.isEmpty(responses.get(0).getStatus())
                                && responses.get(0).getStatus().equalsIgnoreCase("1")) {
                            showMessage(getString(R.string.success_operation));

                            adapter.removeItem(index);
                            // Removing the last row swaps the empty recycler for the no-data
                            // layout, matching what loadBookmarks shows for an empty result.
                            if (adapter.getItemCount() == 0) {
                                recycler.setVisibility(View.GONE);
                                layout_no_data.setVisibility(View.VISIBLE);
                            }

                        } else {
                            showMessage(getString(R.string.faild_operation));

                        }
                    }
                });
    }

    /**
     * Stops the spinner only while it is running; the null check covers a callback that arrives
     * after unbind has cleared the field.
     */
    private void hideRefreshing() {
        if (swiperefresh != null && swiperefresh.isRefreshing())
            swiperefresh.setRefreshing(false);
    }

    @Override
    public void onPostClick(Post post) {
        ((HomeActivity) activity).showFragment(NewsDetailFragment.newInstance(post));
    }


    /**
     * Clears the rows, starts a new request and turns the spinner on; the request callbacks turn
     * it off again through hideRefreshing.
     */
    @Override
    public void onRefresh() {
        adapter.clearItems();
        loadBookmarks();
        swiperefresh.setRefreshing(true);
    }


    @Override
    public void onBookmarkClick(Post post, int index) {
        // On this screen every bookmark tap removes the post; there is no ADD path here.
        updateBookmark(BookMarkType.REMOVE, post, index);

    }

    @Override
    protected void onStartLoading() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookmark;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swiperefresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        swiperefresh.setOnRefreshListener(this);
        adapter = new ListPostAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        // Without a login the recycler is hidden, the login dialog is shown and no request is
        // made.
        if(AppStore.isLogin()){
            // A cached non-empty list fills the new adapter directly and skips the network call.
            if (bookmarks != null && bookmarks.size() > 0) {
                adapter.addItems(bookmarks);

            } else
                loadBookmarks();
        }else {
            recycler.setVisibility(View.GONE);
            new LoginDialog().show(getFragmentManager(), "Login Dialog");
        }



    }

    @Override
    protected void releaseResources() {

    }

}
