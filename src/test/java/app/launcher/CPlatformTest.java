package app.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.role.RoleManager;
import android.content.Context;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class CPlatformTest {
    final Context context = RuntimeEnvironment.getApplication();
    final InstallReferrerService service = new InstallReferrerService(Map.of(context.getPackageName(), "utm_source=x"));
    final IpcClientManager manager = new IpcClientManager(context, null);
    final List<String> clicks = new ArrayList<>();

    IpcClientManager connected(IpcClientManager manager) {
        manager.serviceStub = service;
        manager.connectionState = 2;
        return manager;
    }

    @Test
    public void enqueuedRequestGetsReferrer() throws Exception {
        IpcResponse response = connected(IpcClientManager.getInstance(context)).enqueue(new IpcRequest()).get();
        assertEquals(1, response.code);
        assertEquals("utm_source=x", response.data.getString("install_referrer"));
    }

    @Test
    public void disconnectedOrFailedServiceThrows() {
        assertThrows(IllegalStateException.class, manager::sendPackageName);
        service.alive = false;
        assertThrows(RemoteException.class, connected(manager)::sendPackageName);
        assertEquals(0, manager.connectionState);
    }

    @Test
    public void refusedQueueIsReplaced() throws Exception {
        Object firstQueue = manager.serviceBinder;
        ExecutionException failed = assertThrows(ExecutionException.class, manager.enqueue(new IpcRequest())::get);
        assertTrue(failed.getCause() instanceof IllegalStateException);
        assertNotNull(connected(manager).enqueue(new IpcRequest()).get());
        assertNotSame(firstQueue, manager.serviceBinder);
    }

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
        haptics(2).onClick(new View(context));
        assertTrue(vibrator.isVibrating() && clicks.isEmpty());
    }

    @Test
    public void compositionPastLimitFallsBackToCallback() {
        IpcClientManager haptics = haptics(3);
        assertNull(haptics.serviceStub);
        haptics.onClick(new View(context));
        assertEquals(List.of("primary"), clicks);
    }

    @Test
    public void platformHelpersMakeTheirCall() {
        assertEquals(PlatformCompat.createPerformancePoint(1280, 720, 60), PlatformCompat.defaultPerformancePoint());
        RoleManager roles = context.getSystemService(RoleManager.class);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        assertTrue(PlatformCompat.isHomeRoleHeld(roles));
    }
}
