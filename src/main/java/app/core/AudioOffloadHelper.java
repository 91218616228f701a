/*
 * Turns the platform's offload check for a format and attributes into an OffloadSupport value, and
 * carries the caller's gapless flag only when offload is reported supported.
 */
package app.core;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

/**
 * Audio Offload 能力查询（{@code AudioManager.isOffloadedPlaybackSupported}）。
 */
public abstract class AudioOffloadHelper {

	public static OffloadSupport queryOffloadSupport(AudioFormat format, AudioAttributes attributes,
	                                                 boolean gapless) {
		// When the platform refuses offload, the gapless argument is ignored.
		if (!AudioManager.isOffloadedPlaybackSupported(format, attributes)) {
			return OffloadSupport.UNSUPPORTED;
		}
		OffloadSupportBuilder builder = new OffloadSupportBuilder();
		builder.supported = true;
		builder.gapless = gapless;
		return builder.build();
	}
}
