package app.launcher;

import android.widget.EditText;

/** Holds the edit text a helper works on. */
public final class Wrapper2 {
    public final EditText editText;

    public Wrapper2(EditText editText) {
        this.editText = editText;
    }
}
