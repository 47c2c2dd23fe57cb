/*
 * Text view that on creation sends its XML text through FarsiUtil.convert, switches to a font from
 * the app assets and removes markup with cleanText; none of this runs in the layout editor
 * preview.
 */
package zenvelin.hamsane.com.widget;

import zenvelin.hamsane.com.baseapp.helpers.FarsiUtil;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class DefaultTextView extends AppCompatTextView {

    /**
     * Static, so the asset is read once per process and reused by every DefaultTextView.
     */
    private static Typeface typeface;

    public DefaultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public static Typeface loadTypeface(Context context) {
        if (typeface == null) {
            AssetManager assets = context.getAssets();
            typeface = Typeface.createFromAsset(assets, "font/a_jannattl_regular.ttf");
        }
        return typeface;
    }

    private void applyFont() {
        if (!isInEditMode()) {
            setText(FarsiUtil.convert(getText().toString()));
            Typeface typeface = loadTypeface(getContext());
            setTypeface(typeface);
            cleanText();
        }
    }


    public void cleanText() {
        setText((getText() + "")
                .replaceAll("<(.*?)\\>", " ")//Removes all items in brackets
                .replaceAll("<(.*?)\\\n", " ")//Removes an unclosed tag up to the line break
                .replaceFirst("(.*?)\\>", " ")//Removes text up to the first leftover closing bracket
                .replaceAll("&nbsp;", " ")
                .replaceAll("&amp;", "&")

        );
    }

    public void setHint(String hint) {
        super.setHint(FarsiUtil.convert(hint));
    }

    public void setText(String text) {
        // TextView.setText(CharSequence) is final, so this overload is reached only with a
        // String-typed argument, as applyFont and cleanText pass; it adds nothing over the super
        // call.
        super.setText(text);
    }

    public void setTextFromHtml(String text) {
        // Null or empty input leaves the current text; otherwise tags become spans instead of
        // being stripped as in cleanText.
        if (!TextUtils.isEmpty(text))
            super.setText(Html.fromHtml(FarsiUtil.convert(text)), TextView.BufferType.SPANNABLE);
    }
}
