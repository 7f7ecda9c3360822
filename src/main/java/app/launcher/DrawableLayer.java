package app.launcher;

/** One layer of a StateDrawable; keeps the animation progress it was last given. */
public class DrawableLayer {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
