/*
 * Lets the user pick one of the app's fonts and applies it to the screen behind the dialog.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.dialog;

import zenvelin.hamsane.com.baseapp.services.FontServiceMethod;
import zenvelin.hamsane.com.baseapp.skeleton.BaseApplication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.hamsane.zenvelin.R;

public class Dialog_font_type extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The list follows the enum's declaration order, so the tapped index which maps straight
        // back to styles[which]: Light is 0 and Bold is 1.
        FontServiceMethod.FontStyle[] styles = FontServiceMethod.FontStyle.values();
        String[] names = new String[styles.length];
        for (int i = 0; i < styles.length; i++) {
            // Labels are the raw constant names, not string resources.
            names[i] = styles[i].name();
        }
        // The font is applied to the host activity's content view; this needs a BaseApplication
        // whose font service is set.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.font)
                .setItems(names, (dialog, which) -> ((BaseApplication) getActivity().getApplication()).getFontService()
                        .applyFont(getActivity().findViewById(android.R.id.content), styles[which]))
                .create();
    }
}
