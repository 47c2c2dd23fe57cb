/*
 * Base dialog fragment that inflates its subclass's layout, binds views, then runs view setup and
 * listener wiring in that order; bindings are dropped when the view is destroyed.
 */
package zenvelin.hamsane.com.baseapp.skeleton;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the framework adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        setListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super so the views are released with the dialog's view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
