/*
 * Gets notified when a view is attached, detached or refreshed.
 */
package app.launcher;

import android.view.View;

public interface ViewListener {
    void onViewAttached(View view);

    void onViewDetached();

    void onViewRefreshed();
}
