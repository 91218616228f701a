/*
 * Value wrapper around a platform AudioAttributes. Equality and hash follow the wrapped object,
 * and the getters read content type, flags and usage straight from it.
 */
package app.core;

import android.media.AudioAttributes;

import java.util.Objects;

public final class AudioAttributesImpl {
    public final AudioAttributes audioAttributes;

    public AudioAttributesImpl(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AudioAttributesImpl)) {
            return false;
        }
        return Objects.equals(this.audioAttributes, ((AudioAttributesImpl) obj).audioAttributes);
    }

    @Override
    public final int hashCode() {
        // equals accepts a null wrapped value through Objects.equals, but hashCode throws
        // NullPointerException when audioAttributes is null.
        return this.audioAttributes.hashCode();
    }

    @Override
    public final String toString() {
        return "AudioAttributesCompat: audioattributes=" + this.audioAttributes;
    }

    public final int getContentType() {
        return this.audioAttributes.getContentType();
    }

    public final int getFlags() {
        return this.audioAttributes.getFlags();
    }

    public final int getUsage() {
        return this.audioAttributes.getUsage();
    }
}
