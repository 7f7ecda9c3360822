/*
 * Builds the app services from a context. The database, the preferences and the launcher apps feed
 * a LoaderContext, which LauncherAppServices holds alongside them.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.os.UserManager;

public final class AppServicesFactory {
    /**
     * Opens the app database and preferences and joins them with the launcher apps of every profile.
     */
    public static AppServices create(Context ctx) {
        // The application context is used throughout, so the services keep no activity alive.
        Context app = ctx.getApplicationContext();
        AppDatabase db = AudioUtil.databaseBuilder(app, AppDatabase.class, "app.db").build();
        SharedPreferences prefs = app.getSharedPreferences("launcher", Context.MODE_PRIVATE);
        LauncherApps launcherApps = app.getSystemService(LauncherApps.class);
        // This one UserIdGen goes to both ProfileLauncherApps and LoaderContext, so both use the
        // same instance.
        UserIdGen users = new UserIdGen(app.getSystemService(UserManager.class));
        LoaderContext loader = new LoaderContext(app, prefs, new AppDao(db.database),
                new ProfileLauncherApps(launcherApps, users), users);
        return new LauncherAppServices(db, prefs, launcherApps, loader);
    }
}
