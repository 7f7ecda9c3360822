/*
 * Plays one of two roles, chosen by the constructor used. As a messenger IPC client it queues
 * requests through a lazily created singleton that runs on a single-thread scheduled executor. As
 * a click haptics handler it plays a prepared vibration effect or passes the click on to a target.
 * In state 2 it can also send the app's package name to a connected service, and it drops to state
 * 0 on a remote failure. Each method casts the shared fields to the types its role expects, so
 * call a method only on an instance built by the matching constructor.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class IpcClientManager {

    public static IpcClientManager instance;
    // The fields are shared: which objects they hold depends on the constructor used
    // (request queue and executor for IPC, vibration target and prepared effect for haptics).
    public Object serviceStub;
    public Object serviceBinder;
    public int connectionState;
    public final Object appContext;

    /**
     * The context-only constructor leaves the other fields null and the state at 0, which
     * sendPackageName treats as not connected.
     */
    public IpcClientManager(Context context) {
        this.connectionState = 0;
        this.appContext = context.getApplicationContext();
    }

    /**
     * Does nothing when the target is disabled or no vibrator was given. Otherwise it plays the
     * prepared effect if compositions are supported and one was built. If not, mode 1 calls the
     * target's primary click handler, mode 2 its secondary one, and any other mode does nothing.
     */
    public void onClick(View view) {
        VibrationTarget target = (VibrationTarget) this.serviceBinder;
        if (target.isEnabled()) {
            Vibrator vibrator = (Vibrator) this.appContext;
            if (vibrator != null) {
                if (BuildFlags.COMPOSITION_SUPPORTED && this.serviceStub != null) {
                    vibrator.vibrate((VibrationEffect) this.serviceStub);
                    return;
                }
                int state = this.connectionState;
                if (state == 1) {
                    target.onPrimaryClick(view);
                } else if (state == 2) {
                    target.onSecondaryClick(view);
                }
            }
        }
    }

    /**
     * Builds the effect once here so that onClick only replays it. serviceStub stays null when
     * compositions are unsupported, the vibrator is null, or the configurer leaves the builder
     * unsuccessful.
     */
    public IpcClientManager(VibrationTarget vibrationTarget, Vibrator vibrator, int mode, CompositionConfigurer compositionConfigurer) {
        VibrationEffect vibrationEffect = null;
        this.serviceBinder = vibrationTarget;
        this.appContext = vibrator;
        this.connectionState = mode;
        if (BuildFlags.COMPOSITION_SUPPORTED && vibrator != null) {
            VibrationEffect.Composition composition = VibrationEffect.startComposition();
            CompositionBuilder compositionBuilder = new CompositionBuilder(composition, vibrationTarget.compositionLimit);
            compositionConfigurer.configure(compositionBuilder);
            if (compositionBuilder.succeeded) {
                vibrationEffect = composition.compose();
            }
        }
        this.serviceStub = vibrationEffect;
    }

    /**
     * The IPC constructor starts in state 1 with a fresh request queue bound back to this manager
     * and keeps the executor in serviceStub.
     */
    public IpcClientManager(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.serviceBinder = new RequestQueue(this);
        this.connectionState = 1;
        this.serviceStub = scheduledExecutorService;
        this.appContext = context.getApplicationContext();
    }

    /**
     * A synchronized lazy singleton: once the instance exists, the context passed to later calls
     * is ignored. The pool has one thread and is wrapped as unconfigurable, so its settings can't
     * be changed through the stored service.
     */
    public static synchronized IpcClientManager getInstance(Context context) {
        if (IpcClientManager.instance == null) {
            IpcClientManager.instance = new IpcClientManager(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
        }
        return IpcClientManager.instance;
    }

    public synchronized IpcTask enqueue(IpcRequest ipcRequest) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            "Queueing ".concat(ipcRequest.toString());
        }
        // If the current queue refuses the request, it is replaced by a new queue that receives
        // the request. Synchronization keeps this swap from interleaving with other enqueues.
        if (!((RequestQueue) this.serviceBinder).enqueue(ipcRequest)) {
            RequestQueue requestQueue = new RequestQueue(this);
            this.serviceBinder = requestQueue;
            requestQueue.enqueue(ipcRequest);
        }
        // Returns the task held by the request's own completion object.
        return ipcRequest.completion.task;
    }

    /**
     * Needs state 2 and a non-null stub and binder, otherwise it throws IllegalStateException. It
     * sends a bundle with this app's package name and wraps the reply with code 1.
     */
    public IpcResponse sendPackageName() throws RemoteException {
        if (this.connectionState == 2 && this.serviceStub != null && this.serviceBinder != null) {
            Bundle bundle = new Bundle();
            bundle.putString("package_name", ((Context) this.appContext).getPackageName());
            try {
                return new IpcResponse(1, ((ServiceInterface) this.serviceStub).send(bundle));
            } catch (RemoteException e) {
                Log.isLoggable("InstallReferrerClient", Log.WARN);
                // Dropping to state 0 makes later calls throw IllegalStateException until the
                // state is set back to 2; the remote error is then rethrown to the caller.
                this.connectionState = 0;
                throw e;
            }
        }
        throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
    }
}
