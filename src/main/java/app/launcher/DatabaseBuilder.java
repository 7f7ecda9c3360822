package app.launcher;

import android.content.Context;
import androidx.room.RoomDatabase;

/**
 * Builds the app database stored under a name; klass names the database type, AppDatabase.
 */
public final class DatabaseBuilder {
    private final Context context;
    private final String name;

    public DatabaseBuilder(Context context, Class klass, String name) {
        this.context = context;
        this.name = name;
    }

    public AppDatabase build() {
        return new AppDatabase(new RoomDatabase(context, name, AppDatabase.SCHEMA));
    }
}
