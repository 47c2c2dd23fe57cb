/*
 * Robolectric tests of the account screens against the local news server that AppTest starts:
 * login field checks and a rejected password, the password eye, the register link and the password
 * recovery dialog, and a register-then-login flow that reads the mailed password from standard
 * output. Each test builds real activities, types into fields, clicks buttons and waits through
 * await for server answers shown as snackbars.
 */
package zenvelin.hamsane.com.zenvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.zenvelin.views.account.activity.LoginActivity;
import zenvelin.hamsane.com.zenvelin.views.account.activity.RegisterActivity;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hamsane.zenvelin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountTest extends AppTest {

    /**
     * Looks the field up under the given root, so it also works inside a dialog's view.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Reads which drawable resource the image view shows, through Robolectric's shadow, so border
     * checks compare resource ids.
     */
    private static int frame(LoginActivity login, int id) {
        return shadowOf(((ImageView) login.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loginChecksFieldsAndRejectsWrongPassword() {
        // setup() takes the activity through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        // A one-letter user name is caught before any server call: the toast and red frame are
        // checked right after the click, with no await.
        type(root, R.id.etx_user_name, "r");
        root.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.no_current_userName), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bg_card_border_red, frame(login, R.id.bg_user));

        // A name that passes, with a one-character password, fails the password check the same
        // local way.
        type(root, R.id.etx_user_name, "reader");
        type(root, R.id.etx_password, "x");
        root.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.please_insert_password_currently), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bg_card_border_red, frame(login, R.id.bg_password));

        // A well-formed but wrong password reaches the server; its rejection comes back as a
        // snackbar, after which no login may be stored and the screen must stay open.
        type(root, R.id.etx_password, "wrong-password");
        root.findViewById(R.id.btn_login).performClick();
        await(() -> messages(login).contains("no current information"));
        assertFalse(AppStore.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordEyeRegisterLinkAndRecovery() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.etx_password);
        ImageButton eye = login.findViewById(R.id.imb_visibility);
        // The first click unmasks the password and the eye shows ic_hide; the second masks it
        // again with ic_show. getCurrent reads the image that the button's selected state chooses.
        eye.performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_hide, shadowOf(eye.getDrawable().getCurrent()).getCreatedFromResId());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_show, shadowOf(eye.getDrawable().getCurrent()).getCreatedFromResId());

        login.findViewById(R.id.txv_register).performClick();
        // Robolectric records the started intent instead of launching it, so only the target class
        // is compared.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        login.findViewById(R.id.txv_forget_password).performClick();
        // Idling the main looper commits the dialog transaction before the dialog is looked up by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment recover = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("recover pass");
        // An empty email gives a toast and leaves the dialog open.
        recover.getView().findViewById(R.id.btn_set_comment).performClick();
        assertEquals(login.getString(R.string.please_insert_email), ShadowToast.getTextOfLatestToast());
        assertTrue(recover.isAdded());
        // A valid email goes to the server, whose answer shows as a snackbar in the login
        // activity.
        type(recover.getView(), R.id.etx_email, "reader@news.example");
        recover.getView().findViewById(R.id.btn_set_comment).performClick();
        await(() -> messages(login).contains("Link for password reset has been emailed to you. Please check your email."));
    }

    @Test
    public void registerChecksInputThenMailedPasswordLogsIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = register.getWindow().getDecorView();
        // Register checks answer with snackbars, so each step waits: missing name, missing email,
        // then a malformed email.
        root.findViewById(R.id.btn_login).performClick();
        await(() -> messages(register).contains(register.getString(R.string.please_insert_your_name)));
        type(root, R.id.etx_user, "newreader");
        root.findViewById(R.id.btn_login).performClick();
        await(() -> messages(register).contains(register.getString(R.string.please_insert_email)));
        type(root, R.id.etx_mail, "newreader-at-mail");
        root.findViewById(R.id.btn_login).performClick();
        await(() -> messages(register).contains(register.getString(R.string.please_insert_email_curently)));

        // The generated password reaches the test only through standard output, so System.out is
        // swapped for a buffer and restored in finally even if the wait fails.
        PrintStream console = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            type(root, R.id.etx_mail, "newreader@mail.example");
            root.findViewById(R.id.btn_login).performClick();
            await(() -> messages(register).contains(register.getString(R.string.complete_register)));
        } finally {
            System.setOut(console);
        }
        // \S+ takes the password up to the next whitespace; the assertion message is the whole
        // captured output, shown if nothing matched.
        Matcher mailed = Pattern.compile("your password for newreader is (\\S+)").matcher(mail.toString());
        assertTrue(mail.toString(), mailed.find());

        // A fresh login with the captured password must finish the activity and store the new
        // account's name and email.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.etx_user_name, "newreader");
        type(login.getWindow().getDecorView(), R.id.etx_password, mailed.group(1));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertTrue(AppStore.isLogin());
        assertEquals("newreader", AppStore.getUserName());
        assertEquals("newreader@mail.example", AppStore.getEmail());

        // Opening the setting tab shows one visible fragment, whose user name field must show the
        // logged-in name.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.setting);
        assertEquals("newreader", ((TextView) shown(home).getView().findViewById(R.id.txt_user_name)).getText().toString());
    }
}
