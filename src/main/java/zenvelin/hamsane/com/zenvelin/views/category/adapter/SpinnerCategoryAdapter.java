/*
 * Feeds a spinner from a list of categories. It shows each name in both the closed spinner and its
 * drop-down, and returns the typed Category for a position.
 */
package zenvelin.hamsane.com.zenvelin.views.category.adapter;

import zenvelin.hamsane.com.model.Category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hamsane.zenvelin.R;

import java.util.List;

public class SpinnerCategoryAdapter extends ArrayAdapter {
    private List<Category> categories;

    private Context context;

    public SpinnerCategoryAdapter(Context context, int layoutResID, List<Category> categories) {
        super(context, layoutResID, categories);
        this.categories = categories;
        this.context = context;
    }

    /**
     * Inflates a fresh row on every call and ignores convertView, so no view is reused. getView
     * and getDropDownView both use this one layout.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        convertView = layoutInflater.inflate(R.layout.item_spinner_simple, parent, false);

        TextView label = convertView.findViewById(R.id.txt);

        label.setText(categories.get(position).getName());

        return convertView;
    }

    /**
     * Reads from the list passed to the constructor and returns a Category instead of a plain
     * Object.
     */
    @Override
    public Category getItem(int position) {
        return categories.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
