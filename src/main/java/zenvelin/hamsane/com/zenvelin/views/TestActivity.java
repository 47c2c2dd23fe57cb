/*
 * A plain class, not an Activity, holding three image views and a CategoryWidget.
 */
package zenvelin.hamsane.com.zenvelin.views;

import zenvelin.hamsane.com.widget.CategoryWidget;

import android.widget.ImageView;

public class TestActivity {
    ImageView img_1;
    ImageView img_2;
    ImageView img_3;
    CategoryWidget img_4;
}
