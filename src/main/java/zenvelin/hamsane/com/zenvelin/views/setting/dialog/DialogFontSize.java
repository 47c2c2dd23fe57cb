/*
 * Lets the user pick one of three text sizes stored in AppStore. When the dialog opens, the radio
 * button for the stored size is checked. Submit writes the checked choice back and closes; cancel
 * closes without writing. The medium button stands for TextSizeType.NORMAL in both directions.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.dialog;

import zenvelin.hamsane.com.baseapp.Enum.TextSizeType;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.skeleton.BaseDialogFragment;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

public class DialogFontSize extends BaseDialogFragment {

    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.rdb_small)
    RadioButton rdb_small;
    @BindView(R.id.rdb_medium)
    RadioButton rdb_medium;
    @BindView(R.id.rdb_large)
    RadioButton rdb_large;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_font_size;
    }

    @Override
    protected void initViews() {
        // A stored value that matches none of these three cases leaves every button unchecked.
        switch (AppStore.getTextSize()) {
            case NORMAL:
                rdb_medium.setChecked(true);
                break;
            case SMALL:
                rdb_small.setChecked(true);
                break;
            case LARGE:
                rdb_large.setChecked(true);
                break;
        }
    }

    @Override
    protected void setListeners() {

        txt_cancel.setOnClickListener(view -> dismiss());

        txt_submit.setOnClickListener(view -> {

            // The buttons are tested in the order small, medium, large, and the first checked one
            // is saved. If none is checked, nothing is saved, but the dialog still closes.
            if (rdb_small.isChecked()) {
                AppStore.setTextSize(TextSizeType.SMALL);
            } else if (rdb_medium.isChecked()) {
                AppStore.setTextSize(TextSizeType.NORMAL);
            } else if (rdb_large.isChecked()) {
                AppStore.setTextSize(TextSizeType.LARGE);
            }

            dismiss();
        });
    }
}
