/*
 * A contract to check and describe message types by their class.
 */
package app.launcher;

/** Describes message types. */
public interface MessageInfoFactory {
    boolean supportsMessageType(Class cls);

    MessageInfo getMessageInfo(Class cls);
}
