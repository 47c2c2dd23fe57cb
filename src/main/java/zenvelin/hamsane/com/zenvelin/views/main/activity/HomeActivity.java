/*
 * Hosts the main screen: a five-tab bottom navigation bar, a header whose title and icon follow
 * the selected tab, and a fragment container driven by a FragNavController. initViews adjusts the
 * bar's layout, asks for camera and storage permissions, builds the controller, fetches home data
 * and, when launched with a news id, opens that item's detail fragment. onStartLoading then
 * attaches the click and tab listeners. Back presses go to the controller first, and only fall
 * through to the exit-prompt logic when it declines them.
 */
package zenvelin.hamsane.com.zenvelin.views.main.activity;

import zenvelin.hamsane.com.zenvelin.views.account.activity.LoginActivity;
import zenvelin.hamsane.com.zenvelin.views.author.fragment.AuthorFragment;
import zenvelin.hamsane.com.zenvelin.views.category.fragment.FragmentCategory;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.BookmarkFragment;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.HomeFragment;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.NewsDetailFragment;
import zenvelin.hamsane.com.zenvelin.views.setting.fragment.SettingFragment;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.helpers.UIHelper;
import zenvelin.hamsane.com.baseapp.services.FontServiceMethod;
import zenvelin.hamsane.com.baseapp.skeleton.BaseActivity;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.communication.NetworkListener;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.hamsane.zenvelin.R;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import java.lang.reflect.Field;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeActivity extends BaseActivity implements FragNavController.RootFragmentListener,
                                                          FragNavController.TransactionListener,
                                                          NavigationBaseFragment.FragmentNavigation {

    @BindView(R.id.txv_title) TextView txv_title;
    @BindView(R.id.imb_status) ImageButton imb_status;
    @BindView(R.id.imb_back) ImageButton imb_back;
    @BindView(R.id.bottom_navigation) BottomNavigationView bottom_navigation;
    private String newsId;
    /**
     * Tab indices 0 to 4. The same numbers pick root fragments in getRootFragment and header texts
     * in updateHeader, so changing one means changing all three.
     */
    public int homeTab = 0;
    int topicTab = 1;
    int writerTab = 2;
    int bookmarkTab = 3;
    int settingTab = 4;
    /**
     * Null until setupNavigation assigns it. The save-state and transaction callbacks check for
     * null, while showFragment, back handling and the tab listener assume it is set.
     */
    FragNavController navController = null;
    Snackbar exitSnackbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Walks the whole view tree depth first. For every view whose id is R.id.smallLabel, its
     * parent loses its padding and is centred both ways. That parent's layout params must be
     * FrameLayout.LayoutParams, or the cast throws ClassCastException.
     */
    private static void centerSmallLabels(View view) {
        int viewId = view.getId();
        if (viewId == R.id.smallLabel) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setPadding(0, 0, 0, 0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            parent.setLayoutParams(params);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                centerSmallLabels(group.getChildAt(i));
            }
        }
    }

    // Lifts the maximum width of the active item via reflection on the menu view.
    private static void removeItemWidthLimit(BottomNavigationView view) {
        // If either named field is absent or inaccessible, the exception is swallowed and the bar
        // keeps its default width. Integer.MAX_VALUE serves as an effectively unbounded width.
        try {
            Field menuView = view.getClass().getDeclaredField("mMenuView");
            menuView.setAccessible(true);
            final Object mMenuView = menuView.get(view);

            final Field mActiveItemMaxWidth = mMenuView.getClass().getDeclaredField("mActiveItemMaxWidth");
            mActiveItemMaxWidth.setAccessible(true);
            mActiveItemMaxWidth.setInt(mMenuView, Integer.MAX_VALUE);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        centerSmallLabels(bottom_navigation);
        removeItemWidthLimit(bottom_navigation);
        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Permissions are requested only when at least one of the three is missing. The request
        // does not block, so the remaining setup runs whatever the answer.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions
                    .requestPermissions(this, "camera_and_location_rationale",
                            100, perms);
        }
        setFontStyle(FontServiceMethod.FontStyle.Bold);
        setupHeader();
        // This must run before the NEWS_ID check below, because showFragment uses navController,
        // which stays null until setupNavigation returns.
        setupNavigation(savedInstanceState);
        loadCategories();
        newsId = getIntent().getStringExtra("NEWS_ID");
        // TextUtils.isEmpty treats null and "" alike, so only a launch carrying a real id opens
        // the detail view; a recreated activity finds it in the restored stack.
        if (savedInstanceState == null && !TextUtils.isEmpty(newsId)) {
            showFragment(NewsDetailFragment.newInstanceById(newsId));
        }
    }

    private void showExitSnackbar() {
        exitSnackbar = Snackbar
                .make(findViewById(R.id.layout_parent),
                        getString(R.string.try_back_press),
                        Snackbar.LENGTH_SHORT);
        // The action button finishes the activity at once; otherwise the snackbar disappears after
        // the short duration.
        exitSnackbar.setAction(getString(R.string.exit), v -> finish());
        exitSnackbar.show();
    }

    private void loadCategories() {
        // Errors and timeouts are dropped without feedback. A non-empty list is stored through
        // AppStore.setCategoryDetails, and a null or empty list shows a message instead.
        ContentStore.getHome(new NetworkListener<List<Object>>() {
            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onTimeout() {

            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<Object> list) {
                if (list != null && list.size() > 0) {
                    AppStore.setCategoryDetails(list);
                } else {
                    showMessage("error no category");
                }
            }
        });
    }

    private void setupHeader() {
        UIHelper.setupBottomNavigation(bottom_navigation);
        txv_title.setText(R.string.app_name);
    }

    private void updateHeader(int currentTab) {
        // Values outside 0 to 4 match no case and leave the title and icon unchanged.
        switch (currentTab) {
            case 0:
                txv_title.setText(R.string.app_name);
                imb_status.setImageResource(R.drawable.ic_home_black_24dp);
                break;
            case 1:
                txv_title.setText(R.string.tpic);
                imb_status.setImageResource(R.drawable.ic_dashboard_black_24dp);
                break;
            case 2:
                txv_title.setText(R.string.writer);
                imb_status.setImageResource(R.drawable.ic_person_black_24dp);
                break;
            case 3:
                txv_title.setText(R.string.bookmark);
                imb_status.setImageResource(R.drawable.ic_bookmark_black_24dp);
                break;
            case 4:
                txv_title.setText(R.string.setting);
                imb_status.setImageResource(R.drawable.ic_settings_black_24dp);
                break;
        }
    }

    private void setupNavigation(Bundle savedInstanceState) {
        FragNavController.Builder builder = FragNavController
                .newBuilder(savedInstanceState,
                        getSupportFragmentManager(),
                        R.id.container);
        builder.transactionListener(this);
        builder.fragmentHideStrategy(FragNavController.DETACH_ON_NAVIGATE_HIDE_ON_SWITCH);
        builder.rootFragmentListener(this, 5);
        FragNavTransactionOptions.Builder fragNavTransactionOptions = FragNavTransactionOptions
                .newBuilder();
        fragNavTransactionOptions
                .transition(4096);
        builder.defaultTransactionOptions(fragNavTransactionOptions.build());
        builder.switchController((index, transactionOptions) -> {
            bottom_navigation.setSelectedItemId(bottom_navigation.getMenu().getItem(index).getItemId());
        });
        // navController is assigned here; every later use of it in this class relies on this line
        // having run.
        navController = builder.build();
        if (savedInstanceState != null) {
            bottom_navigation.setSelectedItemId(bottom_navigation.getMenu().getItem(navController.getCurrentStackIndex()).getItemId());
            updateHeader(navController.getCurrentStackIndex());
        }
        navController.executePendingTransactions();
        navController.getCurrentFrag();
    }

    @Override
    protected void onStartLoading() {
        imb_back.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
        });
        bottom_navigation
                .setOnNavigationItemSelectedListener(item -> {
            // Each known item switches the controller to its tab index and then refreshes the
            // header with that same index. An unknown id skips both, but the item is still marked
            // checked.
            switch (item.getItemId()) {
                case R.id.home:
                    navController.switchTab(homeTab);
                    updateHeader(homeTab);
                    break;
                case R.id.topic:
                    navController.switchTab(topicTab);
                    updateHeader(topicTab);
                    break;
                case R.id.writer:
                    navController.switchTab(writerTab);
                    updateHeader(writerTab);
                    break;
                case R.id.bookmark:
                    navController.switchTab(bookmarkTab);
                    updateHeader(bookmarkTab);
                    break;
                case R.id.setting:
                    navController.switchTab(settingTab);
                    updateHeader(settingTab);
                    break;
                default:
                    break;
            }
            item.setChecked(true);
            return false;
        });
    }

    @Override
    public Fragment getRootFragment(int index) {
        // Indices 0 to 4 map to the home, category, author, bookmark and settings fragments, with
        // the category one built by newInstance(false). Any other index throws
        // IllegalStateException.
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return FragmentCategory.newInstance(false);
            case 2:
                return AuthorFragment.newInstance();
            case 3:
                return BookmarkFragment.newInstance();
            case 4:
                return SettingFragment.newInstance();
        }
        throw new IllegalStateException("Need to send an index that we know");
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
        // Both transaction callbacks do the same thing, and skip it when getSupportActionBar()
        // returns null or the controller has not been built yet.
        if (getSupportActionBar() != null && navController != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
        if (getSupportActionBar() != null && navController != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Must not be called before setupNavigation, since navController starts as null.
     */
    public void showFragment(Fragment fragment) {
        navController.pushFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // A false result means the controller did not take the press, and only then does the exit
        // logic run. It finishes when an earlier snackbar exists and is still shown, and
        // otherwise shows a new prompt.
        boolean back = navController.popFragment();
        if (!back) {
            if (exitSnackbar != null && exitSnackbar.isShown()) {
                finish();
            } else {
                showExitSnackbar();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button and every tab id go to the same controller call as a back press. The
        // method always returns true, so the menu event counts as handled even for ids not listed.
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.topic:
            case R.id.writer:
            case R.id.bookmark:
            case R.id.setting:
                navController.popFragment();
                break;
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // outState is handed to navController.onSaveInstanceState only after super, so the
        // framework's own entries are written first. The null check covers a save that happens
        // before setupNavigation ran.
        super.onSaveInstanceState(outState);
        if (navController != null) {
            navController.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // The persistable overload repeats the same step, so the controller call happens whichever
        // overload the framework uses.
        super.onSaveInstanceState(outState, outPersistentState);
        if (navController != null) {
            navController.onSaveInstanceState(outState);
        }
    }
}
