/*
 * Declares the font-applying contract and its two style choices.
 */
package zenvelin.hamsane.com.baseapp.services;

import android.view.View;

public interface FontServiceMethod {

    enum FontStyle {
        Light, Bold
    }

    void applyFont(View view, FontStyle fontStyle);
}
