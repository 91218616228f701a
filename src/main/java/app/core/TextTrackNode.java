/*
 * A selectable track node whose populate method writes properties into a PropertyReceiver. It
 * writes the source id when a source is set and always writes the title. The subtitle is written
 * only when subtitleProvider is non-null, and the EMIT_END_KEY marker only when emitEnd is false.
 */
package app.core;

import kotlin.Unit;

public final class TextTrackNode extends TrackNodeBase implements TrackProvider {
    public String title;
    public CancelSignal titleProvider;

    public CancelSignal subtitleProvider;
    public String subtitle;

    public boolean emitEnd;

    public TrackSource source;

    public TextTrackNode() {
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final void populate(PropertyReceiver propertyReceiver) {
        TrackSource trackSource = source;
        if (trackSource != null) {
            PropertyHelpers.register(propertyReceiver, trackSource.id);
        }

        propertyReceiver.put(TrackKeys.TITLE, new TextProvider(title, new TitleSupplier(this, 0)));
        if (subtitleProvider != null) {
            propertyReceiver.put(TrackKeys.SUBTITLE, new TextProvider(subtitle, new TitleSupplier(this, 1)));
        }
        if (!emitEnd) {
            propertyReceiver.put(TrackFlags.EMIT_END_KEY, Unit.INSTANCE);
        }
    }
}
