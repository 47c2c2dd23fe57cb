/*
 * A ViewPagerAdapter that adds nothing; it only passes the fragment manager on.
 */
package zenvelin.hamsane.com.widget;

import zenvelin.hamsane.com.baseapp.skeleton.ViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

public class MyPagerAdapter extends ViewPagerAdapter {

    public MyPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
