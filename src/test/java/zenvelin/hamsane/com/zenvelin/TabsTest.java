/*
 * Tests a home screen that starts logged out, selecting each tab through the bottom navigation and
 * reading what the app loaded from the server. Tests that need an account first check that the
 * logged-out action asks for a login, then log in partway through. Follows and bookmarks are
 * checked both on screen and on the server. items() reaches into the list's EndlessAdapter so that
 * posts can be checked as models rather than as rows.
 */
package zenvelin.hamsane.com.zenvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.skeleton.EndlessAdapter;
import zenvelin.hamsane.com.model.Category;
import zenvelin.hamsane.com.widget.CategoryWidget;
import zenvelin.hamsane.com.zenvelin.views.author.fragment.AuthorDetailFragment;
import zenvelin.hamsane.com.zenvelin.views.category.fragment.FragmentCategory;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.ListPostFragment;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hamsane.zenvelin.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** The categories, authors and bookmarks tabs. */
public class TabsTest extends AppTest {

    private HomeActivity home;

    @Before
    public void openHome() {
        // Unlike SettingsTest there is no logIn here, so each test starts logged out.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private View tab(int id) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        return shown(home).getView();
    }

    /**
     * The cast is unchecked: the caller picks T, and a wrong choice fails only when an item is
     * used.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(View list) {
        return ((EndlessAdapter<T>) ((RecyclerView) list).getAdapter()).getItems();
    }

    @Test
    public void categoryTapOpensItsPosts() {
        View categories = tab(R.id.topic);
        CategoryWidget news = categories.findViewById(R.id.cw_akhbar);
        assertEquals("أخبار", news.getText());
        // Tapping the news category's image opens a post list for that category.
        news.getImage().performClick();
        assertTrue(shown(home) instanceof ListPostFragment);
        View list = shown(home).getView().findViewById(R.id.recycler);
        settle();
        // The first page holds 14 posts, and after a refresh the count is 14 again, so a refresh
        // replaces the list rather than appending to it.
        assertEquals(14, items(list).size());
        ((OnRefreshListener) shown(home)).onRefresh();
        settle();
        assertEquals(14, items(list).size());
        for (Object post : items(list))
            assertEquals("أخبار", ((Post) post).getCategoryName());
    }

    @Test
    public void favouritesNeedLoginThenChecksFollowCategories() {
        View settings = tab(R.id.setting);
        settings.findViewById(R.id.ash_favorite).performClick();
        await(() -> loginAsked(home));

        logIn();
        settings.findViewById(R.id.ash_favorite).performClick();
        assertTrue(shown(home) instanceof FragmentCategory);
        CategoryWidget news = shown(home).getView().findViewById(R.id.cw_akhbar);
        ImageView check = news.findViewById(R.id.chk);
        assertEquals(View.VISIBLE, check.getVisibility());
        // This tap comes before the categories have loaded, and the box must show unchecked once
        // they have.
        check.performClick(); // before the categories arrive
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_box_outline);

        check.performClick();
        await(() -> shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_box_black_24dp);
        // The follow is read back from the server: only category 52, the one behind this box, is
        // "1", and every other category is "0".
        List<Category> onServer = fetch(ContentStore::getCategories);
        for (Category category : onServer)
            assertEquals(category.getId().equals("52") ? "1" : "0", category.getFollowing());

        check.performClick();
        await(() -> shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_box_outline);
    }

    @Test
    public void authorsFilterByNameAndFollowNeedsLogin() {
        View authors = tab(R.id.writer);
        RecyclerView grid = authors.findViewById(R.id.recycler);
        // All five authors must be loaded and a row laid out before searching, since rows are read
        // by position.
        await(() -> grid.getAdapter().getItemCount() == 5 && grid.getChildCount() > 0);

        ((EditText) authors.findViewById(R.id.edt_search)).setText("س");
        await(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("سارة أحمد", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        ((EditText) authors.findViewById(R.id.edt_search)).setText("");
        await(() -> grid.getAdapter().getItemCount() == 5);

        grid.getChildAt(0).findViewById(R.id.rll_status).performClick();
        await(() -> loginAsked(home));

        logIn();
        // After logging in, the first author's status reads "الغاء" (cancel), so that author
        // counts as followed; one tap must turn it to "متابعه" (follow).
        TextView status = grid.getChildAt(0).findViewById(R.id.txt_status);
        assertEquals("الغاء", status.getText().toString());
        grid.getChildAt(0).findViewById(R.id.rll_status).performClick();
        await(() -> "متابعه".equals(((TextView) grid.getChildAt(0).findViewById(R.id.txt_status)).getText().toString()));
    }

    @Test
    public void authorDetailShowsPostsAndFollows() {
        logIn();
        View authors = tab(R.id.writer);
        RecyclerView grid = authors.findViewById(R.id.recycler);
        await(() -> grid.getAdapter().getItemCount() == 5 && grid.getChildCount() > 0);
        // Opening the first author pushes AuthorDetailFragment with that author's name,
        // description and nine posts, and the count text must hold 9 set off by spaces.
        grid.getChildAt(0).findViewById(R.id.layout_parent).performClick();
        assertTrue(shown(home) instanceof AuthorDetailFragment);
        View detail = shown(home).getView();
        assertEquals(" سماحه علي حسن", ((TextView) detail.findViewById(R.id.txt_full_name)).getText().toString());
        assertEquals("كاتب في الشؤون الثقافية", ((TextView) detail.findViewById(R.id.txt_description)).getText().toString());
        RecyclerView posts = detail.findViewById(R.id.recycler);
        await(() -> posts.getAdapter().getItemCount() == 9);
        assertTrue(((TextView) detail.findViewById(R.id.txt_count_post)).getText().toString().contains(" 9 "));

        detail.findViewById(R.id.rll_status).performClick();
        await(() -> "متابعه".equals(((TextView) detail.findViewById(R.id.txt_status)).getText().toString()));
        detail.findViewById(R.id.rll_status).performClick();
        await(() -> "الغاء".equals(((TextView) detail.findViewById(R.id.txt_status)).getText().toString()));
    }

    @Test
    public void bookmarksNeedLogin() {
        // Logged out, the bookmark list stays hidden and a login is asked for.
        View bookmarks = tab(R.id.bookmark);
        assertEquals(View.GONE, bookmarks.findViewById(R.id.recycler).getVisibility());
        await(() -> loginAsked(home));
    }

    @Test
    public void bookmarksListRemoveAndEmptyState() {
        logIn();
        // Two posts are bookmarked on the server before the tab opens. The explicit type argument
        // fixes T, which the listener lambda cannot fix on its own.
        AppTest.<List<BaseResponse>>fetch(listener -> ContentStore.setBookMark("add", "1003", listener));
        AppTest.<List<BaseResponse>>fetch(listener -> ContentStore.setBookMark("add", "1010", listener));

        View bookmarks = tab(R.id.bookmark);
        RecyclerView list = bookmarks.findViewById(R.id.recycler);
        await(() -> list.getChildCount() == 2);
        // Removing the first row, post 1003, must leave only 1010.
        list.getChildAt(0).findViewById(R.id.img_bookmark).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1010", ((Post) items(list).get(0)).getPostId());

        ((OnRefreshListener) shown(home)).onRefresh();
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.img_bookmark).performClick();
        // With the last bookmark removed, the list hides and the no-data layout shows.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.layout_no_data).getVisibility());

        AppTest.<List<BaseResponse>>fetch(listener -> ContentStore.setBookMark("add", "1010", listener));
        ((OnRefreshListener) shown(home)).onRefresh();
        await(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, bookmarks.findViewById(R.id.layout_no_data).getVisibility());
    }
}
