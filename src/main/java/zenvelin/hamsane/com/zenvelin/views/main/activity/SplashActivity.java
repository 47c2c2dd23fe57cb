/*
 * Shows a splash screen with a shimmer effect and the app version, then after five seconds opens
 * HomeActivity and closes itself. All the work happens in initViews; onStartLoading has nothing to
 * do.
 */
package zenvelin.hamsane.com.zenvelin.views.main.activity;

import zenvelin.hamsane.com.zenvelin.widgets.shimmer.ShimmerFrameLayout;
import zenvelin.hamsane.com.baseapp.helpers.AppHelper;
import zenvelin.hamsane.com.baseapp.skeleton.BaseActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.txt_version) TextView txt_version;
    @BindView(R.id.layout_parent) RelativeLayout layout_parent;
    @BindView(R.id.shimmer_view_container) ShimmerFrameLayout shimmer_view_container;
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void releaseResources() {
        // a splash left before its five seconds opens nothing
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        shimmer_view_container.setAutoStart(true);
        shimmer_view_container.setDuration(2000);
        try {
            // If the package lookup throws NameNotFoundException, the stack trace is printed and
            // the label keeps its layout text. The timer below still runs.
            txt_version.setText(" نسخه " + AppHelper.getAppVersion(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // postDelayed waits 5000 milliseconds. Calling finish() right after startActivity removes
        // the splash, so pressing back on the home screen does not return to it. releaseResources
        // drops the timer when the splash is destroyed first.
        handler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            finish();
        }, 5000);
    }

    @Override
    protected void onStartLoading() {

    }
}
