/*
 * Adds to BaseFragment a callback type for asking to show another fragment.
 */
package zenvelin.hamsane.com.baseapp.skeleton;

import androidx.fragment.app.Fragment;

public abstract class NavigationBaseFragment extends BaseFragment {

    public interface FragmentNavigation {
        void showFragment(Fragment fragment);
    }
}
