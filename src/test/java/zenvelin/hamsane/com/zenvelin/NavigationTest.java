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
import zenvelin.hamsane.com.zenvelin.views.setting.fragment.AboutFragment;
import zenvelin.hamsane.com.zenvelin.views.setting.fragment.SettingFragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hamsane.zenvelin.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class NavigationTest extends AppTest {

    private HomeActivity home;
    private BottomNavigationView tabs;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tabs = home.findViewById(R.id.bottom_navigation);
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.txv_title)).getText().toString();
    }

    @Test
    public void bottomTabsSwitchRootsAndHeader() {
        assertTrue(shown(home) instanceof HomeFragment);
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
        tabs.setSelectedItemId(R.id.setting);
        home.showFragment(AboutFragment.newInstance());
        assertTrue(shown(home) instanceof AboutFragment);
        tabs.setSelectedItemId(R.id.home);
        assertTrue(shown(home) instanceof HomeFragment);
        tabs.setSelectedItemId(R.id.setting);
        assertTrue(shown(home) instanceof AboutFragment);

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
    public void headerButtonOpensLoginAndHomeDataIsStored() {
        home.findViewById(R.id.imb_back).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        await(() -> Hawk.contains("FULL_NAME"));
        assertEquals(27, ((List<?>) Hawk.get("FULL_NAME")).size());
    }
}
