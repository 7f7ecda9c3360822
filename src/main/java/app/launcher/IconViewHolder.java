/*
 * View holder that finds the icon image view once, at construction, and keeps it for binding.
 */
package app.launcher;

import android.view.View;
import android.widget.ImageView;

import bitpit.launcher.R;

public final class IconViewHolder extends BaseViewHolder
{
    public final ImageView iconImageView;

    public IconViewHolder(final View view) {
        super(view);
        this.iconImageView = view.findViewById(R.id.icon_image_view);
    }
}
