/*
 * Helpers for audio output and styled text. One method moves a finished temporary MP3 to its final
 * path; the other turns a text source with style and marker ranges into an Android
 * SpannableString. The file mover checks the destination, copies the file, confirms the copy is
 * non-empty and deletes the temporary file once a copy is attempted. The text builder makes three
 * passes over one spannable: style spans per range first, then TTS verbatim spans, then URL spans,
 * which reuse URLSpan objects from a weak cache the caller supplies.
 */
package app.core;

import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class AudioOutputUtils {

	/**
	 * Returns true only when the target exists with a non-zero length afterwards; once the copy
	 * starts, any false return deletes the target.
	 */
	public static boolean commitTempMp3(String tempPath, String finalMp3Path) {
		Intrinsics.checkNotNullParameter(tempPath, "tempPath");
		Intrinsics.checkNotNullParameter(finalMp3Path, "finalMp3Path");
		if (!FileValidator.isValid(finalMp3Path)) {
			ErrorLog.deleteTemp(tempPath);
			return false;
		}
		File tmp = new File(tempPath);
		File target = new File(finalMp3Path);
		// A missing or zero-byte temp file counts as a failed encode and is deleted rather than
		// copied.
		if (!tmp.exists() || tmp.length() <= 0) {
			ErrorLog.log("Mp3EncodeOutputHelper: 临时 MP3 无效 temp=".concat(tempPath));
			tmp.delete();
			return false;
		}
		File parentDir = target.getParentFile();
		if (parentDir != null) {
			parentDir.mkdirs();
		}
		boolean copied;
		try {
			FileIo.copy(tmp, target);
			if (target.exists() && target.length() > 0) {
				copied = true;
			} else {
				copied = false;
			}
			if (!copied) {
				ErrorLog.log("Mp3EncodeOutputHelper: 目标 MP3 无效 final=".concat(finalMp3Path));
				target.delete();
			}
		} catch (Exception e) {
			ErrorLog.log("Mp3EncodeOutputHelper: 复制 MP3 失败 final=" + finalMp3Path + " error=" + e.getMessage());
			target.delete();
			return false;
		} finally {
			// Runs after a good copy, an empty copy or an exception, so the temp file never
			// outlives a copy attempt.
			tmp.delete();
		}
		return copied;
	}

	/**
	 * A null styles or markers list skips that pass. Every setSpan here uses flag 33,
	 * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of a range does not join the
	 * span. spanCache is read only when at least one URL marker survives filtering.
	 */
	public static final SpannableString buildStyledText(StyledTextSource source, DrawingScope scope, UrlSpanCache spanCache) {
		String text = source.text;
		SpannableString spannable = new SpannableString(text);
		List styles = source.styles;
		if (styles != null) {
			int index = 0;

			for (int count = styles.size(); index < count; ++index) {
				SpanRange range = (SpanRange) styles.get(index);
				SpanStyle style = (SpanStyle) range.span;
				long color = style.color.getValue();
				ColorSource colorSource = style.color;
				if (!ColorUtils.isSameColor(color, colorSource.getValue())) {
					if (color != ColorUtils.NO_COLOR) {
						colorSource = new ColorStyle(color);
					} else {
						colorSource = ClipWriter.UNSPECIFIED_COLOR;
					}
				}

				long resolvedColor = colorSource.getValue();
				int start = range.start;
				int end = range.end;
				FlowFactory.applyForeground(spannable, resolvedColor, start, end);
				FlowFactory.applyFontFamily(spannable, style.fontFamily, scope, start, end);
				Alignment weight = style.weight;
				FontStyleFlags styleFlags = style.styleFlags;
				// A StyleSpan is added only if weight or style flags are present, and a missing
				// one falls back to NORMAL weight or no flags. For example, weight BOLD with null
				// flags gives style 1, and flag bit 1 with a weight below BOLD gives style 2.
				if (weight != null || styleFlags != null) {
					if (weight == null) {
						weight = Alignment.NORMAL;
					}

					int flags;
					if (styleFlags != null) {
						flags = styleFlags.flags;
					} else {
						flags = 0;
					}

					// Any weight at or above BOLD counts as bold, so heavier weights also get the
					// bold typeface.
					boolean bold = Intrinsics.compare(weight.value, Alignment.BOLD.value) >= 0;
					boolean italic = FontStyleFlags.hasFlag(flags, 1);
					// Typeface style: 3 bold italic, 1 bold, 2 italic, 0 normal
					int typefaceStyle = 0;
					if (italic && bold) {
						typefaceStyle = 3;
					} else if (bold) {
						typefaceStyle = 1;
					} else if (italic) {
						typefaceStyle = 2;
					}

					StyleSpan styleSpan = new StyleSpan(typefaceStyle);
					spannable.setSpan(styleSpan, start, end, 33);
				}

				DecorationFlags decoration = style.decoration;
				if (decoration != null) {
					int decorationFlags = decoration.flags;
					// OR-ing a bit and comparing tests whether that bit is set, so flags 3 add
					// both underline and strikethrough.
					if ((decorationFlags | 1) == decorationFlags) {
						UnderlineSpan underline = new UnderlineSpan();
						spannable.setSpan(underline, start, end, 33);
					}

					if ((decorationFlags | 2) == decorationFlags) {
						StrikethroughSpan strikethrough = new StrikethroughSpan();
						spannable.setSpan(strikethrough, start, end, 33);
					}
				}

				ScaleSpec scale = style.scale;
				if (scale != null) {
					ScaleXSpan scaleSpan = new ScaleXSpan(scale.factor);
					spannable.setSpan(scaleSpan, start, end, 33);
				}

				TtsSpec tts = style.tts;
				if (tts != null) {
					TtsSpanFactory factory = TtsSpanFactory.INSTANCE;
					android.text.style.LocaleSpan ttsSpan = factory.build(tts);
					spannable.setSpan(ttsSpan, start, end, 33);
				}

				long background = style.background;
				// NO_COLOR means no background span; any other packed color is converted to an
				// ARGB int for BackgroundColorSpan.
				if (background != ColorUtils.NO_COLOR) {
					int argb = ColorConvert.toArgb(background);
					BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(argb);
					spannable.setSpan(backgroundSpan, start, end, 33);
				}
			}
		}

		int length = text.length();
		List emptyList = Empty.EMPTY_LIST;
		List markers = source.markers;
		List ttsRanges;
		if (markers != null) {
			// Keeps only TtsMarker ranges that RangeUtils.isInRange accepts for 0..text length, so
			// markers outside the text are dropped before setSpan.
			ArrayList filtered = new ArrayList(markers.size());
			ttsRanges = filtered;
			int markerIndex = 0;

			for (int markerCount = markers.size(); markerIndex < markerCount; ++markerIndex) {
				Object item = markers.get(markerIndex);
				SpanRange it = (SpanRange) item;
				if ((it.span instanceof TtsMarker) && RangeUtils.isInRange(0, length, it.start, it.end)) {
					filtered.add(item);
				}
			}
		} else {
			ttsRanges = emptyList;
		}

		int ttsIndex = 0;

		for (int ttsCount = ttsRanges.size(); ttsIndex < ttsCount; ++ttsIndex) {
			SpanRange range = (SpanRange) ttsRanges.get(ttsIndex);
			TtsMarker marker = (TtsMarker) range.span;
			if (!(marker instanceof TtsMarker)) {
				throw new IllegalStateSignal();
			}

			// Every TTS marker gets a verbatim span built from the marker's verbatim text.
			TtsSpan.VerbatimBuilder builder = new TtsSpan.VerbatimBuilder(marker.verbatim);
			TtsSpan ttsSpan = builder.build();
			spannable.setSpan(ttsSpan, range.start, range.end, 33);
		}

		int urlLength = text.length();
		List urlRanges = emptyList;
		if (markers != null) {
			// A second scan of the same markers list, this time keeping the UrlMarker ranges that
			// lie within the text.
			ArrayList filtered = new ArrayList(markers.size());
			urlRanges = filtered;
			int markerIndex = 0;

			for (int markerCount = markers.size(); markerIndex < markerCount; ++markerIndex) {
				Object item = markers.get(markerIndex);
				SpanRange it = (SpanRange) item;
				if ((it.span instanceof UrlMarker) && RangeUtils.isInRange(0, urlLength, it.start, it.end)) {
					filtered.add(item);
				}
			}
		}

		int urlIndex = 0;

		for (int urlCount = urlRanges.size(); urlIndex < urlCount; ++urlIndex) {
			SpanRange range = (SpanRange) urlRanges.get(urlIndex);
			UrlMarker marker = (UrlMarker) range.span;
			// The cache is keyed by marker object, so the same marker reuses one URLSpan across
			// calls, and its WeakHashMap entries can go once the marker is no longer referenced
			// elsewhere.
			WeakHashMap cache = (WeakHashMap) spanCache.cache;
			Object urlSpan = cache.get(marker);
			if (urlSpan == null) {
				// The URLSpan is created with the marker's URL.
				urlSpan = new URLSpan(marker.url);
				cache.put(marker, urlSpan);
			}

			spannable.setSpan((URLSpan) urlSpan, range.start, range.end, 33);
		}

		return spannable;
	}
}
