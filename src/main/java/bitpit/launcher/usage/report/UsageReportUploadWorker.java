package bitpit.launcher.usage.report;

import app.launcher.Completion;
import app.launcher.ContinuationBase;
import app.launcher.Failure;
import app.launcher.SuspendContinuation;
import app.launcher.UploadContinuation;
import app.launcher.UploadWorkerContinuation;
import app.launcher.UrlBuilder;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Uploads the pending usage report files of a folder to the back end, one POST each, on the
 * executor. Uploaded files are deleted; a report the server refuses stays pending.
 */
public final class UsageReportUploadWorker {
    /** Further attempts a report gets after its first one fails. */
    public static final int MAX_RETRIES = 2;

    public final File reportDir;
    public final Executor executor;

    public UsageReportUploadWorker(File reportDir, Executor executor) {
        this.reportDir = reportDir;
        this.executor = executor;
    }

    /**
     * Runs one upload; the outcome is the run's UploadContinuation (uploaded, failures, bytes,
     * retries) or a Failure.
     */
    public Object doWork(SuspendContinuation continuation) {
        UploadWorkerContinuation frame;
        if (continuation instanceof UploadWorkerContinuation && (((UploadWorkerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (UploadWorkerContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new UploadWorkerContinuation(this, continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            Object outcome = uploadReports(this, System.currentTimeMillis(), 0L, 0L, frame);
            if (outcome == ContinuationBase.SUSPENDED) {
                return outcome;
            }
            frame.result = outcome;
        }
        return frame.result;
    }

    /**
     * A fresh call starts the run at startTime with the newest uploaded time lastModified and
     * totalBytes already sent; a resumed call goes on from its frame.
     */
    public static Object uploadReports(UsageReportUploadWorker worker, long startTime, long lastModified, long totalBytes, Completion completion) {
        UploadContinuation c;
        if (completion instanceof UploadContinuation && (((UploadContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            c = (UploadContinuation) completion;
            c.state -= Integer.MIN_VALUE;
        } else {
            c = new UploadContinuation(worker, completion);
        }
        if (c.state == 0) {
            File[] files = worker.reportDir.listFiles(File::isFile);
            c.reports = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
            c.reports.sort(null);
            c.uploadedReports = new ArrayList<>();
            c.failures = new ArrayList<>();
            c.startTime = startTime;
            c.lastModified = lastModified;
            c.totalBytes = totalBytes;
            for (Object report : c.reports) {
                c.pendingBytes += ((File) report).length();
            }
        } else {
            File report = (File) c.reports.get(0);
            long length = report.length();
            if (c.result instanceof Integer && (Integer) c.result / 100 == 2) {
                c.lastModified = Math.max(c.lastModified, report.lastModified());
                report.delete();
                c.uploadedReports.add(report);
                c.totalBytes += length;
                c.pendingBytes -= length;
                c.reports.remove(0);
                c.attempt = 0;
            } else if (c.attempt < MAX_RETRIES) {
                c.attempt++;
                c.retries++;
            } else {
                c.failures.add(report);
                c.reports.remove(0);
                c.attempt = 0;
            }
        }
        if (c.reports.isEmpty()) {
            return c;
        }
        File next = (File) c.reports.get(0);
        c.state = 1;
        worker.executor.execute(() -> c.resumeWith(post(next)));
        return ContinuationBase.SUSPENDED;
    }

    /** POSTs one report; the HTTP status, or a Failure when the call fails (no API address, no connection). */
    static Object post(File report) {
        try {
            UrlBuilder url = new UrlBuilder();
            url.configureApiUrl(true);
            url.addPathSegment("usage-reports");
            HttpURLConnection connection = (HttpURLConnection) url.build().openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(Files.readAllBytes(report.toPath()));
                }
                return connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return new Failure(e);
        }
    }
}
