/*
 * Base activity that fixes the screen's start-up order: layout, view binding, subclass setup, then
 * loading; tear-down releases subclass resources before unbinding. It also adds one centered
 * spinner over the content view on first use, shows snackbar messages, and restyles the content
 * tree through the application's font service.
 */
package zenvelin.hamsane.com.baseapp.skeleton;

import zenvelin.hamsane.com.baseapp.services.FontServiceMethod;
import zenvelin.hamsane.com.baseapp.widget.snakbar.CustomSnackBar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private ProgressBar loading;

    protected abstract int getLayoutId();

    protected abstract void releaseResources();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void onStartLoading();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife finds no views.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
        // Loading starts only after initViews, so subclasses can rely on their views being ready.
        onStartLoading();
    }

    @Override
    protected void onDestroy() {
        // Released before unbind, so subclasses still see their bound views here.
        releaseResources();
        unbinder.unbind();
        super.onDestroy();
    }

    public void showLoading() {
        // Created once and reused; later calls only make it visible again.
        if (loading == null) {
            loading = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loading,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // Before the first showLoading there is no spinner, and this does nothing.
        if (loading != null)
            loading.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        CustomSnackBar.create(findViewById(android.R.id.content), getLayoutInflater(), message, false).show();
    }

    /**
     * Needs the application to be a BaseApplication whose font service has been set.
     */
    protected void setFontStyle(FontServiceMethod.FontStyle fontStyle) {
        ((BaseApplication) getApplication()).getFontService().applyFont(findViewById(android.R.id.content), fontStyle);
    }
}
