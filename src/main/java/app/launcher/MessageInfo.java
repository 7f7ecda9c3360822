package app.launcher;

/** Describes the fields of a message type. */
public class MessageInfo {
}
