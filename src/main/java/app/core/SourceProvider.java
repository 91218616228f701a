package app.core;

public interface SourceProvider {

    boolean isConnected();
    DataSource getConfig();
}
