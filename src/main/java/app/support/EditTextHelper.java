package app.support;

import android.widget.EditText;

/** Helper bound to one EditText. */
public class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
