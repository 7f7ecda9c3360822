package app.launcher;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SharedUtil {
    /** Index of hash in the first size sorted hashes, else ~insertion point. */
    public static int binarySearch(int size, int hash, int[] hashes) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int v = hashes[mid];
            if (v < hash) {
                lo = mid + 1;
            } else if (v > hash) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /** Waits for the result, ignoring interrupts, and restores the interrupt flag afterwards. */
    public static Object getUninterruptibly(Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
