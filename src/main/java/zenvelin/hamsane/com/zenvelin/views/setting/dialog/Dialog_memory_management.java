/*
 * Frees the memory and disk the image cache takes.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hamsane.zenvelin.R;

public class Dialog_memory_management extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The application context is used in the button's lambdas, which run as the dialog closes.
        Context context = getActivity().getApplicationContext();
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.clean_memory)
                .setMessage(R.string.clear_cache)
                .setPositiveButton(R.string.accept, (dialog, which) -> {
                    // Glide clears memory on the main thread and the disk cache off it, so the two
                    // clears are split across threads.
                    Glide.get(context).clearMemory();
                    new Thread(() -> Glide.get(context).clearDiskCache()).start();
                    // The toast shows at once, before the background disk clearing has finished.
                    Toast.makeText(context, R.string.success_operation, Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
