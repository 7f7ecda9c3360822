package app.launcher;

import java.util.concurrent.CompletableFuture;

/**
 * The pending result of one queued IPC request.
 */
public final class IpcTask extends CompletableFuture<IpcResponse> {
}
