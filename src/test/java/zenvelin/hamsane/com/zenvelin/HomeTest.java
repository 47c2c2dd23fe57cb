/*
 * Robolectric tests for the home screen's tabbed post lists, which HomeFragment holds as child
 * fragments. The page helper finds a child fragment by type. The list and posts helpers read its
 * recycler and the items in its EndlessAdapter, and scrollToEnd jumps to the last row so the
 * adapter asks for the next page. The tests cover the tabs and toggle staying in step, paging and
 * refresh, row content and taps, the bookmark icon, and the search filter dialog's effect on the
 * loaded list.
 */
package zenvelin.hamsane.com.zenvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.skeleton.EndlessAdapter;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.HomeFragment;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.ListPostFragment;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.ListPostMoreFragment;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.NewsDetailFragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hamsane.zenvelin.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeTest extends AppTest {

    private HomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Fails with the missing type's name instead of a NullPointerException when HomeFragment has
     * no such page.
     */
    private <T extends Fragment> T page(Class<T> type) {
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment fragment : homeFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment))
                return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler);
    }

    @SuppressWarnings("unchecked")
    private static List<Post> posts(Fragment fragment) {
        // Assumes every list page uses an EndlessAdapter of Post, so getItems exposes exactly what
        // has been loaded so far.
        return ((EndlessAdapter<Post>) list(fragment).getAdapter()).getItems();
    }

    private static void scrollToEnd(RecyclerView recycler) {
        // The paging assertions after this call expect reaching the last row to trigger the next
        // page request.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
    }

    @Test
    public void switchTabsAndPagerStayInStep() {
        ViewPager pager = home.findViewById(R.id.viewPager);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        View toggle = home.findViewById(R.id.toggleSwitch);
        // The pager starts on item 2 while tab 0 carries the most-viewed title, so selection moves
        // are checked from that start.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(home.getString(R.string.mostViewd), tabs.getTabAt(0).getText().toString());

        ((ViewGroup) toggle).getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getSelectedTabPosition());

        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((TextView) ((ViewGroup) toggle).getChildAt(1)).getCurrentTextColor()
                != ((TextView) ((ViewGroup) toggle).getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void mostReadPagesOnScrollAndRestartsAfterRefresh() {
        ListPostMoreFragment mostRead = page(ListPostMoreFragment.class);
        // Pages hold 20 posts: one scroll reaches 40, and the next adds only 5, so the most-read
        // list ends at 45.
        await(() -> posts(mostRead).size() == 20);
        assertEquals("ملف التراث المعماري 28", posts(mostRead).get(0).getTitle());

        scrollToEnd(list(mostRead));
        await(() -> posts(mostRead).size() == 40);
        scrollToEnd(list(mostRead));
        await(() -> posts(mostRead).size() == 45);

        // After onRefresh the list is back to 20, and one scroll gives 40 distinct ids, showing
        // paging restarts at page one with no leftover or repeated items.
        mostRead.onRefresh();
        await(() -> posts(mostRead).size() == 20);
        scrollToEnd(list(mostRead));
        await(() -> posts(mostRead).size() == 40);
        Set<String> ids = new HashSet<>();
        for (Post post : posts(mostRead))
            ids.add(post.getId());
        assertEquals(40, ids.size());
    }

    @Test
    public void rowShowsPostAndTapOpensDetail() {
        ListPostFragment latest = page(ListPostFragment.class);
        await(() -> list(latest).getChildCount() > 0);
        View row = list(latest).getChildAt(0);
        assertEquals(posts(latest).get(0).getTitle(), ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("2026/12/29", ((TextView) row.findViewById(R.id.txv_date)).getText().toString());

        row.findViewById(R.id.layout_parent).performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsDetailFragment);
    }

    @Test
    public void bookmarkIconNeedsLoginThenTogglesOnServer() {
        ListPostFragment latest = page(ListPostFragment.class);
        await(() -> list(latest).getChildCount() > 0);
        list(latest).getChildAt(0).findViewById(R.id.img_bookmark).performClick();
        // Logged out, the row's bookmark icon raises the login dialog on the list fragment's
        // manager.
        await(() -> latest.getFragmentManager().findFragmentByTag("Login Dialog") != null);

        logIn();
        // Keeps the Post object itself: the test expects the adapter to change its bookmark in
        // place, from "1" back to "0".
        Post first = posts(latest).get(0);
        list(latest).getChildAt(0).findViewById(R.id.img_bookmark).performClick();
        await(() -> "1".equals(first.getBookmark()));
        // Waits for the success message before the second tap, so the first request has finished
        // before it is reversed.
        await(() -> messages(home).contains(home.getString(R.string.success_operation)));
        list(latest).getChildAt(0).findViewById(R.id.img_bookmark).performClick();
        await(() -> "0".equals(first.getBookmark()));
    }

    private static View openSearch(ListPostFragment list) {
        list.getView().findViewById(R.id.fab_search).performClick();
        // Returns the dialog's root view, from which the spinners, chips and buttons are read.
        await(() -> list.getFragmentManager().findFragmentByTag("Search Filter") != null);
        return list.getFragmentManager().findFragmentByTag("Search Filter").getView();
    }

    @Test
    public void searchFilterReloadsWithChosenCategoryAndAuthor() {
        ListPostFragment latest = page(ListPostFragment.class);
        await(() -> posts(latest).size() == 20);
        View dialog = openSearch(latest);
        Spinner categories = dialog.findViewById(R.id.spinner_category);
        Spinner authors = dialog.findViewById(R.id.spinner_author);
        // The spinners get their adapters only after their data loads, so selections must wait for
        // both.
        await(() -> categories.getAdapter() != null && authors.getAdapter() != null);

        categories.setSelection(2);
        dialog.findViewById(R.id.ib_add_category).performClick();
        authors.setSelection(0);
        dialog.findViewById(R.id.ib_add_author).performClick();
        authors.setSelection(1);
        dialog.findViewById(R.id.ib_add_author).performClick();
        RecyclerView chosenAuthors = dialog.findViewById(R.id.rcv_author);
        assertEquals(2, chosenAuthors.getAdapter().getItemCount());
        // Under Robolectric the chosen-author recycler has no child rows until measured and laid
        // out; 400 by 400 leaves room for both rows.
        chosenAuthors.measure(0, 0);
        chosenAuthors.layout(0, 0, 400, 400);
        // Removing the second author leaves only the one at spinner index 0.
        chosenAuthors.getChildAt(1).findViewById(R.id.clear_item).performClick();
        assertEquals(1, chosenAuthors.getAdapter().getItemCount());

        dialog.findViewById(R.id.txt_accept).performClick();
        // Category index 2 with that single author yields 5 posts, and each one must match both
        // choices.
        await(() -> posts(latest).size() == 5);
        for (Post post : posts(latest)) {
            assertEquals("أخبار", post.getCategoryName());
            assertEquals("علي حسن", post.getAuthorName());
        }
    }

    @Test
    public void searchKeepsItsFilterOnPageTwo() {
        ListPostFragment latest = page(ListPostFragment.class);
        await(() -> posts(latest).size() == 20);
        // Accepting with no filter reloads the same first 20 posts.
        openSearch(latest).findViewById(R.id.txt_accept).performClick();
        settle();
        assertEquals(20, posts(latest).size());

        View dialog = openSearch(latest);
        Spinner categories = dialog.findViewById(R.id.spinner_category);
        await(() -> categories.getAdapter() != null);
        // Two categories are chosen; the first page fills to 20, and one scroll loads the 3 that
        // remain.
        categories.setSelection(1);
        dialog.findViewById(R.id.ib_add_category).performClick();
        categories.setSelection(2);
        dialog.findViewById(R.id.ib_add_category).performClick();
        dialog.findViewById(R.id.txt_accept).performClick();
        await(() -> posts(latest).size() == 20);
        scrollToEnd(list(latest));
        settle();
        Set<String> ids = new HashSet<>();
        for (Post post : posts(latest)) {
            ids.add(post.getId());
            assertTrue(post.getCategoryName(), Set.of("المرجع", "أخبار").contains(post.getCategoryName()));
        }
        // 23 ids and 23 items mean page two added no duplicates, and every post belongs to one of
        // the two chosen categories, so the filter held.
        assertEquals(23, ids.size());
        assertEquals(23, posts(latest).size());
    }

    @Test
    public void emptySearchAnswerShowsMessage() {
        ListPostFragment latest = page(ListPostFragment.class);
        await(() -> posts(latest).size() == 20);
        View dialog = openSearch(latest);
        ((EditText) dialog.findViewById(R.id.etx_title)).setText("لا يوجد هذا العنوان");
        dialog.findViewById(R.id.txt_accept).performClick();
        // An empty search answer shows the "no date" message and clears the list to zero.
        await(() -> messages(home).contains("no date"));
        assertEquals(0, posts(latest).size());
    }
}

