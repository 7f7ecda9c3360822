/*
 * Declares an interface that adds no methods to DataSource.
 */
package app.launcher;

public interface UserDataSource extends DataSource {
}
