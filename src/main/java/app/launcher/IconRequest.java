package app.launcher;

/**
 * A requirement for the icon of one launcher activity.
 */
public class IconRequest extends Requirement {
    public final ComponentKey2 key;

    public IconRequest(ComponentKey2 key) {
        super(key);
        this.key = key;
    }
}
