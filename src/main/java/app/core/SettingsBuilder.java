/*
 * A builder that passes its starting message to BaseHolder2.
 */
package app.core;

public final class SettingsBuilder extends BaseHolder2 {
    public SettingsBuilder(GeneratedMessage instance) {
        super(instance);
    }
}
