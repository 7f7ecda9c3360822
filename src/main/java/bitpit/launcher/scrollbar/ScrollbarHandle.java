package bitpit.launcher.scrollbar;

import android.content.Context;
import android.view.View;

/** The draggable handle of a fast scrollbar; it fades in and out through setAlpha. */
public class ScrollbarHandle extends View {
    public ScrollbarHandle(Context context) {
        super(context);
    }
}
