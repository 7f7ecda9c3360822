package app.launcher;

import android.view.View;

/**
 * A row showing one tip of its host. The defaults mask only records which arguments the caller
 * left at their defaults.
 */
public abstract class TipViewHolder extends BaseViewHolder {
    public final TipHost host;
    public final int tipType;
    public final boolean dismissible;

    public TipViewHolder(TipHost host, View itemView, int tipType, boolean dismissible, int defaultsMask) {
        super(itemView);
        this.host = host;
        this.tipType = tipType;
        this.dismissible = dismissible;
    }
}
