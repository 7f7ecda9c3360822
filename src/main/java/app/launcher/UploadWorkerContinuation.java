/*
 * Suspension state for UsageReportUploadWorker.doWork. On resumption it stores the incoming
 * result, sets the top bit of label, and calls doWork again with itself, so doWork continues from
 * this saved state.
 */
package app.launcher;

import bitpit.launcher.usage.report.UsageReportUploadWorker;

public final class UploadWorkerContinuation extends ContinuationBase {
    public final UsageReportUploadWorker worker;
    public int label;
    public Object result;

    public UploadWorkerContinuation(UsageReportUploadWorker worker, SuspendContinuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object resumeWithResult(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
