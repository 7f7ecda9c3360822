/*
 * Callback that tells the held activity it is fully drawn each time it is invoked, then returns
 * null.
 */
package app.launcher;

public final class FullyDrawnReporter implements FullyDrawnCallback
{
    public final ReportingActivity activity;

    public FullyDrawnReporter(final ReportingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
