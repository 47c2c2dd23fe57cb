/*
 * Shows authors in a two-column grid, filters them from a search box, and lets the user follow or
 * unfollow an author or open its detail screen. initViews builds the adapter, then shows the list
 * kept from an earlier load or fetches one through loadAuthors. onStartLoading connects the search
 * box to the adapter's filter. A follow tap goes to onStatusClick, which requires login, and then
 * to updateFollow, which sends the request and, on a non-empty reply, changes the author's flag
 * locally and redraws only that row.
 */
package zenvelin.hamsane.com.zenvelin.views.author.fragment;

import zenvelin.hamsane.com.zenvelin.views.author.adapter.AuthorAdapter;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.LoginDialog;
import zenvelin.hamsane.com.baseapp.Enum.BookMarkType;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.AuthorStore;
import zenvelin.hamsane.com.baseapp.models.Author;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.communication.NetworkListener;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

import java.util.List;

public class AuthorFragment extends NavigationBaseFragment implements AuthorAdapter.OnClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.edt_search)
    AppCompatEditText edt_search;

    /**
     * Created in initViews. The search watcher and both network callbacks use it, so initViews
     * must run before them.
     */
    private AuthorAdapter adapter;
    /**
     * Holds the last non-empty list from the server, so a rebuilt view can show it again without a
     * new request.
     */
    private List<Author> authors;

    /**
     * onStatusClick picks type from the current flag, and position is the row to redraw. An error,
     * a timeout or an empty reply leaves the row unchanged.
     */
    private void updateFollow(BookMarkType type, int position, Author author) {
        showLoading();
        AuthorStore.followAuthor(type.toString(), author.getId(), new NetworkListener<List<BaseResponse>>() {
            @Override
            public void onError(Throwable throwable) {
                // An error only hides the progress indicator; unlike a timeout, it shows no
                // message.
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
                if (responses != null && responses.size() > 0) {
                    // flip the local following flag between "0" and "1"
                    author.setFollowing(author.getFollowing().equalsIgnoreCase("0") ? "1" : "0");
                    adapter.updateItem(position, author);
                }
            }
        });
    }


    /**
     * A null or empty result keeps what the adapter and the cached list already hold.
     */
    private void loadAuthors() {
        showLoading();
        AuthorStore.getAuthors(new NetworkListener<List<Author>>() {
            @Override
            public void onError(Throwable throwable) {
                hideLoading();

            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.time_out));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<Author> authors) {
                hideLoading();
                if (authors != null && authors.size() > 0) {
                    // The class name is needed because the parameter of the same name hides the
                    // field.
                    AuthorFragment.this.authors = authors;
                    adapter.setItems(authors);
                }
            }
        });
    }

    public static AuthorFragment newInstance() {
        return new AuthorFragment();
    }

    /**
     * A flag of "0" means not followed, so the tap sends ADD; any other value sends REMOVE.
     * Without login, nothing is sent and a login dialog opens.
     */
    @Override
    public void onStatusClick(Author author, int position) {
        if (AppStore.isLogin()) {
            updateFollow(author.getFollowing().equalsIgnoreCase("0") ? BookMarkType.ADD : BookMarkType.REMOVE, position, author);
        } else {
            new LoginDialog().show(getFragmentManager(),"Login Dialog");
        }
    }

    /**
     * The host activity must be a HomeActivity, or this cast fails.
     */
    @Override
    public void onItemClick(Author author, int position) {
        ((HomeActivity) activity).showFragment(AuthorDetailFragment.newInstance(author));
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected void onStartLoading() {

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the whole current text to the filter.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_author;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adapter = new AuthorAdapter(this);
        recycler.setLayoutManager(new GridLayoutManager(activity, 2));
        recycler.setAdapter(adapter);
        // The server is asked again only when no non-empty list is kept.
        if (authors != null && authors.size() > 0) {
            adapter.setItems(authors);
        } else {
            loadAuthors();
        }
    }
}
