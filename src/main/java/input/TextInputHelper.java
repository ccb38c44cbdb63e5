package input;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the soft keyboard from covering the text field: the window shrinks above the keyboard.
 */
public class TextInputHelper {

    public TextInputHelper(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
