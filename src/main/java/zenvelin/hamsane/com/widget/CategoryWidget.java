/*
 * Compound view with a category image, a title and a check icon, inflated into this LinearLayout.
 * The constructor runs init, which finds the child views and applies the XML attributes through
 * the same chainable setters code can call later, all of which rely on those views. bind takes
 * image and check state from a Category, and taps on the image or the icon go to an optional
 * OnListener.
 */
package zenvelin.hamsane.com.widget;

import zenvelin.hamsane.com.communication.R;
import zenvelin.hamsane.com.helper.Boom;
import zenvelin.hamsane.com.model.Category;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CategoryWidget extends LinearLayout {

    ImageView imageView;
    ImageView checkView;
    TextView titleView;
    /**
     * Read at click time, so a listener set after construction still gets taps; while null, taps
     * are ignored.
     */
    OnListener listener;

    public CategoryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    /**
     * Each value is skipped when empty, keeping what is shown; the title is not taken from the
     * category.
     */
    public CategoryWidget bind(Category category) {

        if (!TextUtils.isEmpty(category.getImage()))
            setImageUrl(category.getImage());

        if (!TextUtils.isEmpty(category.getFollowing()))
            setCheckIcon(category.getFollowing());


        return this;

    }


    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom_widget, defStyleAttr, 0);

        try {

            View view = LinearLayout.inflate(context, R.layout.layout_custom_category, this);

            imageView = view.findViewById(R.id.img_main);
            checkView = view.findViewById(R.id.chk);
            titleView = view.findViewById(R.id.txt_title);

            // Defaults when an attribute is absent: no-suggestions input, max length 1000, one
            // line and one max line.
            setInputType(typedArray.getInt(R.styleable.custom_widget_android_inputType, InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
            setMaxLength(typedArray.getInt(R.styleable.custom_widget_android_maxLength, 1000));
            setLines(typedArray.getInt(R.styleable.custom_widget_android_lines, 1));
            setMaxLines(typedArray.getInt(R.styleable.custom_widget_android_maxLines, 1));

            // setHint writes the title text; the title attribute below replaces it when present,
            // since setText ignores null.
            setHint(typedArray.getString(R.styleable.custom_widget_hint));
            setText(typedArray.getString(R.styleable.custom_widget_title));

            // A dimension attribute comes back in pixels; the 15sp default is converted too, e.g.
            // to 30px when the scaled density is 2, and setTextSize applies pixels.
            setTextSize(typedArray.getDimension(R.styleable.custom_widget_hint_size,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics())));
            setCheckVisible(typedArray.getBoolean(R.styleable.custom_widget_editable, false));
            setChecked(typedArray.getBoolean(R.styleable.custom_widget_check, false));

            setImageUrl(typedArray.getString(R.styleable.custom_widget_url));

            // Without the attribute the layout's own gravity stays; the fallback below is never
            // reached since hasValue was true.
            if (typedArray.hasValue(R.styleable.custom_widget_android_gravity))
                setTitleGravity(typedArray.getInt(R.styleable.custom_widget_android_gravity, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

            checkView.setOnClickListener((view1) -> {
                if (listener != null) {
                    listener.onCheckClick();
                }
            });

            imageView.setOnClickListener((view1) -> {
                if (listener != null) {
                    listener.onImageClick();
                }
            });

        } finally {
            // In finally so the TypedArray is recycled even if inflation or a setter throws.
            typedArray.recycle();
        }
    }


    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public CategoryWidget setCheckVisible(boolean visible) {
        checkView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public CategoryWidget setCheckIcon(String checked) {
        // checked must not be null; "0" shows the empty box and any other value, such as "1", the
        // filled one.
        if(checked.equalsIgnoreCase("0")) {
            checkView.setImageResource(R.drawable.ic_check_box_outline);
        }
        else{
            checkView.setImageResource(R.drawable.ic_check_box_black_24dp);
        }

        return this;
    }

    public ImageView getImage() {
        return imageView;
    }

    public String getText() {
        return titleView.getText().toString();
    }

    public CategoryWidget setChecked(boolean checked) {
        checkView.setImageResource(checked ? R.drawable.ic_check_box_black_24dp : R.drawable.ic_check_box_outline);
        return this;
    }

    public CategoryWidget setHint(String hint) {
        titleView.setText(hint);
        return this;
    }

    public CategoryWidget setTextSize(float textSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return this;
    }

    public CategoryWidget setImageUrl(String url) {

        // A new Boom per call, so no options carry over from an earlier image.
        Boom.with(getContext())
                .loadUrl(url)
                .placeholder(R.drawable.default_image_square)
                .roundedCorners(2, 2)
                .into(imageView);
        return this;
    }

    public CategoryWidget setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
        return this;
    }

    public CategoryWidget setInputType(int inputType) {
        titleView.setInputType(inputType);
        return this;
    }

    public CategoryWidget setLines(int lines) {
        // Zero or negative values are ignored and keep the current setting, as in setMaxLines.
        if (lines > 0)
            titleView.setLines(lines);
        return this;
    }

    public CategoryWidget setMaxLength(int maxLength) {
        // Non-positive values are ignored; otherwise any filters already on the title are replaced
        // by this one length filter.
        if (maxLength > 0)
            titleView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public CategoryWidget setMaxLines(int maxLines) {
        if (maxLines > 0)
            titleView.setMaxLines(maxLines);
        return this;
    }

    public void setText(String text) {
        if (text != null)
            titleView.setText(text);
    }

    public interface OnListener {
        void onImageClick();

        void onCheckClick();
    }

}
