package app.core;

public interface SourceProvider {

    default boolean isConnected() {
        return getSource() != null;
    }

    default DataSource getConfig() {
        Object source = getSource();
        return source instanceof DataSource ? (DataSource) source : null;
    }

    /** The wrapped source or function this provider stands for; equal providers share it. */
    Object getSource();
}
