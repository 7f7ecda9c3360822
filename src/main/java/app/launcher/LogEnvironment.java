package app.launcher;

/**
 * Where session logs go.
 */
public enum LogEnvironment {
    LOG_ENVIRONMENT_PROD
}
