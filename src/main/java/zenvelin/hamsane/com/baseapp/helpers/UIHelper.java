package zenvelin.hamsane.com.baseapp.helpers;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class UIHelper {

    /**
     * Every tab shows its label, not only the selected one.
     */
    public static void setupBottomNavigation(BottomNavigationView bottomNavigation) {
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /**
     * Hides the password when it is shown (visible true) and shows it otherwise, keeping the
     * cursor at the end; the button is selected while the password shows.
     */
    public static void togglePasswordVisibility(ImageButton button, EditText password, boolean visible) {
        password.setTransformationMethod(visible
                ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        password.setSelection(password.getText().length());
        button.setSelected(!visible);
    }
}
