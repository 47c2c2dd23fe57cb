/*
 * Base fragment in the same order as BaseActivity: inflate, then bind, set up views and start
 * loading once the view exists, release and unbind when it goes. Loading, messages and fonts go
 * through the host activity, which must be a BaseActivity.
 */
package zenvelin.hamsane.com.baseapp.skeleton;

import zenvelin.hamsane.com.baseapp.services.FontServiceMethod;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected BaseActivity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void onStartLoading();

    protected abstract void releaseResources();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits for onViewCreated, when the inflated view exists.
        unbinder = ButterKnife.bind(this, view);
        initViews(savedInstanceState);
        // Loading starts after initViews, so views are ready for results.
        onStartLoading();
    }

    @Override
    public void onDestroyView() {
        // Released before unbind, so subclasses can still touch bound views.
        releaseResources();
        unbinder.unbind();
        super.onDestroyView();
    }

    public void showLoading() {
        activity.showLoading();
    }

    public void hideLoading() {
        activity.hideLoading();
    }

    public void showMessage(String message) {
        activity.showMessage(message);
    }

    /**
     * Restyles only this fragment's view; outside the view's lifetime getView() is null and
     * nothing is restyled.
     */
    protected void applyFont(FontServiceMethod.FontStyle fontStyle) {
        ((BaseApplication) activity.getApplication()).getFontService().applyFont(getView(), fontStyle);
    }
}
