/*
 * Drives the settings tab of a logged-in home screen and checks each control against what it
 * stores in AppStore, the dialogs it opens, the intents it starts and what reaches the server.
 * openHome logs in and then builds HomeActivity before every test. settings() selects the tab in
 * the bottom navigation and returns the view of the fragment then shown. Dialog fragments are
 * found by tag only after the main looper has been idled. Results that depend on the server are
 * waited for with await instead of being asserted at once.
 */
package zenvelin.hamsane.com.zenvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import zenvelin.hamsane.com.baseapp.Enum.TextSizeType;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.network.NetworkManager;
import zenvelin.hamsane.com.widget.DefaultTextViewBold;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.setting.fragment.AboutFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hamsane.zenvelin.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class SettingsTest extends AppTest {

    private HomeActivity home;

    @Before
    public void openHome() {
        // The login comes before the activity is built, so the settings tab opens in its logged-in
        // form with the account's name and email filled in.
        logIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private View settings() {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.setting);
        return shown(home).getView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling first lets the pending show() transaction run; without it the tag lookup can return
     * null.
     */
    private DialogFragment dialog(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void switchesStoreNightModeAndNotifications() {
        // The stored flag is reset first so the switch is known to start unchecked; one click must
        // then store true.
        AppStore.setNotifMode(false);
        View settings = settings();
        SwitchCompat notifications = settings.findViewById(R.id.swc_notif);
        assertFalse(notifications.isChecked());
        notifications.performClick();
        assertTrue(AppStore.isNotifMode());

        // The day-night switch offers no checked state to read, so each click is checked only
        // through AppStore: the first turns night mode on, the second turns it off again.
        settings.findViewById(R.id.day_night_switch).performClick();
        assertTrue(AppStore.isNightMode());
        settings.findViewById(R.id.day_night_switch).performClick();
        assertFalse(AppStore.isNightMode());
    }

    @Test
    public void textSizeDialogShowsStoredSizeAndStoresTheChoice() {
        // NORMAL is shown by the medium radio button, so storing it first fixes which button must
        // be checked when the dialog opens.
        AppStore.setTextSize(TextSizeType.NORMAL);
        View settings = settings();
        settings.findViewById(R.id.ash_font_size).performClick();
        View sizes = dialog("dialog_font_size").getView();
        assertTrue(((RadioButton) sizes.findViewById(R.id.rdb_medium)).isChecked());
        ((RadioButton) sizes.findViewById(R.id.rdb_large)).setChecked(true);
        // Cancel must drop the choice: large was checked, yet the stored size stays NORMAL.
        sizes.findViewById(R.id.txt_cancel).performClick();
        assertEquals(TextSizeType.NORMAL, AppStore.getTextSize());

        settings.findViewById(R.id.ash_font_size).performClick();
        sizes = dialog("dialog_font_size").getView();
        ((RadioButton) sizes.findViewById(R.id.rdb_large)).setChecked(true);
        sizes.findViewById(R.id.txt_submit).performClick();
        assertEquals(TextSizeType.LARGE, AppStore.getTextSize());
    }

    @Test
    public void fontAndMemoryDialogs() {
        View settings = settings();
        settings.findViewById(R.id.ash_font).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog fonts = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, fonts.getListView().getAdapter().getCount());
        shadowOf(fonts).clickOnItem(1);
        TextView label = settings.findViewById(R.id.txt_user_name);
        // The expected typeface is whatever DefaultTextViewBold loads once item 1 has been chosen,
        // so the test does not depend on which font that item names.
        assertEquals(DefaultTextViewBold.loadTypeface(home), label.getTypeface());

        settings.findViewById(R.id.ash_clean_memory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog memory = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the clean-up, and idling lets the success toast post before
        // it is read.
        memory.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.success_operation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUpdateAndCrashReport() {
        View settings = settings();
        settings.findViewById(R.id.ash_update).performClick();
        // With the version name the test build starts with, the check must report that the latest
        // version is in use.
        await(() -> messages(home).contains("كنت تستخدم النسخة الأخيرة"));
        // The package manager shadow lets the installed version name be rewritten; at 0.9 the same
        // check must ask for a download from the app store.
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionName = "0.9";
        settings.findViewById(R.id.ash_update).performClick();
        await(() -> messages(home).contains("يرجى تنزيل الإصدار الجديد من متجر التطبيقات"));
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionName = "1.0.1";
        settings.findViewById(R.id.ash_update).performClick();
        // At 1.0.1 the app counts as up to date again. An up-to-date message from the first click
        // is already in the list, so the wait compares positions: the last such message must come
        // after the download message.
        await(() -> messages(home).lastIndexOf("كنت تستخدم النسخة الأخيرة") > messages(home).indexOf("يرجى تنزيل الإصدار الجديد من متجر التطبيقات"));

        settings.findViewById(R.id.ash_crash_report).performClick();
        View report = dialog("Crash Report").getView();
        report.findViewById(R.id.btn_set_report).performClick();
        assertEquals("يرجى ادخال تعليقك", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.edt_report)).setText("crash on start");
        report.findViewById(R.id.btn_set_report).performClick();
        // The started intent is a chooser; the mail intent travels inside it as EXTRA_INTENT, with
        // the comment as its text and the report address as its first recipient.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("crash on start", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("reports@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        settings.findViewById(R.id.sh_faq).performClick();
        assertTrue(shown(home) instanceof AboutFragment);
        assertEquals(home.getString(R.string.about_text), text(shown(home).getView(), R.id.txt_about));
    }

    @Test
    public void loggedInShowsUserAndLogoutHidesIt() {
        View settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_top).getVisibility());
        assertEquals("reader", text(settings, R.id.txt_user_name));
        assertEquals("reader@news.example", text(settings, R.id.txt_email));

        // While logged in, this entry logs out: the store forgets the login and the top block
        // disappears. Pressed again while logged out, it must ask for a login instead.
        settings.findViewById(R.id.ash_login).performClick();
        assertFalse(AppStore.isLogin());
        assertEquals(View.GONE, settings.findViewById(R.id.layout_top).getVisibility());
        settings.findViewById(R.id.ash_login).performClick();
        await(() -> loginAsked(home));
    }

    private static int centre(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /**
     * Native graphics are needed because the test reads real pixels from decoded and drawn
     * bitmaps, which Robolectric's legacy graphics mode does not produce.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAvatarShowsAndUploads() throws Exception {
        View settings = settings();
        settings.findViewById(R.id.layout_avatar).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // An 80 by 40 picture in one solid colour is written as a PNG to the cache, so every pixel
        // of any scaled copy keeps that colour.
        File picture = new File(home.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.rgb(200, 40, 60));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView avatar = settings.findViewById(R.id.profile_image);
        await(() -> avatar.getDrawable() instanceof BitmapDrawable && centre(avatar) == Color.rgb(200, 40, 60));

        settings.findViewById(R.id.txt_edit).performClick();
        await(() -> messages(home).contains(home.getString(R.string.success_operation)));
        try (InputStream served = new URL(NetworkManager.getBaseUrl(home) + "/media/user-101.png").openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(served);
            // The stored copy is 16 by 8, the 80 by 40 picture shrunk five times over with its 2:1
            // shape kept, and pixel (5, 5) still has the solid colour.
            assertEquals(16, stored.getWidth());
            assertEquals(8, stored.getHeight());
            assertEquals(Color.rgb(200, 40, 60), stored.getPixel(5, 5));
        }
    }
}
