/*
 * Holds the categories picked in a search form as rows that can be removed. Each row shows the
 * category name and a clear button. joinIds joins the picked ids into one comma-separated string.
 */
package zenvelin.hamsane.com.zenvelin.views.category.adapter;

import zenvelin.hamsane.com.model.Category;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hamsane.zenvelin.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategorySearch extends RecyclerView.Adapter<AdapterCategorySearch.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageButton clearButton;

        public ViewHolder(View v){
            super(v);
            title = v.findViewById(R.id.item);
            clearButton = v.findViewById(R.id.clear_item);
        }

    }

    List<Category> categories = new ArrayList<>();

    @Override
    public void onBindViewHolder(AdapterCategorySearch.ViewHolder holder, final int position) {
        // A null or empty name sets the text to null, so a recycled row does not keep the previous
        // category's name.
        if (!TextUtils.isEmpty(categories.get(position).getName()))
            holder.title.setText(categories.get(position).getName());
        else
            holder.title.setText(null);
        // position is fixed at bind time. It stays right only because addItem and removeItem call
        // notifyDataSetChanged, which rebinds all rows.
        holder.clearButton.setOnClickListener(view -> removeItem(position));

    }

    @Override
    public AdapterCategorySearch.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_itam_search, parent, false);

        return new ViewHolder(v);
    }

    public void removeItem(int position) {
        categories.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void addItem(Category obj) {
        categories.add(obj);
        notifyDataSetChanged();
    }

    /**
     * With an empty list it returns null; otherwise it joins the ids in list order, so ids 2, 5
     * and 7 give "2,5,7".
     */
    public String joinIds(){
        String joinedIds = null;
        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                if (i == 0)
                    joinedIds = categories.get(i).getId();
                else
                    joinedIds += "," + categories.get(i).getId();
            }
        }
        return joinedIds;
    }
}
