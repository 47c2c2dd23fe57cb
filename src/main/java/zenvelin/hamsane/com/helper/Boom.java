/*
 * Fluent wrapper over Glide: with sets up the request manager and an empty option set, load or
 * loadUrl chooses the source, the option methods add to that set, and into applies it and starts
 * the load. into uses the builder that load or loadUrl stores, so one of them has to come first.
 */
package zenvelin.hamsane.com.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Boom {

    private RequestManager requestManager;
    private RequestOptions requestOptions;
    private RequestBuilder requestBuilder;

    public static Boom with(Context context) {
        Boom boom = new Boom();
        boom.requestManager = Glide.with(context);
        boom.requestOptions = new RequestOptions();
        return boom;
    }

    public Boom dontTransform() {
        requestOptions.dontTransform();
        return this;
    }

    /**
     * Needs no source; it cancels and clears whatever Glide request the view holds.
     */
    public void clear(View view) {
        requestManager.clear(view);
    }

    public void into(ImageView imageView) {
        // Animation is turned off on every load, whatever was set before.
        requestOptions.dontAnimate();
        requestBuilder.apply(requestOptions).into(imageView);
    }

    public Boom load(File file) {
        requestBuilder = requestManager.load(file);
        return this;
    }

    public Boom loadUrl(String url) {
        requestBuilder = requestManager.load(url);
        return this;
    }

    public Boom placeholder(int placeholderResId) {
        requestOptions.placeholder(placeholderResId);
        return this;
    }

    public Boom roundedCorners(int round, int margin) {
        requestOptions.transform(new RoundedCornersTransformation(round, margin));
        return this;
    }

}
