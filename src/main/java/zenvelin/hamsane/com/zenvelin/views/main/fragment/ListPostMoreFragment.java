/*
 * Shows one category of posts, chosen by the ListMoreType that newInstance stores in the
 * arguments, as a pull-to-refresh list that loads further pages as the user scrolls. initViews
 * reads the type, wires the adapter and an endless-scroll listener, and loads page 1; each page
 * from ContentStore is appended to the adapter. A refresh clears the adapter and reloads page 1.
 * Tapping a post opens its detail fragment in HomeActivity, and tapping its bookmark either asks
 * the user to log in or sends an add or remove request, flipping the post's flag only when the
 * server confirms it.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.adapter.ListPostAdapter;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.LoginDialog;
import zenvelin.hamsane.com.baseapp.Enum.BookMarkType;
import zenvelin.hamsane.com.baseapp.Enum.ListMoreType;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.helpers.EndlessRecyclerViewScrollListener;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.communication.NetworkListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hamsane.zenvelin.R;

import java.util.List;

public class ListPostMoreFragment extends NavigationBaseFragment implements ListPostAdapter.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.fab_search)
    FloatingActionButton fab_search;


    private ListPostAdapter adapter;
    EndlessRecyclerViewScrollListener scrollListener;
    LinearLayoutManager layoutManager;

    /**
     * Set in initViews from the arguments and sent, as its string form, with every page request,
     * so it must be non-null before loadPosts runs.
     */
    private ListMoreType listType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_post;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        fab_search.setVisibility(View.GONE);
        swiperefresh.setOnRefreshListener(this);

        // Requires the fragment to be built through newInstance: without those arguments
        // getArguments() returns null and this line throws.
        listType = (ListMoreType) getArguments().getSerializable("LIST_MORE_TYPE");

        adapter = new ListPostAdapter(this);
        layoutManager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(layoutManager);

        // The listener's page value is passed on plus one; page 1 itself is requested directly at
        // the end of this method.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadPosts(page + 1);
            }
        };

        recycler.addOnScrollListener(scrollListener);

        recycler.setAdapter(adapter);

        loadPosts(1);
    }

    @Override
    protected void releaseResources() {

    }


    /**
     * Every outcome stops the refresh spinner and hides the loading indicator; only a timeout, an
     * empty list or a null list shows a message, and an error stays silent.
     */
    private void loadPosts(int pageIndex) {
        showLoading();

        ContentStore.getPostsPage(pageIndex,listType.toString(), new NetworkListener<List<Post>>() {
            @Override
            public void onError(Throwable error) {
                stopRefreshing();
                hideLoading();
            }

            @Override
            public void onTimeout() {
                stopRefreshing();
                hideLoading();
                showMessage(getString(R.string.time_out));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<Post> items) {

                stopRefreshing();
                hideLoading();

                if (items != null) {

                    // An empty page shows a message and adds nothing, so the existing list stays
                    // as it is.
                    if (items.size() <= 0) {
                        showMessage("no date");
                        return;
                    }

                    // a single item carrying a result value is not a real post
                    if (items.size() == 1 && !TextUtils.isEmpty(items.get(0).getResult())) {
                        return;
                    }

                    // Appends rather than replaces; onRefresh clears the adapter first so page 1
                    // is not added after old items.
                    adapter.addItems(items);
                } else {
                    showMessage("no date");

                }
            }


        });

    }


    public static ListPostMoreFragment newInstance(ListMoreType type) {
        ListPostMoreFragment f = new ListPostMoreFragment();
        Bundle args = new Bundle();
        args.putSerializable("LIST_MORE_TYPE", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onPostClick(Post item) {

        ((HomeActivity) activity).showFragment(NewsDetailFragment.newInstance(item));
    }

    /**
     * Null-checked because a response can arrive after unbind has set the bound views to null.
     */
    private void stopRefreshing() {
        if (swiperefresh != null)
            swiperefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        swiperefresh.setRefreshing(true);
        adapter.clearItems();
        loadPosts(1);
    }

    @Override
    public void onBookmarkClick(Post item, int pos) {
        if (AppStore.isLogin()) {
            // An empty or "0" bookmark value counts as not bookmarked and requests ADD; any other
            // value, such as "1", requests REMOVE.
            toggleBookmark(TextUtils.isEmpty(item.getBookmark()) || item.getBookmark().equalsIgnoreCase("0") ? BookMarkType.ADD : BookMarkType.REMOVE, item, pos);
        } else {
            // Guests get a login dialog instead, and no request is sent.
            LoginDialog loginDialog = new LoginDialog();
            loginDialog.show(getFragmentManager(), "Login Dialog");
        }
    }

    private void toggleBookmark(final BookMarkType markType, final Post selectedItem, final int pos) {

        showLoading();

        ContentStore.setBookMark(markType.toString(), selectedItem.getId(), new NetworkListener<List<BaseResponse>>() {
            @Override
            public void onError(Throwable error) {
                stopRefreshing();
                hideLoading();
            }

            @Override
            public void onTimeout() {
                stopRefreshing();
                hideLoading();
                showMessage(getString(R.string.time_out));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<BaseResponse> items) {

                stopRefreshing();
                hideLoading();

                // Success only when the first response entry's result is "1", ignoring case; a
                // null or empty list, or any other result, leaves the post unchanged.
                if (items != null && items.size() > 0 && !TextUtils.isEmpty(items.get(0).getResult()) && items.get(0).getResult().equalsIgnoreCase("1")) {

                    // Flips the local flag by the same rule that chose the request type: empty or
                    // "0" becomes "1", anything else "0"; then that row is redrawn.
                    selectedItem.setBookmark(TextUtils.isEmpty(selectedItem.getBookmark()) || selectedItem.getBookmark().equalsIgnoreCase("0") ? "1" : "0");
                    adapter.updateItem(pos, selectedItem);
                    showMessage(getString(R.string.success_operation));
                } else {
                    showMessage(getString(R.string.faild_operation));
                }

            }
        });
    }
}
