package app.core;

import android.net.Uri;

import java.net.URL;
import java.util.Locale;
import java.util.Set;

public abstract class MediaUrlFilter {
   public static final Set placeholderFiles = SetFactory.of(new String[]{"empty.mp3", "empty.m4a", "empty.wav", "empty.aac", "empty.ogg", "silence.mp3", "silent.mp3", "blank.mp3", "placeholder.mp3", "null.mp3", "noop.mp3"});
   public static final Set placeholderUrls = SetFactory.of(new String[]{"#", "about:blank", "javascript:void(0)", "javascript:;"});

   /**
    * Returns an absolute http(s) URL, or null for null, empty, unresolvable, non-http(s) or
    * placeholder-file input.
    */
   public static final String filterUrl(String rawUrl, String pageUrl) {
      Intrinsics.checkNotNullParameter(pageUrl, "pageUrl");
      if (rawUrl != null && !StringUtils.isEmpty(rawUrl)) {
         String url = resolveUrl(rawUrl, pageUrl);
         if (url == null) {
            return null;
         } else if (!StringMatchers.startsWith(url, "http://", true)
            && !StringMatchers.startsWith(url, "https://", true)) {
            logSkip(rawUrl, "not http(s)");
            return null;
         } else if (isPlaceholderMedia(url)) {
            logSkip(rawUrl, "placeholder media file");
            return null;
         } else {
            return url;
         }
      } else {
         return null;
      }
   }

   /**
    * Resolves rawUrl only when it looks like audio by extension, m3u8 or an audio format hint;
    * otherwise returns null without logging.
    */
   public static final String interceptUrl(String rawUrl, String pageUrl) {
      Intrinsics.checkNotNullParameter(pageUrl, "pageUrl");
      if (!StringUtils.isEmpty(rawUrl)) {
         boolean looksLikeAudio;
         if (!StringUtils.isEmpty(rawUrl) && !isPlaceholderMedia(rawUrl)) {
            // Resolves with no page URL, so a relative path fails here and is never treated as
            // audio.
            String resolved = resolveUrl(rawUrl, "");
            if (resolved != null) {
               String lower = resolved.toLowerCase(Locale.ROOT);
               Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
               if (StringUtils.contains(lower, ".mp3", false) || StringUtils.contains(lower, ".m4a", false)
                  || StringUtils.contains(lower, ".aac", false) || StringUtils.contains(lower, ".amr", false)
                  || StringUtils.contains(lower, ".wav", false) || StringUtils.contains(lower, ".ogg", false)) {
                  // an audio extension only counts when no image extension appears as well
                  looksLikeAudio = !(StringUtils.contains(lower, ".jpg", false) || StringUtils.contains(lower, ".jpeg", false)
                     || StringUtils.contains(lower, ".png", false) || StringUtils.contains(lower, ".gif", false));
               } else if (StringUtils.contains(lower, ".m3u8", false) || StringUtils.contains(lower, "content-type=audio", false)
                  || StringUtils.contains(lower, "format=audio/", false) || StringUtils.contains(lower, "format=audio&", false)
                  || StringMatchers.endsWith(lower, "format=audio", false)) {
                  looksLikeAudio = true;
               } else {
                  looksLikeAudio = false;
               }
            } else {
               looksLikeAudio = false;
            }
         } else {
            looksLikeAudio = false;
         }

         if (looksLikeAudio) {
            // Resolves a second time, now against the page URL, so a protocol-relative link gets
            // the page's scheme.
            String url = resolveUrl(rawUrl, pageUrl);
            if (url == null) {
               return null;
            } else if (!StringMatchers.startsWith(url, "http://", true)
               && !StringMatchers.startsWith(url, "https://", true)) {
               logSkip(rawUrl, "intercept not http(s)");
               return null;
            } else if (isPlaceholderMedia(url)) {
               logSkip(rawUrl, "placeholder media file");
               return null;
            } else {
               return url;
            }
         }
      }
      return null;
   }

