package app.launcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A message type whose default instance answers numbered methods; 3 gives its MessageInfo. */
public abstract class LiteMessage {
    static final Map<Class<?>, LiteMessage> DEFAULTS = new ConcurrentHashMap<>();

    /** The type's default instance, made once by its no-argument constructor. */
    public static LiteMessage defaultInstanceFor(Class<? extends LiteMessage> cls) throws ReflectiveOperationException {
        LiteMessage message = DEFAULTS.get(cls);
        if (message == null) {
            message = cls.getDeclaredConstructor().newInstance();
            DEFAULTS.put(cls, message);
        }
        return message;
    }

    public abstract Object invokeMethod(int method);
}
