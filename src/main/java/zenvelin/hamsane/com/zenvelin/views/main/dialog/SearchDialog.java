/*
 * Search filter dialog: the user types a title, picks categories and authors from two spinners
 * filled by ContentStore and AuthorStore, and adds each pick to a RecyclerView list with the plus
 * buttons. The two list adapters are created in initViews and shared with the click handlers from
 * setListeners, so initViews must have run before any click. Accept hands the title and the
 * joinIds strings of both lists to the OnFilter listener, then closes the dialog.
 */
package zenvelin.hamsane.com.zenvelin.views.main.dialog;

import zenvelin.hamsane.com.zenvelin.views.category.adapter.AdapterAutorSearch;
import zenvelin.hamsane.com.zenvelin.views.category.adapter.AdapterCategorySearch;
import zenvelin.hamsane.com.zenvelin.views.category.adapter.SpinnerAuthorAdapter;
import zenvelin.hamsane.com.zenvelin.views.category.adapter.SpinnerCategoryAdapter;
import zenvelin.hamsane.com.baseapp.dataProvider.AuthorStore;
import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.models.Author;
import zenvelin.hamsane.com.baseapp.skeleton.BaseDialogFragment;
import zenvelin.hamsane.com.communication.NetworkListener;
import zenvelin.hamsane.com.model.Category;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

import java.util.List;

/**
 * Silences Android lint's fragment check, which objects to the constructor that takes a listener.
 */
@SuppressLint("ValidFragment")
public class SearchDialog extends BaseDialogFragment {

    @BindView(R.id.etx_title)
    AppCompatEditText etx_title;
    @BindView(R.id.ib_add_category)
    AppCompatImageView ib_add_category;
    @BindView(R.id.spinner_category)
    AppCompatSpinner spinner_category;
    @BindView(R.id.rcv_category)
    RecyclerView rcv_category;
    @BindView(R.id.ib_add_author)
    AppCompatImageView ib_add_author;
    @BindView(R.id.spinner_author)
    AppCompatSpinner spinner_author;
    @BindView(R.id.rcv_author)
    RecyclerView rcv_author;
    @BindView(R.id.txt_accept)
    TextView txt_accept;
    private AdapterCategorySearch categoryAdapter;
    private AdapterAutorSearch authorAdapter;

    /**
     * The system recreates the fragment through this constructor, leaving filterListener null.
     */
    public SearchDialog() {
    }

    public SearchDialog(OnFilter listener) {
        this.filterListener = listener;
    }

    /**
     * Receives the filter on accept; set by the one-argument constructor, or directly by callers
     * since it is public.
     */
    public OnFilter filterListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the system recreates the dialog without the screen it reports to, so it closes
        if (filterListener == null)
            dismiss();
    }

    /**
     * Failures and timeouts are ignored, and isResponseOk and responseCode are not checked: only a
     * non-null, non-empty list replaces the author spinner's adapter.
     */
    private void loadAuthors() {
        AuthorStore.getAuthors(new NetworkListener<List<Author>>() {
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<Author> data) {
                // With a null or empty list the spinner keeps whatever adapter it had, initially
                // none, so getSelectedItem returns null and the add-author button does nothing.
                if (data != null && data.size() > 0) {
                    spinner_author.setAdapter(new SpinnerAuthorAdapter(getContext(), R.layout.item_spinner_simple, data));
                }
            }
        });
    }

    /**
     * Mirrors loadAuthors for the category spinner, with the same silent handling of errors,
     * timeouts and empty lists.
     */
    private void loadCategories() {
        ContentStore.getCategories(new NetworkListener<List<Category>>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onTimeout() {

            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<Category> data) {
                if (data != null && data.size() > 0) {
                    spinner_category.setAdapter(new SpinnerCategoryAdapter(getContext(), R.layout.item_spinner_simple, data));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_search;
    }

    @Override
    protected void initViews() {
        // Each list gets its own vertical LinearLayoutManager and adapter before the spinner loads
        // start.
        categoryAdapter = new AdapterCategorySearch();
        rcv_category.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_category.setAdapter(categoryAdapter);
        authorAdapter = new AdapterAutorSearch();
        rcv_author.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_author.setAdapter(authorAdapter);
        loadAuthors();
        loadCategories();
    }

    @Override
    protected void setListeners() {
        ib_add_category.setOnClickListener(v -> {
            // The null check covers a spinner that has no adapter or no items yet; otherwise the
            // selected item is cast to the spinner's model type.
            if (spinner_category.getSelectedItem() != null)
                categoryAdapter.addItem((Category) spinner_category.getSelectedItem());
        });
        ib_add_author.setOnClickListener(v -> {
            if (spinner_author.getSelectedItem() != null)
                authorAdapter.addItem((Author) spinner_author.getSelectedItem());
        });
        txt_accept.setOnClickListener(v->{
            // The title goes untrimmed; categories and authors are whatever joinIds builds from
            // the items added so far, and dismiss follows the callback.
            filterListener.onFilter(etx_title.getText().toString(),categoryAdapter.joinIds(),authorAdapter.joinIds());
            dismiss();
        });
    }
    public interface OnFilter{
        void onFilter(String title,String categories,String authors);
    }
}