   /**
    * Checks only the last path segment, lowercased; query strings and hosts never affect the
    * result.
    */
   public static final boolean isPlaceholderMedia(String url) {
      if (StringUtils.isEmpty(url)) {
         return false;
      }
      String name = null;
      try {
         String lastSegment = Uri.parse(StringUtils.sanitize(url).toString()).getLastPathSegment();
         if (lastSegment != null) {
            String lower = lastSegment.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
            name = lower;
         }
      } catch (Exception e) {
         // an unparseable URL is not treated as a placeholder
      }

      if (name == null) {
         return false;
      } else if (placeholderFiles.contains(name)) {
         return true;
      } else {
         // Prefix checks also catch names outside the fixed list, such as "blank.ogg" or
         // "silence.m4a".
         return StringMatchers.startsWith(name, "empty.", false)
            || StringMatchers.startsWith(name, "silent.", false)
            || StringMatchers.startsWith(name, "silence.", false)
            || StringMatchers.startsWith(name, "blank.", false);
      }
   }

   public static void logSkip(String url, String reason) {
      Logger3.log("WebMedia skip audio: " + url + " (" + reason + ")");
   }

   /**
    * Returns null for empty, placeholder, blob, javascript, about and non-audio data URLs, and for
    * a relative URL when pageUrl is empty or resolution throws.
    */
   public static final String resolveUrl(String rawUrl, String pageUrl) {
      Intrinsics.checkNotNullParameter(rawUrl, "rawUrl");
      Intrinsics.checkNotNullParameter(pageUrl, "pageUrl");
      String urlValue = StringUtils.sanitize(rawUrl).toString();
      String lower;
      if (StringUtils.isEmpty(urlValue)) {
         return null;
      } else {
         lower = urlValue.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
         // Matches the whole trimmed value, so "#" is rejected but "#top" falls through to
         // relative resolution.
         if (placeholderUrls.contains(lower)) {
            logSkip(urlValue, "placeholder");
            return null;
         } else {
            lower = urlValue.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
            if (StringMatchers.startsWith(lower, "blob:", false)) {
               logSkip(urlValue, "blob");
               return null;
            } else if (StringMatchers.startsWith(lower, "javascript:", false)
               || StringMatchers.startsWith(lower, "about:", false)) {
               logSkip(urlValue, "scheme blocked");
               return null;
            } else if (StringMatchers.startsWith(lower, "data:", false)) {
               if (!StringMatchers.startsWith(lower, "data:audio/", false)) {
                  logSkip(urlValue, "data not audio");
                  return null;
               } else if (urlValue.length() < 32) {
                  logSkip(urlValue, "data too short");
                  return null;
               } else {
                  return urlValue;
               }
            } else if (!StringMatchers.startsWith(urlValue, "http://", true)
               && !StringMatchers.startsWith(urlValue, "https://", true)) {
               if (StringUtils.isEmpty(pageUrl)) {
                  logSkip(urlValue, "relative without pageUrl");
                  return null;
               } else {
                  try {
                     if (StringMatchers.startsWith(urlValue, "//", false)) {
                        // A protocol-relative "//cdn/a.mp3" takes the page scheme, falling back to
                        // https when the page URL has none.
                        String scheme = Uri.parse(pageUrl).getScheme();
                        if (scheme == null) {
                           scheme = "https";
                        }

                        return scheme + ":" + urlValue;
                     } else {
                        // Resolves paths such as "a.mp3" or "../a.mp3" against the page URL with
                        // java.net.URL rules.
                        String resolved = (new URL(new URL(pageUrl), urlValue)).toString();
                        Intrinsics.checkNotNullExpressionValue(resolved, "toString(...)");
                        return resolved;
                     }
                  } catch (Exception e) {
                     logSkip(urlValue, "resolve failed: " + e.getMessage());
                     return null;
                  }
               }
            } else {
               return urlValue;
            }
         }
      }
   }
}
