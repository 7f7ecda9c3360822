package app.launcher;

import android.text.style.ClickableSpan;
import android.view.View;

/** A link span that runs its action when clicked. */
public final class ClickableSpanImpl extends ClickableSpan {
    public final ActionIntent action;

    public ClickableSpanImpl(ActionIntent action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.run();
    }
}
