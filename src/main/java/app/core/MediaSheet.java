/*
 * Component that owns one SheetHolder, created along with the sheet.
 */
package app.core;

public final class MediaSheet extends BaseComponent2 implements ValueVisitable {

    public final SheetHolder holder = new SheetHolder();
}
