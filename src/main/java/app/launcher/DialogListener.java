package app.launcher;

/**
 * A three-argument listener: the host, the view and the value it reports.
 */
public interface DialogListener {
    Object invoke(Object host, Object view, Object value);
}
