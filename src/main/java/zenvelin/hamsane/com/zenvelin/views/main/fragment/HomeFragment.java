/*
 * Home screen that pages between three post lists in a ViewPager, with a tab strip and a
 * multi-button switch kept in step. setupViewPager registers one most-read list and two
 * ListPostFragment feeds, each given a fixed home-page category string and feed mode on.
 * onStartLoading links the switch and the pager both ways: choosing a switch tab moves the pager,
 * and a page change selects the matching switch tab.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import zenvelin.hamsane.com.baseapp.Enum.ListMoreType;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.baseapp.skeleton.ViewPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hamsane.zenvelin.R;

import lib.kingja.switchbutton.SwitchMultiButton;

public class HomeFragment extends NavigationBaseFragment {
    @BindView(R.id.toggleSwitch)
    SwitchMultiButton toggleSwitch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    ViewPagerAdapter pagerAdapter;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private void setupViewPager() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(ListPostMoreFragment.newInstance(ListMoreType.MOST_READ), getString(R.string.mostViewd));
        pagerAdapter.addFragment(ListPostFragment.newInstance(null, "52,8", true), getString(R.string.most_news));
        pagerAdapter.addFragment(ListPostFragment.newInstance(null, "2,58,41,53,42,45,48,55,,49,56,110,43,93,1,40,44,46,47,50,51,54,57,105,109,111", true), getString(R.string.lastnews));
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side alive, so with three pages none is destroyed while
        // swiping.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(4);

        // setupWithViewPager must run first so the tabs exist. Each tab then gets a TextView
        // inflated from tap_layout as its custom view, and the cast requires that layout's root to
        // be a TextView.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView child = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tap_layout, null);
            tabLayout.getTabAt(i).setCustomView(child);
        }

    }

    @Override
    protected void onStartLoading() {
        // Switch positions and pager positions are used as the same index, so the switch's tabs
        // must follow the pager's page order.
        toggleSwitch.setOnSwitchListener((position, tabText) -> viewPager.setCurrentItem(position));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                toggleSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toggleSwitch.setSelectedTab(2);

        // The pages are built only when the pager is still at its first position.
        if (viewPager == null || viewPager.getCurrentItem() == 0) {
            setupViewPager();
        }
    }

    @Override
    protected void releaseResources() {

    }


}
