package app.launcher;

/** A builder starting from the defaults; flag is kept as given. */
public final class DefaultConfigBuilder implements ConfigBuilder {
    public final boolean flag;

    public DefaultConfigBuilder(boolean flag) {
        this.flag = flag;
    }
}
