/*
 * Each screen is built with Robolectric, the main looper is advanced past its timers and loading,
 * and then save draws a view tree into a bitmap and writes it out as a PNG. The home screen is
 * built from the intent the splash started. Each post detail is a separate HomeActivity opened
 * with a NEWS_ID extra. Night mode is a stored setting, so savePost stores it before building each
 * detail.
 */
package zenvelin.hamsane.com.zenvelin;

import static org.robolectric.Shadows.shadowOf;

import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.zenvelin.views.account.activity.LoginActivity;
import zenvelin.hamsane.com.zenvelin.views.main.activity.FullImageActivity;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.activity.SplashActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hamsane.zenvelin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start as a user sees it, with the stand-in news server: the splash, then after its
 * timer the home screen; then a post's detail by day and by night, its picture viewer, and the
 * login screen with the password hidden and shown. Each screen is saved as a PNG under target/screens/. Not part of the
 * test run: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "1-splash.png");
        // Five seconds of looper time passes the splash timer, by which point the splash has
        // started the home intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The list counts as loaded once its adapter holds an item; two more seconds of looper
        // time follow before the capture.
        await(() -> {
            RecyclerView list = home.findViewById(R.id.recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(home, "2-home.png");

        // The day detail is kept so its picture can be tapped, and the night detail is saved
        // afterwards, so the file names, not the run order, give the screens their sequence.
        HomeActivity day = savePost(home, false, "3-detail-day.png");
        day.findViewById(R.id.image).performClick();
        FullImageActivity viewer = Robolectric.buildActivity(FullImageActivity.class,
                shadowOf(day).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(viewer, "5-full-image.png");
        savePost(home, true, "4-detail-night.png");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etx_password)).setText("reader123");
        save(login, "6-login.png");
        login.findViewById(R.id.imb_visibility).performClick();
        save(login, "7-login-password-shown.png");
    }

    /** Opens a post in the given theme and saves its whole scrolled page, on the background the detail sets. */
    private static HomeActivity savePost(Activity from, boolean night, String name) throws Exception {
        // The setting is stored before the activity is built so that the new detail comes up in
        // the chosen theme.
        AppStore.setNightMode(night);
        Intent post = new Intent(from, HomeActivity.class).putExtra("NEWS_ID", "1021");
        HomeActivity detail = Robolectric.buildActivity(HomeActivity.class, post).setup().get();
        // A comment row appearing is taken as the sign that the detail has loaded.
        await(() -> ((RecyclerView) detail.findViewById(R.id.rcv_comment)).getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View page = shown(detail).getView().findViewById(R.id.layout_parent);
        // Only the page's first child is drawn, at its own laid-out size, and the parent's
        // background is passed in because drawing the child alone would leave it out.
        save(((ViewGroup) page).getChildAt(0), page.getBackground(), name);
        return detail;
    }

    static void save(Activity activity, String name) throws Exception {
        save(activity.getWindow().getDecorView(), null, name);
    }

    static void save(View root, Drawable background, String name) throws Exception {
        // The root must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A given background is stretched over the whole bitmap and drawn first, so the view draws
        // on top of it.
        if (background != null) {
            background.setBounds(0, 0, root.getWidth(), root.getHeight());
            background.draw(canvas);
        }
        root.draw(canvas);
        // The path is relative to the working directory, and mkdirs creates target/screens on
        // first use.
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
