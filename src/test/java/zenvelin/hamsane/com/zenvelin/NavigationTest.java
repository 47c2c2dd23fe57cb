/*
 * Robolectric tests for HomeActivity's bottom navigation, per-tab back stacks, recreation and
 * header button. openHome keeps the ActivityController, so tests can recreate the activity. After
 * a recreate, home and tabs must be read again because they still point at the old instance. The
 * dialogs helper counts DialogFragments through nested child managers, which recreateWithOneDialog
 * uses to check that exactly one dialog was open and none survives.
 */
package zenvelin.hamsane.com.zenvelin;

import static com.google.android.material.R.id.snackbar_text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import zenvelin.hamsane.com.zenvelin.views.account.activity.LoginActivity;
import zenvelin.hamsane.com.zenvelin.views.author.fragment.AuthorFragment;
import zenvelin.hamsane.com.zenvelin.views.category.fragment.FragmentCategory;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.BookmarkFragment;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.HomeFragment;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.ListPostFragment;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.NewsDetailFragment;
import zenvelin.hamsane.com.zenvelin.views.setting.fragment.AboutFragment;
import zenvelin.hamsane.com.zenvelin.views.setting.fragment.SettingFragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hamsane.zenvelin.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class NavigationTest extends AppTest {

    /**
     * Kept so tests can call recreate(), which builds a new activity object.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private BottomNavigationView tabs;

    @Before
    public void openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        tabs = home.findViewById(R.id.bottom_navigation);
    }

    /** Recreates the activity, as a rotation does, with one dialog open; it closes. */
    private void recreateWithOneDialog() {
        settle();
        assertEquals(1, dialogs(home.getSupportFragmentManager()));
        // recreate() returns a new activity, so home and tabs are reassigned before anything else
        // reads them.
        home = controller.recreate().get();
        tabs = home.findViewById(R.id.bottom_navigation);
        settle();
        assertEquals(0, dialogs(home.getSupportFragmentManager()));
    }

    private static int dialogs(FragmentManager manager) {
        int count = 0;
        for (Fragment fragment : manager.getFragments())
            count += (fragment instanceof DialogFragment ? 1 : 0) + dialogs(fragment.getChildFragmentManager());
        return count;
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.txv_title)).getText().toString();
    }

    @Test
    public void bottomTabsSwitchRootsAndHeader() {
        assertTrue(shown(home) instanceof HomeFragment);
        // Kept to check that returning to the home tab shows this same instance, so tab roots are
        // reused rather than rebuilt.
        Fragment homeRoot = shown(home);
        tabs.setSelectedItemId(R.id.topic);
        assertTrue(shown(home) instanceof FragmentCategory);
        assertEquals(home.getString(R.string.tpic), title());
        tabs.setSelectedItemId(R.id.writer);
        assertTrue(shown(home) instanceof AuthorFragment);
        assertEquals(home.getString(R.string.writer), title());
        tabs.setSelectedItemId(R.id.bookmark);
        assertTrue(shown(home) instanceof BookmarkFragment);
        tabs.setSelectedItemId(R.id.setting);
        assertTrue(shown(home) instanceof SettingFragment);
        assertEquals(home.getString(R.string.setting), title());
        tabs.setSelectedItemId(R.id.home);
        assertEquals(homeRoot, shown(home));
        assertEquals(home.getString(R.string.app_name), title());
    }

    @Test
    public void backPopsTheTabStackThenAsksBeforeExit() {
        // Each tab keeps its own stack: AboutFragment pushed on the settings tab is still on top
        // after visiting home and coming back.
        tabs.setSelectedItemId(R.id.setting);
        home.showFragment(AboutFragment.newInstance());
        assertTrue(shown(home) instanceof AboutFragment);
        tabs.setSelectedItemId(R.id.home);
        assertTrue(shown(home) instanceof HomeFragment);
        tabs.setSelectedItemId(R.id.setting);
        assertTrue(shown(home) instanceof AboutFragment);

        // The first back pops AboutFragment. At the settings root the next back shows the
        // try_back_press snackbar without finishing or switching tabs, and only a third back
        // finishes.
        home.onBackPressed();
        assertTrue(shown(home) instanceof SettingFragment);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        await(() -> home.findViewById(snackbar_text) != null);
        assertEquals(home.getString(R.string.try_back_press),
                ((TextView) home.findViewById(snackbar_text)).getText().toString());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void recreatedActivityKeepsOneCopyOfThePushedPost() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("NEWS_ID", "1021");
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        settle();
        // The recreated activity still has the NEWS_ID extra; one back returning to HomeFragment
        // shows the post was not pushed a second time.
        home = controller.recreate().get();
        assertTrue(shown(home) instanceof NewsDetailFragment);
        home.onBackPressed();
        assertTrue(shown(home) instanceof HomeFragment);
    }

    @Test
    public void openDialogsCloseWhenTheActivityIsRecreated() {
        // Login comes first so the comment button later opens its dialog instead of the login
        // dialog.
        logIn();
        for (Fragment page : shown(home).getChildFragmentManager().getFragments()) {
            if (page instanceof ListPostFragment) {
                page.getView().findViewById(R.id.fab_search).performClick();
                break;
            }
        }
        recreateWithOneDialog();

        tabs.setSelectedItemId(R.id.setting);
        // The crash report item on the settings screen opens a dialog.
        shown(home).getView().findViewById(R.id.ash_crash_report).performClick();
        recreateWithOneDialog();

        home.showFragment(NewsDetailFragment.newInstanceById("1021"));
        View detail = shown(home).getView();
        await(() -> ((TextView) detail.findViewById(R.id.txt_title)).length() > 0);
        detail.findViewById(R.id.fab_comment).performClick();
        recreateWithOneDialog();
    }

    @Test
    public void headerButtonOpensLoginAndHomeDataIsStored() {
        home.findViewById(R.id.imb_back).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The header button starts LoginActivity, and the home data lands in Hawk as a FULL_NAME
        // list of the size the test data gives.
        await(() -> Hawk.contains("FULL_NAME"));
        assertEquals(27, ((List<?>) Hawk.get("FULL_NAME")).size());
    }
}
