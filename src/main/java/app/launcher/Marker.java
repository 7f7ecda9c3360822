/*
 * Empty interface with no methods that types implement only as a tag.
 */
package app.launcher;

public interface Marker {}
