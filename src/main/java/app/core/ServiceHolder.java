/*
 * A process-wide holder with public mutable fields, set and read by the session code once a
 * controller connects.
 */
package app.core;

/**
 * The media service connection shared by the session side: the service handler, the main-thread
 * notifier, and, for one controller, its stub, token and connection info.
 */
public final class ServiceHolder {
    public static final ServiceHolder INSTANCE = new ServiceHolder();

    public Object handler;
    public MainThreadNotifier notifier;
    public Object controllerStub;
    public Object token;
    public Connection connection;
    /** The connected controller's binder that session results are sent to, and the session's id; null until connected. */
    public RemoteBinder binder;
    public int sessionId;

    /** What the connected controller told about itself. */
    public static final class Connection {
        public final Info info;

        public Connection(Info info) {
            this.info = info;
        }
    }

    /**
     * Carries the interface version the controller reported, also exposed through
     * getInterfaceVersion.
     */
    public static final class Info {
        public final int interfaceVersion;

        public Info(int interfaceVersion) {
            this.interfaceVersion = interfaceVersion;
        }

        public int getInterfaceVersion() {
            return interfaceVersion;
        }
    }
}
