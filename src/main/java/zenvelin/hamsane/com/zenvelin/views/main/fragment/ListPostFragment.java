/*
 * Paged list of posts that can be filtered by keyword, authors and category through a search
 * dialog, refreshed by swipe, and bookmarked row by row. initViews reads the category and feed
 * flag from the arguments and loads page 1, and the endless scroll listener asks for later pages
 * through the same loadPosts. The filter lives in the catId, searchKeyword and searchAuthors
 * fields: the search dialog sets them, and onRefresh resets them to the home-page category. A
 * bookmark tap toggles between ADD and REMOVE, or opens the login dialog for a user who is not
 * logged in.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.adapter.ListPostAdapter;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.LoginDialog;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.SearchDialog;
import zenvelin.hamsane.com.baseapp.Enum.BookMarkType;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.helpers.EndlessRecyclerViewScrollListener;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.communication.NetworkListener;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hamsane.zenvelin.R;

import java.util.List;

public class ListPostFragment extends NavigationBaseFragment implements ListPostAdapter.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.fab_search)
    FloatingActionButton fab_search;


    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private ListPostAdapter adapter;

    private EndlessRecyclerViewScrollListener scrollListener;
    private LinearLayoutManager layoutManager;

    /**
     * Set from the "FEDD_MODE" argument and passed to loadPosts either as the string "true" or as
     * null.
     */
    private boolean feedMode = false;


    /**
     * Category string from the arguments. When it is non-empty it replaces catId at startup, and
     * onRefresh always restores catId to it.
     */
    private String catIdHomePage = null;
    private String catId = null;
    private String searchKeyword = null;
    private String searchAuthors = null;

    /**
     * Any non-empty keyword, authors or category forces the feed value to null, so a filtered
     * request is sent without feed mode. Example: feedMode "true" with catId "7" sends a null feed
     * value; with all three filters empty, "true" is sent.
     */
    private void loadPosts(String feedMode, int page, String keyword, String authors, String catId) {
        if (!TextUtils.isEmpty(keyword) || !TextUtils.isEmpty(authors)||!TextUtils.isEmpty(catId)){
            feedMode=null;
        }
        // Page 1 starts a new result set, so the rows are cleared before the request; later pages
        // append to the rows already shown.
        if (page==1)adapter.clearItems();
        showLoading();
        ContentStore.getFilteredPosts(feedMode, page, keyword, authors, catId, new NetworkListener<List<Post>>() {
            @Override
            public void onError(Throwable ex) {
                hideRefreshing();
                hideLoading();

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

                if (posts != null && posts.size() > 0) {
                    // A lone post whose getResult value is non-empty is not added, and no message
                    // is shown.
                    if(posts.size()==1&&!TextUtils.isEmpty(posts.get(0).getResult())){
                        return;
                    }

                    adapter.addItems(posts);
                } else {
                    showMessage("no date");
                }

            }
        });


    }

    public static ListPostFragment newInstance(String catId, String catIdHomePage, boolean isFeedMode) {
        ListPostFragment listPostFragment = new ListPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CAT_ID", catId);
        bundle.putString("CAT_ID_HOME_PAGE", catIdHomePage);
        bundle.putBoolean("FEDD_MODE", isFeedMode);
        listPostFragment.setArguments(bundle);
        return listPostFragment;
    }

    /**
     * Sends ADD or REMOVE for item.getId(). When the first status is "1", it flips the post's
     * local flag and redraws row index. Example: a null or "0" bookmark becomes "1", and "1"
     * becomes "0".
     */
    private void updateBookmark(final BookMarkType bookMarkType, final Post item, final int index) {
        showLoading();
        ContentStore.setBookMark(bookMarkType.toString(), item.getId(),
                new NetworkListener<List<BaseResponse>>() {
                    @Override
                    public void onError(Throwable ex) {
                        hideLoading();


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

                            item.setBookmark(!(TextUtils.isEmpty(item.getBookmark()) || item.getBookmark().equalsIgnoreCase("0")) ? "0" : "1");
                            adapter.updateItem(index, item);
                            showMessage(getString(R.string.success_operation));

                        } else {
                            showMessage(getString(R.string.faild_operation));

                        }
                    }
                });
    }


    /**
     * Clears the spinner whether or not it is running; the null check covers a binding that unbind
     * has already cleared.
     */
    private void hideRefreshing() {
        if (swiperefresh != null)
            swiperefresh.setRefreshing(false);
    }

    @Override
    public void onPostClick(Post post) {
        ((HomeActivity) activity).showFragment(NewsDetailFragment.newInstance(post));
    }


    /**
     * Drops the search filter and reloads page 1 under the home-page category, so catId ends up
     * equal to catIdHomePage, which may be null.
     */
    @Override
    public void onRefresh() {
        searchKeyword = null;
        searchAuthors = null;
        catId = null;
        swiperefresh.setRefreshing(true);
        adapter.clearItems();
        catId = catIdHomePage;
        loadPosts(feedMode ? "true" : null, 1, searchKeyword, searchAuthors, catId);
    }

    @Override
    public void onBookmarkClick(Post post, int index) {
        if(AppStore.isLogin()){
            // An empty or "0" bookmark value counts as not bookmarked, so the tap adds; any other
            // value removes.
            updateBookmark((TextUtils.isEmpty(post.getBookmark()) || post.getBookmark().equalsIgnoreCase("0")) ?
                    BookMarkType.ADD : BookMarkType.REMOVE, post, index);
        }else {
            new LoginDialog().show(getFragmentManager(), "Login Dialog");
        }

    }

    @Override
    protected void onStartLoading() {


        // Each search replaces all three filter fields and reloads from page 1, which clears the
        // rows currently shown.
        fab_search.setOnClickListener((v) -> {

            SearchDialog searchDialog = new SearchDialog((keyword, categoryId, authors) -> {
                searchKeyword = keyword;
                catId = categoryId;
                searchAuthors = authors;
                loadPosts(feedMode ? "true" : null, 1, searchKeyword, searchAuthors, catId
                );
            });
            searchDialog.show(getFragmentManager(), "Search Filter");
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_post;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swiperefresh.setOnRefreshListener(this);
        this.catId = getArguments().getString("CAT_ID");
        this.catIdHomePage = getArguments().getString("CAT_ID_HOME_PAGE");
        this.feedMode = getArguments().getBoolean("FEDD_MODE");
        adapter = new ListPostAdapter(this);
        layoutManager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(layoutManager);
        if (!TextUtils.isEmpty(catIdHomePage)) {
            catId = catIdHomePage;
        }


        // Later pages reuse the current filter fields, so scrolling after a search keeps fetching
        // pages of that search.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                loadPosts(feedMode ? "true" : null, page + 1, searchKeyword, searchAuthors, catId);

            }

        };
        recycler.addOnScrollListener(scrollListener);
        recycler.setAdapter(adapter);

        // Loads page 1 only when the adapter has no items.
        if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
            loadPosts(feedMode ? "true" : null, 1, searchKeyword, searchAuthors, catId);
        }

    }

    @Override
    protected void releaseResources() {

    }


}
