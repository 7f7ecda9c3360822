/*
 * Gathers the settings for a dialog before it is shown: title, message text, content layout, one
 * main button, callbacks, and flags for dismissal, dividers and header. setTitle, setButton,
 * setPositiveAction, setOnDialogClosed and setContentView each accept a value once and throw
 * IllegalStateException if called again, so these settings cannot be overwritten. The remaining
 * helpers add buttons and messages by passing this builder to DialogHelper. The constructor turns
 * on dismissOnBack, showTitle, buttonDismisses and showDivider; the other flags start off false.
 */
package app.launcher;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import bitpit.launcher.R;

public final class DialogBuilder
{
    public DialogListener buttonListener;
    public ActionFunction contentCallback;
    public DialogListener cancelCallback;
    public ActionFunction positiveAction;
    public final Context context;
    public final DialogHost host;
    public boolean dismissOnTouchOutside;
    public CharSequence title;
    public boolean progressShown;
    public CharSequence messageText;
    public boolean buttonDismisses;
    public boolean titleCentered;
    public boolean hasCloseIcon;
    public CharSequence message;
    public boolean hasCloseButton;
    public boolean showDivider;
    public boolean dismissOnBack;
    public CharSequence buttonText;
    public boolean loadingShown;
    public Object tag;
    public boolean showTitle;
    public ActionFunction dialogClosedCallback;
    public final DialogFactory factory;
    public int contentLayout;
    public boolean hideHeader;
    public CharSequence negativeText;

    public DialogBuilder(final DialogHost host, final Context context, final DialogFactory factory) {
        this.host = host;
        this.context = context;
        this.factory = factory;
        this.dismissOnBack = true;
        this.showTitle = true;
        this.buttonDismisses = true;
        this.showDivider = true;
    }

    /**
     * One-shot: a non-null buttonText means a button already exists, and setCancelButton goes
     * through here too, so it conflicts with any earlier button.
     */
    public final void setButton(final CharSequence buttonText, final boolean buttonDismisses, final DialogListener buttonListener) {
        if (this.buttonText != null) {
            throw new IllegalStateException("Check failed.");
        }
        this.buttonText = buttonText;
        this.buttonListener = buttonListener;
        this.buttonDismisses = buttonDismisses;
    }

    /**
     * Adds two buttons with the same listeners, told apart by the trailing 0 or 1; when enabled is
     * true the labels are keep-enabled and disable, otherwise enable and keep-disabled.
     */
    public final void addEnableDisableButtons(final boolean enabled, final ActionFunction actionFunction, final DialogListener dialogListener) {
        final ButtonListener buttonListener = new ButtonListener(enabled, dialogListener, actionFunction, null, 0);
        int textRes;
        if (enabled) {
            textRes = R.string.button_keep_enabled;
        }
        else {
            textRes = R.string.button_enable;
        }
        DialogHelper.addButton(this, this.context.getText(textRes), null, false, false, true, buttonListener, 14);
        DialogHelper.addSecondaryButton(this, this.context.getText(enabled ? R.string.button_disable : R.string.button_keep_disabled), new ButtonListener(enabled, dialogListener, actionFunction, null, 1), 2);
    }

    public final void setTitle(final CharSequence title) {
        if (this.title == null) {
            this.title = title;
            return;
        }
        throw new IllegalStateException("You already set the title; it cannot be set twice.");
    }

    /**
     * Appends the message, a space, an icon placeholder, a narrow no-break space and a clickable
     * learn-more label that opens the given link, then adds the result as a message.
     */
    public final void appendLearnMore(final CharSequence charSequence, final String link) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(charSequence);
        spannableStringBuilder.append(' ');
        final CenteredImageSpan centeredImageSpan = new CenteredImageSpan(DrawableUtils.getDrawable(context, R.drawable.ic_unthemed_launch), 1.2f, true);
        // length is taken after the space, so the "?" placeholder sits at length and the label
        // starts at length + 2; for a 10-character message that means the icon covers 11 to 12 and
        // the label starts at 13.
        final int length = spannableStringBuilder.length();
        final CharSequence text = context.getText(R.string.button_learn_more);
        // The "?" is only a placeholder for the image span, and U+202F keeps the icon from
        // wrapping away from the label.
        spannableStringBuilder.append("?").append('\u202f').append(text);
        spannableStringBuilder.setSpan(new ClickableSpanImpl(new ActionIntent(context, 21, link)), length + 2, length + 2 + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(centeredImageSpan, length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        DialogHelper.addMessage(this, spannableStringBuilder, true, false, 4);
    }

    /**
     * One-shot like setTitle; the two dismiss flags are set only on the first call, together with
     * the action.
     */
    public final void setPositiveAction(final boolean dismissOnBack, final boolean dismissOnTouchOutside, final ActionFunction positiveAction) {
        if (this.positiveAction == null) {
            this.positiveAction = positiveAction;
            this.dismissOnBack = dismissOnBack;
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return;
        }
        throw new IllegalStateException("Check failed.");
    }

    public final void showStatus(final ListSource listSource, final boolean selected) {
        this.progressShown = true;
        // listSource must really be a ListAdapter, or the cast throws ClassCastException.
        final ListItemData item = ((ListAdapter)listSource).getItem(4, false);
        DialogHelper.addButton(this, item.label, item.icon, selected, false, false, new DataBinder(item, null, 2), 24);
    }

    public final void setLoading(final DialogListener dialogListener) {
        // Goes through setContentView, so it fails if a content view was already set.
        this.setContentView(R.layout.dialog_content_loading_location, new LoadingLayoutSupplier(29, dialogListener));
    }

    public final void setOnDialogClosed(final ActionFunction dialogClosedCallback) {
        if (this.dialogClosedCallback == null) {
            this.dialogClosedCallback = dialogClosedCallback;
            return;
        }
        throw new IllegalStateException("Another onDialogClosed callback was already registered");
    }

    public final void setCancelButton(final DialogListener dialogListener) {
        // The cancel button always dismisses the dialog.
        this.setButton(this.context.getText(R.string.button_cancel), true, dialogListener);
    }

    public final void setContentView(final int contentLayout, final ActionFunction contentCallback) {
        // A contentLayout of 0 means the slot is free, so passing 0 as the layout leaves it open
        // for a later call.
        if (this.contentLayout == 0) {
            this.contentLayout = contentLayout;
            this.contentCallback = contentCallback;
            return;
        }
        throw new IllegalStateException("Dialog cannot have two content views");
    }
}
