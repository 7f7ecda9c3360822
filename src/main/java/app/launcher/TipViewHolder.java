package app.launcher;

import android.view.View;

/** A row showing one tip of its host. */
public abstract class TipViewHolder extends BaseViewHolder {
    public final TipHost host;

    public TipViewHolder(TipHost host, View itemView, int tipType, boolean dismissible, int defaultsMask) {
        super(itemView);
        this.host = host;
    }
}
