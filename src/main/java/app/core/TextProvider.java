package app.core;

/**
 * Supplies text and accepts a single SqlBinder listener.
 */
public interface TextProvider {
    String getText();

    void setListener(SqlBinder listener);
}
