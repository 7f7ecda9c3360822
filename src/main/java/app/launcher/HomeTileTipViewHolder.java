/*
 * View holder for a home-tile tip that inflates its layout and keeps its button, drawn with
 * underlined text.
 */
package app.launcher;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import bitpit.launcher.R;

public final class HomeTileTipViewHolder extends TipViewHolder {
    public final TextView button;

    public HomeTileTipViewHolder(TipHost tipHost, ViewGroup viewGroup) {
        super(tipHost, ResultKt.inflate(viewGroup, R.layout.home_tile_tip), 2, false, 24);
        TextView textView = this.itemView.findViewById(R.id.button);
        // underline the button text
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.button = textView;
    }

    @Override
    public final String toString() {
        // The result of the super call is discarded; the fixed text below is returned whatever the
        // state.
        super.toString();
        return "Tvh{Aivh(t=***)}";
    }
}
