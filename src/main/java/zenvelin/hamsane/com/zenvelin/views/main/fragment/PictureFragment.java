/*
 * Shows one image loaded from a URL and, when tapped, opens FullImageActivity on the whole image
 * list at this page's position. newInstance packs the URL, the list and the position into the
 * fragment arguments. initViews unpacks them into fields and starts the load with Boom, and
 * onStartLoading attaches the tap handler. The handler reads images and position only when a tap
 * happens, so initViews must have filled them before then.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import zenvelin.hamsane.com.zenvelin.views.main.activity.FullImageActivity;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.helper.Boom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

import java.io.Serializable;
import java.util.List;

public class PictureFragment extends NavigationBaseFragment {

    @BindView(R.id.image)
    ImageView image;


    private String url;
    List<String> images;

    public PictureFragment() {
        // Required empty public constructor
    }

    /**
     * The list is cast to Serializable to go into the Bundle, so a List implementation that is not
     * Serializable throws ClassCastException here, while a null list passes through.
     */
    public static PictureFragment newInstance(String url, List<String> images, int position) {
        PictureFragment fragment = new PictureFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        // The keys "EXT_POSITION" and "IMAGE" are the same ones used as intent extras at 366, so
        // FullImageActivity receives these values under the names used here.
        args.putInt("EXT_POSITION", position);
        args.putSerializable("IMAGE", (Serializable) images);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onStartLoading() {
        // The full list and the position are passed on, so the opened activity can start at this
        // image, for example position 2 of a five-item list.
        image.setOnClickListener(v -> startActivity(new Intent(getContext(), FullImageActivity.class).putExtra("IMAGE", (Serializable) images).putExtra("EXT_POSITION", position)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture;
    }

    int position;

    @Override
    protected void initViews(Bundle savedInstance) {
        url = getArguments().getString("url");
        // If no position was stored, the default 0 is used, which points at the first image.
        position = getArguments().getInt("EXT_POSITION", 0);
        // This is an unchecked cast back to List<String>, and a null result is kept as null.
        images = (List<String>) getArguments().getSerializable("IMAGE");
        // A null or empty url skips loading entirely, so the ImageView keeps whatever the layout
        // gave it and no placeholder is set.
        if (!TextUtils.isEmpty(url)) {
            // Each Boom call configures one request in turn, and into(image) comes last, after the
            // source, placeholder and corners are set.
            Boom boom = Boom.with(activity);
            boom.loadUrl(url);
            boom.placeholder(R.drawable.placeholder);
            boom.roundedCorners(2, 2);
            boom.into(image);
        }

    }

    @Override
    protected void releaseResources() {

    }

}
