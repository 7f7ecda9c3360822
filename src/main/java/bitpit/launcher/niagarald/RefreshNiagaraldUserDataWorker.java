package bitpit.launcher.niagarald;

import app.launcher.Continuation;
import app.launcher.ContinuationBase;
import app.launcher.Failure;
import app.launcher.RefreshUserDataContinuation;
import app.launcher.UrlBuilder;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

/**
 * Fetches the user data (session token and user id) from the back end on the executor and keeps
 * it in the SessionStore.
 */
public final class RefreshNiagaraldUserDataWorker {
    public final SessionStore store;
    public final Executor executor;

    public RefreshNiagaraldUserDataWorker(SessionStore store, Executor executor) {
        this.store = store;
        this.executor = executor;
    }

    /**
     * The outcome is the stored session, or the Failure of the fetch (the store keeps its old
     * session then).
     */
    public Object doRefresh(Continuation continuation) {
        RefreshUserDataContinuation frame;
        if (continuation instanceof RefreshUserDataContinuation && (((RefreshUserDataContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (RefreshUserDataContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RefreshUserDataContinuation(this, continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            executor.execute(() -> frame.resumeWith(fetch()));
            return ContinuationBase.SUSPENDED;
        }
        if (frame.result instanceof Failure) {
            return frame.result;
        }
        store.setSession((SessionStore.Session) frame.result);
        return frame.result;
    }

    /** GETs the user data; the session it names, or a Failure for a non-2xx answer or a broken call. */
    static Object fetch() {
        try {
            UrlBuilder url = new UrlBuilder();
            url.configureApiUrl(true);
            url.addPathSegment("user-data");
            HttpURLConnection connection = (HttpURLConnection) url.build().openConnection();
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code);
                }
                try (InputStream in = connection.getInputStream()) {
                    JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    return new SessionStore.Session(data.getString("token"), data.optString("userId", null));
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return new Failure(e);
        }
    }
}
