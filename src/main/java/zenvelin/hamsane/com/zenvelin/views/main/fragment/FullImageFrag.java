/*
 * Displays one image, given by URL, in a full-size ImageView. newInstance stores the URL in the
 * arguments under "EXT_FILE", and initViews reads it back and passes it to the Boom helper.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import zenvelin.hamsane.com.baseapp.skeleton.BaseFragment;
import zenvelin.hamsane.com.helper.Boom;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

public class FullImageFrag extends BaseFragment {

    @BindView(R.id.img_main)
    ImageView img_main;

    private String imageUrl;

    public static FullImageFrag newInstance(String url) {
        FullImageFrag fullImageFrag = new FullImageFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXT_FILE", url);
        fullImageFrag.setArguments(bundle);
        return fullImageFrag;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_full_image;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The URL was stored with putSerializable but is a String, so getString reads it back
        // under the same key.
        imageUrl = getArguments().getString("EXT_FILE");

        // A null URL skips loading entirely, so no request is made and no placeholder is set.
        if (imageUrl != null) {
            Boom boom = Boom.with(getContext());
            boom.loadUrl(imageUrl);
            // The Boom helper receives the URL, then the square placeholder, and into is called
            // last with the target view.
            boom.placeholder(R.drawable.default_image_square);
            boom.into(img_main);
        }


    }

    @Override
    protected void releaseResources() {

    }


}
