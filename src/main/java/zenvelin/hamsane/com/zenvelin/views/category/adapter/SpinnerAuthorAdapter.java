/*
 * Feeds a spinner from a list of authors. It shows each display name in both the closed spinner
 * and its drop-down, and returns the typed Author for a position.
 */
package zenvelin.hamsane.com.zenvelin.views.category.adapter;

import zenvelin.hamsane.com.baseapp.models.Author;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hamsane.zenvelin.R;

import java.util.List;

public class SpinnerAuthorAdapter extends ArrayAdapter {
    private List<Author> authors;

    private Context context;

    public SpinnerAuthorAdapter(Context context, int layoutResID, List<Author> authors) {
        super(context, layoutResID, authors);
        this.authors = authors;
        this.context = context;
    }

    /**
     * Inflates a new row on every call and ignores convertView, so no view is reused. getView and
     * getDropDownView both use this one layout.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        convertView = layoutInflater.inflate(R.layout.item_spinner_simple, parent, false);

        TextView label = convertView.findViewById(R.id.txt);

        label.setText(authors.get(position).getDisplayName());

        return convertView;
    }

    /**
     * Reads from the list passed to the constructor and returns an Author instead of a plain
     * Object.
     */
    @Override
    public Author getItem(int position) {
        return authors.get(position);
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
