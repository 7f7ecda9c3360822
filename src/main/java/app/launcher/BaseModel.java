/*
 * Declares an empty abstract class that other types can only extend, with no state.
 */
package app.launcher;

public abstract class BaseModel
{
}
