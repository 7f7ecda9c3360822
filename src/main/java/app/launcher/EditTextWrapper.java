package app.launcher;

import android.widget.EditText;

/** Holds the edit text a helper works on. */
public final class EditTextWrapper {
    public final EditText editText;

    public EditTextWrapper(EditText editText) {
        this.editText = editText;
    }
}
