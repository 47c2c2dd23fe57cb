/*
 * Supplies one swipeable page per image URL. getCount follows the list size, and getItem builds a
 * PictureFragment for one position. The list is held by reference, so it must not be null, and
 * changes to it affect later calls.
 */
package zenvelin.hamsane.com.zenvelin.views.main.adapter;

import zenvelin.hamsane.com.zenvelin.views.main.fragment.PictureFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ImagePagerAdpter extends FragmentPagerAdapter {

    private List<String> imageUrls;


    public ImagePagerAdpter(FragmentManager fm, List<String> imageUrls) {
        super(fm);
        this.imageUrls = imageUrls;
    }


    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its own URL plus the whole list and its index. For example, position 2 of
        // five URLs passes the third URL, all five URLs and 2.
        return PictureFragment.newInstance(imageUrls.get(position), this.imageUrls, position);
    }
}
