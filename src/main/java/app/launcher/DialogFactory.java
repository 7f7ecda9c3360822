package app.launcher;

import java.util.ArrayList;
import java.util.List;

/** Makes one dialog: keeps, in order, the rows its builder's helpers add. */
public class DialogFactory {
    public final List<DialogHelper.Row> rows = new ArrayList<>();
}
