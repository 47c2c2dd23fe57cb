/*
 * Binds TestActivity's four view fields from the inflated layout and clears them again. The
 * constructor looks up each ID and checks its type, failing if a view is absent. unbind nulls
 * target first, so a second call throws.
 */
package zenvelin.hamsane.com.zenvelin.views;

import zenvelin.hamsane.com.widget.CategoryWidget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
        target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
        target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
        // img_4 is bound as a CategoryWidget, not an ImageView, so the layout element must be of
        // that type.
        target.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", CategoryWidget.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_1 = null;
        target.img_2 = null;
        target.img_3 = null;
        target.img_4 = null;
    }
}
