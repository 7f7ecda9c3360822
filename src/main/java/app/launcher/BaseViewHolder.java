package app.launcher;

import android.view.View;

/** Holds one list row's view. */
public abstract class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
