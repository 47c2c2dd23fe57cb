/*
 * Builds a Material Snackbar whose built-in message and action are hidden, with an inflated custom
 * layout carrying the message instead. create wires it all and returns the wrapper that show and
 * dismiss forward to.
 */
package zenvelin.hamsane.com.baseapp.widget.snakbar;

import zenvelin.hamsane.com.baseapp.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public class CustomSnackBar {

    private Snackbar snackbar;
    private TextView messageView;

    public static CustomSnackBar create(View view, LayoutInflater layoutInflater, String message, boolean isError) {

        final CustomSnackBar bar = new CustomSnackBar();

        // Error bars stay until dismissed; other messages use the long timeout.
        Snackbar snackbar = Snackbar.make(view, message, isError ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();

        TextView textView = layout.findViewById(R.id.snackbar_text);
        Button buttonView = layout.findViewById(R.id.snackbar_action);

        // INVISIBLE hides the built-in text and button but leaves them in the layout.
        textView.setVisibility(View.INVISIBLE);
        buttonView.setVisibility(View.INVISIBLE);

        View snackView =
                layoutInflater.inflate(R.layout.custom_snackbar, null);

        bar.messageView =
                snackView.findViewById(R.id.message);

        if (!TextUtils.isEmpty(message)) {
            bar.messageView.setText(message);
        }

        // Index 0 places the custom view ahead of the hidden built-in children.
        layout.addView(snackView, 0);

        bar.snackbar = snackbar;
        return bar;
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }


}
