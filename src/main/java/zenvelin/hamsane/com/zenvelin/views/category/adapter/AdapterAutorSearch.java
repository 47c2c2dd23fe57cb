/*
 * Holds the authors picked in a search form as rows that can be removed. Each row shows the
 * display name and a clear button. joinIds joins the picked ids into one comma-separated string.
 */
package zenvelin.hamsane.com.zenvelin.views.category.adapter;

import zenvelin.hamsane.com.baseapp.models.Author;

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

public class AdapterAutorSearch extends  RecyclerView.Adapter<AdapterAutorSearch.ViewHolder>{

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageButton clearButton;

        public ViewHolder(View v){
            super(v);
            title = v.findViewById(R.id.item);
            clearButton = v.findViewById(R.id.clear_item);
        }

    }

    List<Author> authors = new ArrayList<>();

    @Override
    public void onBindViewHolder(AdapterAutorSearch.ViewHolder holder, final int position) {
        // An empty or missing name sets the text to null, so a recycled row does not keep the
        // previous author's name.
        if (!TextUtils.isEmpty(authors.get(position).getDisplayName()))
            holder.title.setText(authors.get(position).getDisplayName());
        else
            holder.title.setText(null);
        // The position is captured at bind time. It stays correct because every add or remove
        // calls notifyDataSetChanged, which rebinds each row.
        holder.clearButton.setOnClickListener(view -> removeItem(position));

    }

    @Override
    public AdapterAutorSearch.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_itam_search, parent, false);

        return new ViewHolder(v);
    }

    public void removeItem(int position) {
        authors.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return authors.size();
    }

    public void addItem(Author obj) {
        authors.add(obj);
        notifyDataSetChanged();
    }

    /**
     * With no authors it returns null, not an empty string; ids 4 and 9 give "4,9".
     */
    public String joinIds(){
        String joinedIds = null;
        if (authors != null && authors.size() > 0) {
            for (int i = 0; i < authors.size(); i++) {
                if (i == 0)
                    joinedIds = authors.get(i).getId();
                else
                    joinedIds += "," + authors.get(i).getId();
            }
        }
        return joinedIds;
    }
}
