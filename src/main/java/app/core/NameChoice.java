/*
 * An immutable pair returned from name selection. Check status for null before writing under name.
 */
package app.core;

/** File name picked for an export, with the status that ends the export early (null: go on and write). */
public final class NameChoice {
    public final String name;
    public final ExportStatus status;

    public NameChoice(String name, ExportStatus status) {
        this.name = name;
        this.status = status;
    }
}
