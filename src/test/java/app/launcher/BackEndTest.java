/*
 * Robolectric tests of the back-end workers, the IPC client manager and the haptics path. A stub
 * CategorizationServer is started once per class, and its address goes into the UrlBuilder.API_URL
 * system property so every back-end call here reaches it. Suspending workers get a completion that
 * fills a CompletableFuture, and the test blocks on that future with a timeout. IpcClientManager
 * tests inject an InstallReferrerService stub and set the connection state by hand instead of
 * binding.
 */
package app.launcher;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.role.RoleManager;
import android.content.Context;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class BackEndTest {
    static final String CHROME = "com.android.chrome";
    static CategorizationServer server;
    final SessionStore store = new SessionStore();
    final CompletableFuture<Object> done = new CompletableFuture<>();
    final SuspendContinuation completion = result -> done.complete(result);
    final Context context = RuntimeEnvironment.getApplication();
    final InstallReferrerService service = new InstallReferrerService(Map.of(context.getPackageName(), "utm_source=x"));
    final IpcClientManager manager = new IpcClientManager(context, null);
    final List<String> clicks = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        // Built with "tok" and "u1": loadAppInfo with that pair succeeds, another token gets HTTP
        // 401, and refreshWorkerStoresUserData expects this pair back as the user data.
        server = new CategorizationServer(0, Paths.get("stubs/categorization-apps.json"), "tok", "u1");
        System.setProperty(UrlBuilder.API_URL, server.url());
    }

    /**
     * Puts the given session into the store, or none when token is null, then runs AppInfoLoader
     * to completion on the calling thread; the tests expect the response, null or a thrown
     * IOException.
     */
    Object loadAppInfo(String token, String userId, String pkg) throws Exception {
        store.setSession(token == null ? null : new SessionStore.Session(token, userId));
        CategorizationService owner = new CategorizationService(store, new ClientInfo(7), store, Proxy.NO_PROXY);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AppInfoLoader(owner, pkg));
    }

    @Test
    public void appInfoLoaderFetchesKnownPackage() throws Exception {
        assertEquals(new AppInfoResponse(CHROME, "BROWSER"), loadAppInfo("tok", "u1", CHROME));
    }

    @Test
    public void appInfoErrorPaths() throws Exception {
        // A missing session and a missing user id both give null; a rejected token and an unknown
        // package surface as IOExceptions naming the HTTP status.
        assertNull(loadAppInfo(null, null, CHROME));
        assertNull(loadAppInfo("tok", null, CHROME));
        assertEquals("HTTP 401", assertThrows(IOException.class, () -> loadAppInfo("bad", "u1", CHROME)).getMessage());
        assertEquals("HTTP 404", assertThrows(IOException.class, () -> loadAppInfo("tok", "u1", "no.such.app")).getMessage());
    }

    /**
     * The first doWork call must return SUSPENDED, which holds only when the folder has a report,
     * because with none uploadReports returns its frame at once. The finished UploadContinuation
     * then arrives through run::complete, awaited for up to nine seconds.
     */
    UploadContinuation upload(File dir) throws Exception {
        CompletableFuture<Object> run = new CompletableFuture<>();
        assertSame(ContinuationBase.SUSPENDED, new UsageReportUploadWorker(dir, Executors.newSingleThreadExecutor()).doWork(run::complete));
        return (UploadContinuation) run.get(9, SECONDS);
    }

    @Test
    public void uploadWorkerSendsReports() throws Exception {
        File dir = Files.createTempDirectory("reports").toFile();
        Files.writeString(dir.toPath().resolve("a"), "report-a");
        Files.writeString(dir.toPath().resolve("b"), "rep-b");
        UploadContinuation run = upload(dir);
        // 13 is 8 bytes of "report-a" plus 5 of "rep-b"; only reports accepted with a 2xx status
        // add to totalBytes.
        assertEquals(13, run.totalBytes);
        assertEquals(0, dir.listFiles().length);
        assertTrue(server.reports.containsAll(List.of("report-a", "rep-b")));
    }

    @Test
    public void refusedReportStaysPending() throws Exception {
        File dir = Files.createTempDirectory("reports").toFile();
        File report = Files.writeString(dir.toPath().resolve("a"), "refused").toFile();
        // Every POST now gets a non-2xx answer, so the first try and MAX_RETRIES retries all fail,
        // the report lands in failures with retries of 2, and its file is kept.
        server.refuseReports = true;
        try {
            UploadContinuation run = upload(dir);
            assertEquals(List.of(report), run.failures);
            assertEquals(UsageReportUploadWorker.MAX_RETRIES, run.retries);
            assertTrue(report.exists());
            // Without the API address each post returns a Failure rather than a status, which
            // uploadReports handles like a refusal, so the file fails again.
            System.clearProperty(UrlBuilder.API_URL);
            assertEquals(List.of(report), upload(dir).failures);
        } finally {
            server.refuseReports = false;
            System.setProperty(UrlBuilder.API_URL, server.url());
        }
    }

    @Test
    public void refreshWorkerStoresUserData() throws Exception {
        // The fetch runs on the executor, so the first call only suspends; after done completes,
        // the store must hold the stub's token and user id.
        Object run = new RefreshNiagaraldUserDataWorker(store, Executors.newSingleThreadExecutor()).doRefresh(completion);
        assertSame(ContinuationBase.SUSPENDED, run);
        done.get(9, SECONDS);
        assertEquals("tok", store.getToken());
        assertEquals("u1", store.currentSession().getUserId());
    }

    @Test
    public void refreshActionDispatchesRequirement() {
        DispatcherImpl dispatcher = new DispatcherImpl();
        Requirement requirement = new Requirement("user-data");
        // With a StartedState scope, invoke returns the dispatcher's entry for the requirement and
        // records the requirement in dispatcher.owner; a scope whose state is the string "idle"
        // fails with ClassCastException.
        RefreshUserDataAction action = new RefreshUserDataAction(new RefreshScope(dispatcher, new StartedState(requirement)), null);
        assertSame(action.invoke(null, null), dispatcher.lookup(requirement, false));
        assertEquals(List.of(requirement), dispatcher.owner);
        RefreshScope idle = new RefreshScope(dispatcher, "idle");
        assertThrows(ClassCastException.class, () -> new RefreshUserDataAction(idle, null).invoke(null, null));
    }

    @Test
    public void applicationInfoEqualityAndHash() {
        assertEquals(info("1.0"), info("1.0"));
        assertEquals(info("1.0").hashCode(), info("1.0").hashCode());
        assertNotEquals(info("1.0"), info("1.1"));
    }

    static ApplicationInfo info(String version) {
        return new ApplicationInfo("id", "Pixel", "15", new AndroidApplicationInfo("bitpit.launcher", version));
    }

    /**
     * Injects the referrer stub and forces connectionState to 2 without binding;
     * disconnectedOrFailedServiceThrows expects a failed call to reset it to 0.
     */
    IpcClientManager connected(IpcClientManager manager) {
        manager.serviceStub = service;
        manager.connectionState = 2;
        return manager;
    }

    @Test
    public void enqueuedRequestGetsReferrer() throws Exception {
        // The shared getInstance manager answers with code 1 and the referrer the stub maps to
        // this app's package.
        IpcResponse response = connected(IpcClientManager.getInstance(context)).enqueue(new IpcRequest()).get();
        assertEquals(1, response.code);
        assertEquals("utm_source=x", response.data.getString("install_referrer"));
    }

    @Test
    public void disconnectedOrFailedServiceThrows() {
        // While unconnected the call throws IllegalStateException; with the stub marked dead it
        // throws RemoteException and the state drops.
        assertThrows(IllegalStateException.class, manager::sendPackageName);
        service.alive = false;
        assertThrows(RemoteException.class, connected(manager)::sendPackageName);
        assertEquals(0, manager.connectionState);
    }

    @Test
    public void refusedQueueIsReplaced() throws Exception {
        Object firstQueue = manager.serviceBinder;
        // Enqueuing while disconnected fails the future with IllegalStateException; after
        // connecting, enqueue succeeds and serviceBinder is a different object than before.
        ExecutionException failed = assertThrows(ExecutionException.class, manager.enqueue(new IpcRequest())::get);
        assertTrue(failed.getCause() instanceof IllegalStateException);
        assertNotNull(connected(manager).enqueue(new IpcRequest()).get());
        assertNotSame(firstQueue, manager.serviceBinder);
    }

    /**
     * Wraps an always-enabled VibrationTarget and the system vibrator with a composer that adds
     * the given number of click primitives, so each test picks the composition's length.
     */
    IpcClientManager haptics(int primitives) {
        VibrationTarget target = new VibrationTarget(2) {
            public boolean isEnabled() { return true; }
            public void onPrimaryClick(View view) { clicks.add("primary"); }
            public void onSecondaryClick(View view) { }
        };
        return new IpcClientManager(target, context.getSystemService(Vibrator.class), 1, builder -> {
            for (int i = 0; i < primitives; i++) {
                builder.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.5f, 0);
            }
        });
    }

    @Test
    public void clickVibratesComposedEffect() {
        ShadowVibrator vibrator = shadowOf(context.getSystemService(Vibrator.class));
        vibrator.setSupportedPrimitives(List.of(VibrationEffect.Composition.PRIMITIVE_CLICK));
        // With clicks supported on the shadow, two primitives play as a vibration and the
        // primary-click callback is not called.
        haptics(2).onClick(new View(context));
        assertTrue(vibrator.isVibrating() && clicks.isEmpty());
    }

    @Test
    public void compositionPastLimitFallsBackToCallback() {
        // Three primitives are past what the manager composes, so no service stub is set and the
        // click goes to onPrimaryClick instead.
        IpcClientManager haptics = haptics(3);
        assertNull(haptics.serviceStub);
        haptics.onClick(new View(context));
        assertEquals(List.of("primary"), clicks);
    }

    @Test
    public void platformHelpersMakeTheirCall() {
        // The default point must equal one made for 1280 by 720 at 60; the shadow grants ROLE_HOME
        // before the check.
        assertEquals(PlatformCompat.createPerformancePoint(1280, 720, 60), PlatformCompat.defaultPerformancePoint());
        RoleManager roles = context.getSystemService(RoleManager.class);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        assertTrue(PlatformCompat.isHomeRoleHeld(roles));
    }
}
