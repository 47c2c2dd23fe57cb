/*
 * A list adapter whose null items stand for the loading row.
 */
package zenvelin.hamsane.com.baseapp.skeleton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class EndlessAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Changes made through the list that getItems returns skip the notifications the methods below
     * send.
     */
    protected List<T> items = new ArrayList<>();

    public abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract int getLoadingLayoutId();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type goes to the subclass; createLoadingViewHolder is not called from here,
        // so the subclass decides when to use it.
        return createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    public RecyclerView.ViewHolder createLoadingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // A loading layout id of 0 falls back to a bare ProgressBar; the empty anonymous subclass
        // is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(getLoadingLayoutId() != 0
                ? inflater.inflate(getLoadingLayoutId(), parent, false)
                : new ProgressBar(parent.getContext())) {
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public void addItems(List<T> newItems) {
        // With 5 items and 3 new ones, positions 5 to 7 are reported as inserted.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void setItems(List<T> newItems) {
        items.clear();
        addItems(newItems);
        // A full refresh after the insert so rows from the replaced list are rebound.
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The position must already exist, or set throws IndexOutOfBoundsException.
     */
    public void updateItem(int position, T item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        // Shifts later items down one place, then redraws the whole list.
        items.remove(position);
        notifyDataSetChanged();
    }
}
