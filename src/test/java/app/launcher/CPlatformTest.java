package app.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class CPlatformTest {
    final Context context = RuntimeEnvironment.getApplication();
    final InstallReferrerService service = new InstallReferrerService(Map.of(context.getPackageName(), "utm_source=test"));

    IpcClientManager connected(IpcClientManager manager) {
        manager.serviceStub = service;
        manager.connectionState = 2;
        return manager;
    }

    @Test
    public void enqueuedRequestGetsReferrer() throws Exception {
        IpcResponse response = connected(IpcClientManager.getInstance(context)).enqueue(new IpcRequest()).get();
        assertEquals(1, response.code);
        assertEquals("utm_source=test", response.data.getString("install_referrer"));
    }

    @Test
    public void disconnectedServiceThrows() {
        assertThrows(IllegalStateException.class, new IpcClientManager(context, Executors.newSingleThreadScheduledExecutor())::sendPackageName);
    }

    @Test
    public void remoteFailureResetsState() {
        IpcClientManager manager = connected(new IpcClientManager(context, Executors.newSingleThreadScheduledExecutor()));
        service.alive = false;
        assertThrows(RemoteException.class, manager::sendPackageName);
        assertEquals(0, manager.connectionState);
    }

    @Test
    public void refusedQueueIsReplaced() throws Exception {
        IpcClientManager manager = new IpcClientManager(context, Executors.newSingleThreadScheduledExecutor());
        Object firstQueue = manager.serviceBinder;
        ExecutionException failed = assertThrows(ExecutionException.class, manager.enqueue(new IpcRequest())::get);
        assertTrue(failed.getCause() instanceof IllegalStateException);
        IpcResponse response = connected(manager).enqueue(new IpcRequest()).get();
        assertNotSame(firstQueue, manager.serviceBinder);
        assertEquals("utm_source=test", response.data.getString("install_referrer"));
    }

    List<String> clicks = new ArrayList<>();

    IpcClientManager haptics(int primitives) {
        VibrationTarget target = new VibrationTarget(2) {
            public boolean isEnabled() { return true; }
            public void onPrimaryClick(View view) { clicks.add("primary"); }
            public void onSecondaryClick(View view) { clicks.add("secondary"); }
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
        haptics(2).onClick(new View(context));
        assertTrue(vibrator.isVibrating());
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void compositionPastLimitFallsBackToCallback() {
        IpcClientManager manager = haptics(3);
        assertNull(manager.serviceStub);
        manager.onClick(new View(context));
        assertEquals(List.of("primary"), clicks);
    }

    @Test
    public void platformHelpersMakeTheirCall() {
        assertEquals(new PerformancePoint(1280, 720, 60), PlatformCompat.defaultPerformancePoint());
        RoleManager roles = context.getSystemService(RoleManager.class);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        assertTrue(PlatformCompat.isHomeRoleHeld(roles));
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, 1000, "bitpit.launcher", AppOpsManager.MODE_ALLOWED);
        assertEquals(AppOpsManager.MODE_ALLOWED, PlatformCompat.checkUsageStatsOp(appOps, 1000, "bitpit.launcher"));
    }
}
