/*
 * One row of the settings tab: an icon and a title from the layout's attributes.
 */
package zenvelin.hamsane.com.zenvelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hamsane.zenvelin.R;

public class ZenvelinSettingHome extends LinearLayout {

    /**
     * Kept so setTitle can replace the title from the attributes later.
     */
    private final TextView titleView;

    public ZenvelinSettingHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels for the screen's density, for example 36 px at density 3.0; used for side
        // padding and, doubled, for the icon's square.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        // A missing icon or title attribute gives null, which shows no image or empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZenvelinSettingHome);
        try {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(typedArray.getDrawable(R.styleable.ZenvelinSettingHome_icon));
            // Tints the icon with the primary color, whatever colors the drawable has.
            iconView.setColorFilter(getResources().getColor(R.color.colorPrimary));
            titleView = new TextView(context);
            titleView.setText(typedArray.getString(R.styleable.ZenvelinSettingHome_title));
            titleView.setTextColor(getResources().getColor(R.color.bold_text_color));
            titleView.setPadding(padding, 0, padding, 0);
            // The icon is a fixed 24dp square, twice the padding.
            addView(iconView, new LayoutParams(padding * 2, padding * 2));
            // Width 0 with weight 1 lets the title fill the row's remaining width.
            addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        } finally {
            // In finally, so the TypedArray is recycled even if a lookup throws.
            typedArray.recycle();
        }
        // Clickable so the row takes touches and shows its pressed state.
        setClickable(true);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
