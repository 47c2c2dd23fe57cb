/*
 * Shows the about screen from the fragment_about layout with the light font applied. It loads
 * nothing and holds no resources, so its loading and release hooks are empty.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.fragment;

import zenvelin.hamsane.com.baseapp.services.FontServiceMethod;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

public class AboutFragment extends NavigationBaseFragment {

    @BindView(R.id.txt_about)
    TextView txt_about;

    /**
     * Takes no arguments, so every instance starts out the same.
     */
    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        applyFont(FontServiceMethod.FontStyle.Light);
    }

    @Override
    protected void releaseResources() {

    }
}
