package app.core;

import java.util.concurrent.ThreadFactory;

/**
 * Names threads by the given name, else by kind; kinds 0 to 2 give daemon threads that do not keep the process alive, and
 * any other kind gives a normal OcrScreenshot thread.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String name;

    public NamedThreadFactory(int i) {
        this.kind = i;
        this.name = null;
    }

    public NamedThreadFactory(String name) {
        this(-1, name);
    }

    public NamedThreadFactory(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        if (name != null) {
            return new Thread(runnable, name);
        }
        switch (this.kind) {
            case 0:
                Thread openThread = new Thread(runnable, "DatabaseManager-open");
                openThread.setDaemon(true);
                return openThread;
            case 1:
                Thread ioThread = new Thread(runnable, "DeviceMigrateServer-io");
                ioThread.setDaemon(true);
                return ioThread;
            case 2:
                Thread evictThread = new Thread(runnable, "NetworkPoolEvict");
                evictThread.setDaemon(true);
                return evictThread;
            // Not set as a daemon, so a running OcrScreenshot thread keeps the JVM from exiting.
            default:
                return new Thread(runnable, "OcrScreenshot");
        }
    }
}
