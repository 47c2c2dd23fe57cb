/*
 * Holds one category row's views, which are a title, an image, a card container and a choice mark,
 * and binds them from the row layout when the holder is built.
 */
package zenvelin.hamsane.com.zenvelin.views.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hamsane.zenvelin.R;

class AdapterCategory$ADVViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.layout_parent)
    CardView layout_parent;
    @BindView(R.id.chk_choose)
    ImageView chk_choose;

    protected AdapterCategory$ADVViewHolder(View itemView) {
        super(itemView);
        // Binding here fills the four fields before any bind step reads them.
        ButterKnife.bind(this, itemView);
    }
}
