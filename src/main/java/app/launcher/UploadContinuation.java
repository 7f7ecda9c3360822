/*
 * A continuation object for UsageReportUploadWorker.uploadReports that keeps upload progress in
 * public fields. Resuming it stores the incoming result, sets the top bit of state, and calls
 * uploadReports again. That call passes the worker, three zero longs and this object as the
 * continuation.
 */
package app.launcher;

import bitpit.launcher.usage.report.UsageReportUploadWorker;

import java.util.List;
import java.util.UUID;

public final class UploadContinuation extends ContinuationBase {
	public long pendingBytes;

	public Iterable pendingReports;
	public List uploadedReports;
	public long startTime;

	public UUID uploadId;

	public Object result;

	public List failures;

	public Iterable sourceFiles;

	public long lastModified;

	public List reports;

	public int state;
	public int retries;
	public int attempt;

	public long totalBytes;

	public final UsageReportUploadWorker worker;


	public UsageReportUploadWorker cachedWorker;

	public UploadContinuation(UsageReportUploadWorker usageReportUploadWorker, Completion completion) {
		super(completion);
		this.worker = usageReportUploadWorker;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit on every resume and leaves the lower bits of state unchanged.
		this.state |= Integer.MIN_VALUE;
		return UsageReportUploadWorker.uploadReports(this.worker, 0L, 0L, 0L, this);
	}
}
