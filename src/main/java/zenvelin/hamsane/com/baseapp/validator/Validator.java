/*
 * Matches an email string against Android's built-in address pattern; null throws.
 */
package zenvelin.hamsane.com.baseapp.validator;

import android.util.Patterns;

public class Validator {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
