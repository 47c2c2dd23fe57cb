/*
 * Drives the settings screen. It mirrors preferences and login state from AppStore into the views
 * and writes the user's toggles straight back. refreshUserInfo copies AppStore into the views; it
 * runs in initViews, on every resume and after logout. Rows open dialogs or other fragments, the
 * update row compares the installed version with the server's latest, and the crash row opens an
 * email chooser. A picked avatar is shown at once and held as Base64 until the edit text uploads
 * it.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.fragment;

import zenvelin.hamsane.com.zenvelin.views.category.fragment.FragmentCategory;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.LoginDialog;
import zenvelin.hamsane.com.zenvelin.views.setting.dialog.CrashRportDialog;
import zenvelin.hamsane.com.zenvelin.views.setting.dialog.DialogFontSize;
import zenvelin.hamsane.com.zenvelin.views.setting.dialog.Dialog_font_type;
import zenvelin.hamsane.com.zenvelin.views.setting.dialog.Dialog_memory_management;
import zenvelin.hamsane.com.zenvelin.widgets.ZenvelinSettingHome;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.dataProvider.AuthenticatorStore;
import zenvelin.hamsane.com.baseapp.helpers.AppHelper;
import zenvelin.hamsane.com.baseapp.models.LastVersionRes;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.services.FontServiceMethod;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.communication.NetworkListener;
import zenvelin.hamsane.com.helper.Boom;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.hamsane.zenvelin.R;
import com.mahfa.dnswitch.DayNightSwitch;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class SettingFragment extends NavigationBaseFragment {


    @BindView(R.id.ash_font_size)
    ZenvelinSettingHome ash_font_size;
    @BindView(R.id.ash_font)
    ZenvelinSettingHome ash_font;
    @BindView(R.id.ash_clean_memory)
    ZenvelinSettingHome ash_clean_memory;
    /**
     * Serves as both login and logout. refreshUserInfo sets its title from the login state, and a
     * click either clears AppStore or opens LoginDialog.
     */
    @BindView(R.id.ash_login)
    ZenvelinSettingHome ash_login;
    @BindView(R.id.ash_favorite)
    ZenvelinSettingHome ash_favorite;
    @BindView(R.id.sh_faq)
    ZenvelinSettingHome sh_faq;
    @BindView(R.id.ash_update)
    ZenvelinSettingHome ash_update;
    @BindView(R.id.ash_crash_report)
    ZenvelinSettingHome ash_crash_report;
    @BindView(R.id.day_night_switch)
    DayNightSwitch day_night_switch;
    @BindView(R.id.layout_top)
    RelativeLayout layout_top;
    @BindView(R.id.txt_user_name)
    TextView txt_user_name;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.layout_avatar)
    RelativeLayout layout_avatar;
    @BindView(R.id.txt_edit)
    TextView txt_edit;
    @BindView(R.id.swc_notif)
    SwitchCompat swc_notif;
    /**
     * Base64 of the last picked avatar, or null when no upload is pending. txt_edit uploads it,
     * and updateProfile resets it once the server answers.
     */
    private String encodedAvatar = null;

    /**
     * Shows the first message when the installed version is equal to or newer than the latest
     * version, and the second when it is older. If the version name cannot be read,
     * current_version stays null and the failure text is shown.
     */
    private void showVersionStatus(LastVersionRes versionRes) {
        String last_version = versionRes.getLatestVersion();
        String current_version = null;

        try {
            current_version = AppHelper.getAppVersion(activity);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (current_version != null)
            showMessage(compareVersions(current_version, last_version) >= 0 ? "كنت تستخدم النسخة الأخيرة" : "يرجى تنزيل الإصدار الجديد من متجر التطبيقات");
        else
            showMessage(getString(R.string.faild_operation));

    }

    // Compares dotted version names part by part, each by its leading digits, so 1.10 is newer
    // than 1.9 and 1.0.1 newer than 1.0.
    private static int compareVersions(String first, String second) {
        // Example: "1.10" against "1.9" splits into [1,10] and [1,9]. Part 0 ties; part 1 gives 10
        // against 9, so the result is positive. Because the loop runs to the longer array, "1.0"
        // and "1.0.0" compare equal.
        String[] a = first.split("\\."), b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Long.compare(versionPart(a, i), versionPart(b, i));
            if (diff != 0)
                return diff;
        }
        return 0;
    }

    // A missing part counts as 0, as does one without leading digits.
    private static long versionPart(String[] parts, int i) {
        // The regex drops everything from the first non-digit on, and the leading "0" keeps
        // parseLong from getting an empty string. So "2b" becomes "02", which is 2, and "rc1"
        // becomes "0". A digit run too long for a long makes parseLong throw.
        return i < parts.length ? Long.parseLong("0" + parts[i].replaceAll("\\D.*", "")) : 0;
    }

    /**
     * Shows the loading indicator and asks AuthenticatorStore for the latest version; every
     * callback hides the indicator again. An error ends silently and a timeout shows the time-out
     * text.
     */
    private void checkForUpdate() {
        showLoading();
        AuthenticatorStore.getLastVersion(new NetworkListener<LastVersionRes>() {
            @Override
            public void onError(Throwable ex) {
                hideLoading();
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.time_out));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, LastVersionRes response) {
                hideLoading();
                if (response != null && !TextUtils.isEmpty(response.getLatestVersion())) {
                    showVersionStatus(response);
                } else {
                    showMessage(getString(R.string.faild_operation));
                }
            }
        });
    }


    /**
     * Builds a plain-text send intent with a fixed recipient, a "crash report" subject and the
     * user's text as the body, then lets the user choose the app.
     */
    private void sendCrashReport(String report) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"reports@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "crash report");
        emailIntent.putExtra(Intent.EXTRA_TEXT, report);

        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * Uploads the Base64 avatar while the loading indicator is shown. An error or a timeout leaves
     * encodedAvatar in place, so tapping the edit text again retries the same image.
     */
    private void updateProfile(String avatar) {
        showLoading();
        AuthenticatorStore.updateProfile(avatar, new NetworkListener<ArrayList<BaseResponse>>() {
            @Override
            public void onError(Throwable ex) {
                hideLoading();
            }

            @Override
            public void onTimeout() {
                hideLoading();
                showMessage(getString(R.string.time_out));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, ArrayList<BaseResponse> response) {
                hideLoading();
                // Any answer, success or not, clears the shown image and drops the pending Base64,
                // so the next refreshUserInfo loads the server avatar.
                Boom.with(activity).clear(profile_image);
                encodedAvatar = null;

                // Success means a non-empty list whose first item has status "1". Any other shape,
                // including null, reports failure.
                if (response != null && response.size() > 0 && "1".equalsIgnoreCase(response.get(0).getStatus()))
                    showMessage(getString(R.string.success_operation));
                else
                    showMessage(getString(R.string.faild_operation));
            }
        });
    }

    /**
     * Copies night mode, notification mode and login data into the views. When logged in, the top
     * block shows the name and email and the row reads logout. When logged out, the block is
     * hidden and the row reads login.
     */
    private void refreshUserInfo() {
        day_night_switch.setIsNight(AppStore.isNightMode());
        swc_notif.setChecked(AppStore.isNotifMode());

        if (AppStore.isLogin()) {
            layout_top.setVisibility(View.VISIBLE);
            ash_login.setTitle(getString(R.string.logout));
            txt_user_name.setText(AppStore.getUserName());
            txt_email.setText(AppStore.getEmail());
            AppHelper.md5Hash(AppStore.getUserName());

            // Load the server avatar only when no new image has been picked
            if (TextUtils.isEmpty(encodedAvatar)) {
                Boom boom = Boom.with(activity);
                boom.loadUrl("https://media.example/avatar/" + AppHelper.md5Hash(AppStore.getUserName()));
                boom.placeholder(R.drawable.default_image_square);
                boom.roundedCorners(2, 2);
                boom.into(profile_image);
            }

        } else {
            layout_top.setVisibility(View.GONE);
            ash_login.setTitle(getString(R.string.login));
        }
    }

    /**
     * Attaches every click and change listener. Each toggle writes its new value straight into
     * AppStore, with no confirm step.
     */
    @Override
    protected void onStartLoading() {

        swc_notif.setOnCheckedChangeListener((CompoundButton view, boolean isChecked) -> AppStore.setNotifMode(isChecked));

        // Opens EasyImage's chooser with gallery. The 100 comes back as the type argument, and the
        // picked file arrives through onActivityResult.
        layout_avatar.setOnClickListener(v -> EasyImage.openChooserWithGallery(this, "", 100));

        day_night_switch.setListener(isNight -> AppStore.setNightMode(isNight));

        ash_favorite.setOnClickListener(view -> {

            // activity is cast to HomeActivity, so this row works only inside that activity. Users
            // who are logged out get LoginDialog instead.
            if (AppStore.isLogin())
                ((HomeActivity) activity).showFragment(FragmentCategory.newInstance(true));
            else {
                LoginDialog loginDialog = new LoginDialog();
                loginDialog.show(getFragmentManager(), "Login");
            }
        });

        sh_faq.setOnClickListener(view -> ((HomeActivity) activity).showFragment(AboutFragment.newInstance()));

        ash_font_size.setOnClickListener(view -> {
            DialogFontSize dialogFontSize = new DialogFontSize();
            dialogFontSize.show(getFragmentManager(), "dialog_font_size");

        });

        ash_font.setOnClickListener(view -> {
            Dialog_font_type dialog_font_type = new Dialog_font_type();
            dialog_font_type.show(getActivity().getFragmentManager(), "dialog_font_type");
        });

        ash_clean_memory.setOnClickListener(view -> {
            Dialog_memory_management dialog_memory_management = new Dialog_memory_management();
            dialog_memory_management.show(getActivity().getFragmentManager(), "dialog_memory");
        });

        ash_update.setOnClickListener(view -> checkForUpdate());

        // The lambda is the dialog's OnComment listener, so the non-empty text typed there goes
        // straight into sendCrashReport.
        ash_crash_report.setOnClickListener(view -> new CrashRportDialog(comment -> sendCrashReport(comment)).show(getFragmentManager(), "Crash Report"));

        ash_login.setOnClickListener(view -> {
            // Logout calls AppStore.clear and then refreshUserInfo right away, so the views switch
            // to the logged-out state without leaving the screen.
            if (AppStore.isLogin()) {
                AppStore.clear();
                refreshUserInfo();
            } else {
                LoginDialog loginDialog = new LoginDialog();
                loginDialog.show(getFragmentManager(), "Login");
            }
        });

        txt_edit.setOnClickListener(view -> {
            if (encodedAvatar != null)
                updateProfile(encodedAvatar);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        applyFont(FontServiceMethod.FontStyle.Light);
        refreshUserInfo();
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                Boom.with(activity).clear(profile_image);
                Boom boom = Boom.with(activity);
                // Only the first picked file is used, both for display and for the Base64 kept in
                // encodedAvatar, which marks the image as waiting to be uploaded.
                boom.load(imageFiles.get(0));
                boom.placeholder(R.drawable.default_image_square);
                boom.roundedCorners(2, 2);
                boom.into(profile_image);
                encodedAvatar = AppHelper.encodeFileToBase64(imageFiles.get(0));
            }
        });
    }

    @Override
    public void onResume() {
        // Re-reads AppStore on every resume, so login or preference changes made elsewhere show up
        // when the user returns.
        super.onResume();
        refreshUserInfo();
    }
}
