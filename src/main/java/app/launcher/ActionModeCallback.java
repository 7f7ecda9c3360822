/*
 * Callbacks that an action mode session drives: creation with a menu model, preparation of its
 * menu, item clicks, and final destruction.
 */
package app.launcher;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked(ActionModeSession mode, MenuItem item);

    boolean onCreateActionMode(ActionModeSession mode, MenuModel menu);

    void onDestroyActionMode(ActionModeSession mode);

    boolean onPrepareActionMode(ActionModeSession mode, Menu menu);
}
