/*
 * Robolectric tests for the post detail screen, which is opened by starting HomeActivity with a
 * NEWS_ID extra, as a notification tap does. The open helper builds the activity and checks that a
 * NewsDetailFragment fills R.id.container. It keeps that fragment's root view in detail and waits
 * until both the title and a comment row are on screen. The text, icon and dialog helpers then
 * read from detail or from the activity's fragment manager, so open (or the same setup done
 * inline) must run first in each test. The tests cover loaded content, login gating, bookmark and
 * like toggles checked against ContentStore, the comment dialog, outgoing intents, display
 * preferences and the full image viewer.
 */
package zenvelin.hamsane.com.zenvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import zenvelin.hamsane.com.baseapp.Enum.TextSizeType;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.models.Comment;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.zenvelin.views.main.activity.FullImageActivity;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.NewsDetailFragment;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hamsane.zenvelin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class DetailTest extends AppTest {

    /**
     * Set by open or by a test's own setup; JUnit 4 makes a new instance for each test, so these
     * never carry over between tests.
     */
    private HomeActivity home;
    private View detail;

    /** Opens a post as a push message does: HomeActivity with its NEWS_ID. */
    private void open(String newsId) {
        // NEWS_ID is the same extra that PushTest finds on the notification's tap intent, so this
        // reproduces that entry path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("NEWS_ID", newsId);
        // setup() drives the activity through create, start and resume, so the fragment has a view
        // by the next line.
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment instanceof NewsDetailFragment);
        detail = fragment.getView();
        // Both conditions are required: tests read rcv_comment through getChildAt(0), and a loaded
        // title alone does not ensure the comment list has a laid-out row.
        await(() -> text(R.id.txt_title).length() > 0 && ((RecyclerView) detail.findViewById(R.id.rcv_comment)).getChildCount() > 0);
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // getCreatedFromResId returns the R.drawable id the drawable was built from, which lets
        // tests tell a toggle's filled state from its border state.
        return shadowOf(((ImageView) detail.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private DialogFragment dialog(String tag) {
        // Looks only in the activity's manager and returns null when no fragment has the tag; the
        // login loop relies on this to see the dialog close.
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void detailShowsPostPicturesRelatedAndComments() {
        open("1021");
        assertEquals("قراءة في المكتبة العامة 21", text(R.id.txt_title));
        assertEquals("علي حسن", text(R.id.txt_author));
        assertEquals("2026/11/11", text(R.id.txv_date));
        assertEquals("أخبار", text(R.id.txt_category));
        assertEquals("1", text(R.id.txt_count_comment));
        // The body arrives as HTML and is rendered; the next check confirms no raw paragraph tags
        // show, unlike the clipboard copy, which keeps the HTML.
        assertTrue(text(R.id.txt_new_content).contains("هذا نص الخبر عن المكتبة العامة، في ۲۱ فقرة."));
        assertTrue(!text(R.id.txt_new_content).contains("<p>"));

        ViewPager pictures = detail.findViewById(R.id.view_pager);
        // Post 1021 has three pictures; next and back each move the pager by one page, 0 to 1 and
        // back to 0.
        assertEquals(3, pictures.getAdapter().getCount());
        detail.findViewById(R.id.img_next_image).performClick();
        assertEquals(1, pictures.getCurrentItem());
        detail.findViewById(R.id.img_back_image).performClick();
        assertEquals(0, pictures.getCurrentItem());
        // The PDF and video icons appear because this post has both attachments, which the share
        // test opens.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_pdf).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_movio).getVisibility());

        RecyclerView comments = detail.findViewById(R.id.rcv_comment);
        View comment = comments.getChildAt(0);
        assertEquals("زائر", ((TextView) comment.findViewById(R.id.name)).getText().toString());
        assertEquals("صور جميلة، شكرا للمصور.", ((TextView) comment.findViewById(R.id.comment)).getText().toString().trim());

        RecyclerView related = detail.findViewById(R.id.rcv_offer);
        assertEquals(4, related.getAdapter().getItemCount());
        // Tapping a related post swaps in a new NewsDetailFragment, so the test compares root
        // views rather than fragment types to prove the screen changed.
        related.getChildAt(0).findViewById(R.id.layout_parent).performClick();
        NewsDetailFragment next = (NewsDetailFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(next.getView() != detail);
    }

    @Test
    public void actionsNeedLogin() {
        open("1021");
        // While logged out, each of the three buttons must raise the login dialog. Waiting for the
        // dismissed dialog to detach before the next click ensures each found dialog belongs to
        // its own click.
        for (int button : new int[]{R.id.img_bookmark, R.id.fab_like, R.id.fab_comment}) {
            detail.findViewById(button).performClick();
            await(() -> dialog("Login Dialog") != null);
            dialog("Login Dialog").dismiss();
            await(() -> dialog("Login Dialog") == null);
        }
    }

    @Test
    public void actionsDoNothingWhenThePostFailsToLoad() {
        // Logged in so that login checks don't stop the buttons, then the server is stopped so the
        // post can't load.
        logIn();
        stopServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("NEWS_ID", "1021");
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        detail = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        settle();
        // Clears activities started during setup, so the null check at the end proves that none of
        // the five clicks started anything without a loaded post.
        shadowOf(home).clearNextStartedActivities();
        for (int button : new int[]{R.id.img_copy_text, R.id.img_share, R.id.img_email, R.id.img_bookmark, R.id.fab_like})
            detail.findViewById(button).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bookmarkAndLikeToggleOnServerAndScreen() {
        logIn();
        open("1021");
        detail.findViewById(R.id.img_bookmark).performClick();
        // Each click waits for its icon to change before the next, so the two server updates
        // finish before fetch reads the post back.
        await(() -> icon(R.id.img_bookmark) == R.drawable.ic_bookmark_black_24dp);
        detail.findViewById(R.id.fab_like).performClick();
        await(() -> icon(R.id.fab_like) == R.drawable.ic_favorite_black_24dp);
        // fetch reads the post straight from ContentStore, checking the server state rather than
        // the screen; bookmark and likes come back as the strings "1" and "0".
        Post onServer = fetch(listener -> ContentStore.getPost("1021", listener));
        assertEquals("1", onServer.getBookmark());
        assertEquals("1", onServer.getLikes());

        // A second round in reverse order returns both values to "0", showing each click toggles
        // rather than only sets.
        detail.findViewById(R.id.fab_like).performClick();
        await(() -> icon(R.id.fab_like) == R.drawable.ic_favorite_border_black_24dp);
        detail.findViewById(R.id.img_bookmark).performClick();
        await(() -> icon(R.id.img_bookmark) == R.drawable.ic_bookmark_border_black_24dp);
        onServer = fetch(listener -> ContentStore.getPost("1021", listener));
        assertEquals("0", onServer.getBookmark());
        assertEquals("0", onServer.getLikes());
    }

    @Test
    public void commentDialogChecksTextThenSends() {
        logIn();
        open("1021");
        detail.findViewById(R.id.fab_comment).performClick();
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The comment dialog lives in the detail fragment's child manager, unlike the login
        // dialog, which the dialog helper finds on the activity's manager.
        await(() -> fragment.getChildFragmentManager().findFragmentByTag("Dialog Set Comment") != null);
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("Dialog Set Comment");
        // An empty comment only shows a toast and leaves the dialog added; nothing is sent.
        dialog.getView().findViewById(R.id.btn_set_comment).performClick();
        assertEquals("يرجى ادخال تعليقك", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        ((EditText) dialog.getView().findViewById(R.id.edt_comment)).setText("تعليق جديد");
        dialog.getView().findViewById(R.id.btn_set_comment).performClick();
        await(() -> messages(home).contains(home.getString(R.string.success_operation)));
        List<Comment> comments = fetch(listener -> ContentStore.getComments("1021", listener));
        // The post started with one comment, matching txt_count_comment, so the new one is at
        // index 1 of two. The server records it under the logged-in name and stores the text
        // wrapped in a paragraph with a trailing newline.
        assertEquals(2, comments.size());
        assertEquals("reader", comments.get(1).getAuthorName());
        assertEquals("<p>تعليق جديد</p>\n", comments.get(1).getContent().getText());
    }

    @Test
    public void shareCopyWebsitePdfAndVideoOpenTheirTargets() {
        open("1021");
        detail.findViewById(R.id.img_share).performClick();
        // Share is wrapped in a chooser, so the real intent is read from its EXTRA_INTENT; its
        // text is the title, a newline, then the post link.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("قراءة في المكتبة العامة 21\nhttps://news.example/?p=1021", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.img_email).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Email is also chosen through a wrapper; it targets mailto: with the title as the
        // subject.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("قراءة في المكتبة العامة 21", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        detail.findViewById(R.id.img_whatapp).performClick();
        Intent toApp = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The img_whatapp button sets an explicit package on the wrapped intent instead of leaving
        // the choice open.
        assertEquals("com.whatsapp", toApp.getPackage());

        detail.findViewById(R.id.img_copy_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the raw HTML body, which is why this checks the opening tag that the
        // rendered text view lacks.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("<p>هذا نص الخبر"));
        assertEquals("النص في نسخة في الحافظة", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.txt_website).performClick();
        // The website link starts its view intent directly, with no chooser around it.
        assertEquals("https://news.example/?p=1021", shadowOf(home).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.img_pdf).performClick();
        Intent pdf = shadowOf(home).getNextStartedActivity();
        // PDF and video intents carry a MIME type and a data URI ending in this post's media path.
        assertEquals("application/pdf", pdf.getType());
        assertTrue(pdf.getDataString().endsWith("/media/post-1021.pdf"));

        detail.findViewById(R.id.img_movio).performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals("video/*", video.getType());
        assertTrue(video.getDataString().endsWith("/media/post-1021.mp4"));
    }

    @Test
    public void nightModeAndTextSizeApplyOnResume() {
        // Both preferences are stored before open, so they are in place when setup() resumes the
        // detail screen.
        AppStore.setNightMode(true);
        AppStore.setTextSize(TextSizeType.LARGE);
        open("1021");
        assertEquals(home.getResources().getColor(R.color.night_mode_blue),
                ((ColorDrawable) detail.findViewById(R.id.layout_parent).getBackground()).getColor());
        // LARGE gives the title 26sp; converting it with the display metrics compares pixels
        // whatever the density, within 0.01.
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, home.getResources().getDisplayMetrics());
        assertEquals(large, ((TextView) detail.findViewById(R.id.txt_title)).getTextSize(), 0.01);
    }

    @Test
    public void fullImageViewerCountsPagesAndDownloads() {
        open("1021");
        ViewPager pictures = detail.findViewById(R.id.view_pager);
        pictures.setCurrentItem(1);
        // Idling the main looper lets the pager create the fragment for page 1, which the next
        // line takes as child fragment index 1.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picture = home.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments().get(1);
        picture.getView().findViewById(R.id.image).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), intent.getComponent().getClassName());

        FullImageActivity viewer = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        TextView position = viewer.findViewById(R.id.txt_position);
        // The viewer counts pages from one: pager index 1 shows "2" of "3", and moving to index 2
        // shows "3".
        assertEquals("2", position.getText().toString());
        assertEquals("3", ((TextView) viewer.findViewById(R.id.txt_size)).getText().toString());
        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals("3", position.getText().toString());

        viewer.findViewById(R.id.img_download).performClick();
        assertEquals(viewer.getString(R.string.start_download), ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE);
        // One download click queues exactly one DownloadManager request, for the image file name
        // the test data expects.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/media/post-1021-2.png"));

        ConnectivityManager connectivity = (ConnectivityManager) viewer.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the click shows no_internet and the request count stays at 1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        viewer.findViewById(R.id.img_download).performClick();
        assertEquals(viewer.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(downloads).getRequestCount());

        viewer.findViewById(R.id.img_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
