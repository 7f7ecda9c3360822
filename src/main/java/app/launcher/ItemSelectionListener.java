package app.launcher;

/** Is told which permissions (items) were granted. */
public interface ItemSelectionListener {
    void onPermissionsResult(Object results);
}
