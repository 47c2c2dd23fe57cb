/*
 * Shows a list of image addresses from the launching Intent as swipeable full-screen pages, with a
 * 1-based position counter, a back button and a download button. initViews builds one
 * FullImageFrag per entry, in list order, and opens the pager at the requested index.
 * onStartLoading wires the buttons and a page listener, which keep the counter and the download
 * target in step with the visible page.
 */
package zenvelin.hamsane.com.zenvelin.views.main.activity;

import zenvelin.hamsane.com.zenvelin.views.main.fragment.FullImageFrag;
import zenvelin.hamsane.com.baseapp.helpers.AppHelper;
import zenvelin.hamsane.com.baseapp.skeleton.BaseActivity;
import zenvelin.hamsane.com.widget.MyPagerAdapter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

import java.util.List;

public class FullImageActivity extends BaseActivity {

    @BindView(R.id.txt_position) TextView txt_position;
    @BindView(R.id.txt_size) TextView txt_size;
    @BindView(R.id.img_back) ImageView img_back;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.img_download) ImageView img_download;

    /**
     * Page i of the pager shows images.get(i), so the current item index picks the file to
     * download directly.
     */
    private List<String> images;
    private int startPosition;
    private MyPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_image;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The list arrives as a Serializable extra under "IMAGE". When it is null or empty, no
        // adapter is set and the counter labels keep their layout text. A missing "EXT_POSITION"
        // opens the first page.
        images = (List<String>) getIntent().getSerializableExtra("IMAGE");
        startPosition = getIntent().getIntExtra("EXT_POSITION", 0);
        if (images != null && images.size() > 0) {

            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
            for (int i = 0; i < images.size(); i++) {
                pagerAdapter
                        .addFragment(FullImageFrag.newInstance(images.get(i)),
                                "multimedium");
            }
            viewpager.setAdapter(pagerAdapter);
            viewpager.setCurrentItem(startPosition);
            // The counters are 1-based: with five images and startPosition 2, the labels read 3
            // and 5.
            txt_position.setText("" + (startPosition + 1));
            txt_size.setText("" + images.size());

        }
    }

    @Override
    protected void onStartLoading() {
        img_back.setOnClickListener(v -> onBackPressed());
        img_download.setOnClickListener(v -> {
            if (pagerAdapter != null)
                AppHelper.downloadFile(this, images.get(viewpager.getCurrentItem()));
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the position label changes, again adding one to the index, since the total
                // never changes after setup.
                if (viewpager != null) {
                    txt_position.setText("" + (position + 1));
                }
            }
        });
    }
}
