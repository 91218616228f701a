/*
 * Contract for objects that supply text and accept a SupportSQLiteProgram listener.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface TextProvider {
    String getText();

    void setListener(SupportSQLiteProgram listener);
}
