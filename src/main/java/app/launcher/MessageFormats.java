/*
 * Builds messages without throwing when placeholders and arguments do not match in number.
 */
package app.launcher;

public final class MessageFormats {
    /** Fills each %s with the next argument; arguments left over are appended in [ ]. */
    public static String lenientFormat(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        // Stops when either runs out; "a %s b %s" with only 1 gives "a 1 b %s".
        for (int p; i < args.length && (p = template.indexOf("%s", start)) >= 0; start = p + 2) {
            sb.append(template, start, p).append(args[i++]);
        }
        sb.append(template, start, template.length());
        // Leftover arguments are listed; "x %s" with 1, 2 and 3 gives "x 1 [2, 3]".
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
