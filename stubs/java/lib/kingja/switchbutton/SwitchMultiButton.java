/*
 * Stand-in for SwitchMultiButton (lib.kingja.switchbutton, served by no registry here): a row of
 * tabs named by the layout's switchTabs array, one of them selected; a tap selects a tab and tells
 * the listener.
 */
package lib.kingja.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs here are plain TextViews in a fixed blue-and-white scheme; the library's view draws its
 * tabs itself and reads colors, stroke and text size from layout attributes, which this stub
 * ignores.
 */
public class SwitchMultiButton extends LinearLayout {

    private static final int SELECTED = Color.rgb(30, 91, 140);

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);
        CharSequence[] tabs = typedArray.getTextArray(R.styleable.SwitchMultiButton_switchTabs);
        typedArray.recycle();
        for (int i = 0; tabs != null && i < tabs.length; i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(tabs[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                setSelectedTab(position);
                if (onSwitchListener != null)
                    onSwitchListener.onSwitch(position, tab.getText().toString());
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedTab(0);
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
        return this;
    }

    public SwitchMultiButton setSelectedTab(int selectedTab) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == selectedTab ? SELECTED : Color.WHITE);
            tab.setTextColor(i == selectedTab ? Color.WHITE : SELECTED);
        }
        return this;
    }
}
