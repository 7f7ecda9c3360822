package app.launcher;

/**
 * A requirement for the icon of one launcher activity.
 */
public class IconRequest extends Requirement {
    public final ComponentKey key;

    public IconRequest(ComponentKey key) {
        super(key);
        this.key = key;
    }
}
