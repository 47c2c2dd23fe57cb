/*
 * Sets one of the app's two fonts on every TextView in a view tree: the bold font for Bold, the
 * regular one otherwise.
 */
package zenvelin.hamsane.com.baseapp.services;

import zenvelin.hamsane.com.widget.DefaultTextView;
import zenvelin.hamsane.com.widget.DefaultTextViewBold;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontService implements FontServiceMethod {

    @Override
    public void applyFont(View view, FontStyle fontStyle) {
        if (view instanceof TextView) {
            Typeface typeface = fontStyle == FontStyle.Bold
                    ? DefaultTextViewBold.loadTypeface(view.getContext())
                    : DefaultTextView.loadTypeface(view.getContext());
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), fontStyle);
            }
        }
    }
}
