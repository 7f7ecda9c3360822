package app.launcher;

import java.util.Collection;

/**
 * Requirements a host asks HSI results for, in a loader scope.
 */
public abstract class RequestCollectionBase {
    public final HsiHost host;
    public final LoaderScope scope;

    public RequestCollectionBase(HsiHost host, LoaderScope scope) {
        this.host = host;
        this.scope = scope;
    }

    public abstract Collection getItems();

    public abstract HsiResult requestHsi(Requirement requirement);
}
