package app.launcher;

/** Something with a main text and a fallback text, either possibly null. */
public interface TextSource {
    CharSequence getPrimaryText();

    CharSequence getSecondaryText();
}
