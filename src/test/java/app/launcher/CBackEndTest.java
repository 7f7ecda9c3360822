package app.launcher;

import static org.junit.Assert.*;

import app.launcher.server.CategorizationServer;
import bitpit.launcher.backend.categorization.model.AppInfoResponse;
import bitpit.launcher.niagarald.RefreshNiagaraldUserDataWorker;
import bitpit.launcher.niagarald.SessionStore;
import bitpit.launcher.usage.report.UsageReportUploadWorker;
import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;

public class CBackEndTest {
    static CategorizationServer server;
    final SessionStore store = new SessionStore();
    final CompletableFuture<Object> done = new CompletableFuture<>();
    final ContinuationBase completion = new ContinuationBase(null) {
        @Override
        public Object resumeWith(Object result) {
            done.complete(result);
            return result;
        }
    };

    @BeforeClass
    public static void startServer() throws IOException {
        server = new CategorizationServer(0, Paths.get("stubs/categorization-apps.json"), "tok", "u1");
        System.setProperty(UrlBuilder.API_URL, server.url());
    }

    Object loadAppInfo(String token, String userId, String pkg) throws Exception {
        store.setSession(token == null ? null : new SessionStore.Session(token, userId));
        CategorizationService service = new CategorizationService(store, new ClientInfo(7), store, Proxy.NO_PROXY);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AppInfoLoader(service, pkg));
    }

    @Test
    public void appInfoLoaderFetchesKnownPackage() throws Exception {
        assertEquals(new AppInfoResponse("com.android.chrome", "BROWSER"), loadAppInfo("tok", "u1", "com.android.chrome"));
    }

    @Test
    public void appInfoLoaderWithoutSessionOrUserIdIsNull() throws Exception {
        assertNull(loadAppInfo(null, null, "com.android.chrome"));
        assertNull(loadAppInfo("tok", null, "com.android.chrome"));
    }

    @Test
    public void badCredentialsAndUnknownPackageThrow() {
        assertEquals("HTTP 401", assertThrows(IOException.class, () -> loadAppInfo("bad", "u1", "com.android.chrome")).getMessage());
        assertEquals("HTTP 404", assertThrows(IOException.class, () -> loadAppInfo("tok", "u1", "no.such.app")).getMessage());
    }

    UploadContinuation upload(File dir) throws Exception {
        UsageReportUploadWorker worker = new UsageReportUploadWorker(dir, Executors.newSingleThreadExecutor());
        assertSame(ContinuationBase.SUSPENDED, worker.doWork(completion));
        return (UploadContinuation) done.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void uploadWorkerSendsAndRemovesReports() throws Exception {
        File dir = Files.createTempDirectory("reports").toFile();
        Files.writeString(new File(dir, "a").toPath(), "report-a");
        Files.writeString(new File(dir, "b").toPath(), "rep-b");
        UploadContinuation run = upload(dir);
        assertEquals(2, run.uploadedReports.size());
        assertEquals(13, run.totalBytes);
        assertEquals(0, run.pendingBytes);
        assertEquals(0, dir.listFiles().length);
        assertTrue(server.reports.containsAll(List.of("report-a", "rep-b")));
    }

    @Test
    public void refusedReportStaysPending() throws Exception {
        File dir = Files.createTempDirectory("reports").toFile();
        File report = new File(dir, "a");
        Files.writeString(report.toPath(), "refused");
        server.refuseReports = true;
        try {
            UploadContinuation run = upload(dir);
            assertEquals(List.of(report), run.failures);
            assertEquals(UsageReportUploadWorker.MAX_RETRIES, run.retries);
            assertTrue(report.exists());
        } finally {
            server.refuseReports = false;
        }
    }

    @Test
    public void refreshWorkerStoresUserData() throws Exception {
        RefreshNiagaraldUserDataWorker worker = new RefreshNiagaraldUserDataWorker(store, Executors.newSingleThreadExecutor());
        assertSame(ContinuationBase.SUSPENDED, worker.doRefresh(completion));
        Object session = done.get(10, TimeUnit.SECONDS);
        assertSame(store.currentSession(), session);
        assertEquals("tok", store.getToken());
        assertEquals("u1", store.currentSession().getUserId());
    }

    @Test
    public void refreshActionDispatchesStartedRequirement() {
        DispatcherImpl dispatcher = new DispatcherImpl();
        Requirement requirement = new Requirement("user-data");
        RefreshUserDataAction action = new RefreshUserDataAction(new RefreshScope(dispatcher, new StartedState(requirement)), null);
        Object entry = action.invoke(null, null);
        assertSame(dispatcher.lookup(requirement, false), entry);
        assertEquals(List.of(requirement), dispatcher.owner);
        RefreshUserDataAction idle = new RefreshUserDataAction(new RefreshScope(dispatcher, "idle"), null);
        assertThrows(ClassCastException.class, () -> idle.invoke(null, null));
    }

    @Test
    public void applicationInfoEqualityAndHash() {
        ApplicationInfo a = new ApplicationInfo("id", "Pixel", "15", new AndroidApplicationInfo("bitpit.launcher", "1.0"));
        ApplicationInfo b = new ApplicationInfo("id", "Pixel", "15", new AndroidApplicationInfo("bitpit.launcher", "1.0"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new ApplicationInfo("id", "Pixel", "15", new AndroidApplicationInfo("bitpit.launcher", "1.1")));
    }
}
