// Stands in for androidx.recyclerview's RecyclerView (served only as an AAR): the members called.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A view group of list rows. */
public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /** Tells this view a child is leaving, before it is removed. */
    public void dispatchChildDetached(View child) {
        onChildDetachedFromWindow(child);
    }

    /** Hook for a child about to leave; does nothing unless overridden. */
    public void onChildDetachedFromWindow(View child) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
