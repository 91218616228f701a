/*
 * Encodes a dialog holder into a log payload and appends it through one of two lazily created
 * appenders. The constructor initializes the logging setup from the context and builds parameters
 * from the default settings. It then creates the textLogger provider (encoder 1) unconditionally,
 * and the jsonLogger provider (encoder 0) only when the enabled types include the "json" tag. log
 * chooses the provider by config.mode. encodeLog marks and wraps the host bundle, then serializes
 * a snapshot of it either as UTF-8 JSON text or through a registry-built payload encoder.
 */
package app.core;

import android.content.Context;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogWriter implements LogSink {
    public final LogConfig config;
    /**
     * Stays null when "json" is not enabled, and log then drops every mode-0 entry without error.
     */
    public LazyProvider jsonLogger;
    public final LazyProvider textLogger;

    public LogWriter(Context context, LogConfig config) {
        this.config = config;
        LogSettings settings = LogSettings.DEFAULT;
        LogInitializer.initialize(context);
        LogParams params = LogInitializer.instance().createParams(settings);
        if (LogSettings.ENABLED_TYPES.contains(new Tag("json"))) {
            this.jsonLogger = new LazyProvider(new LogEncoder(0, params));
        }
        this.textLogger = new LazyProvider(new LogEncoder(1, params));
    }

    /**
     * slot9 becomes true exactly when mode is 0: 0 ^ 1 is 1, while mode 1 gives 1 ^ 1 = 0, so
     * false.
     */
    public static LogPayload encodeLog(LogConfig config, DialogHolder host) {
        ((ObjectBundle) host.host).slot9 = 1 == (config.mode ^ 1);
        ((ObjectBundle) host.host).slot7 = Boolean.FALSE;
        ((LogParams) host.dialog).primary = new BundleWrapper((ObjectBundle) host.host);
        try {
            Mp3Transcoder.ensureInstance();
            AudioClipper privacyConsentChecker = AudioClipper.VARIANT_8;
            byte[] encodedLog = null;
            // Mode 0 writes the snapshot as JSON into a StringWriter with nulls written out; every
            // other mode goes to the binary branch.
            if (config.mode == 0) {
                WriterSettings mapping = new WriterSettings();
                privacyConsentChecker.registerTypeAdapters(mapping);
                mapping.serializeNulls = true;
                RequestSnapshot origin = new RequestSnapshot((LogParams) host.dialog);
                StringWriter writer = new StringWriter();
                try {
                    JsonStreamWriter stream = new JsonStreamWriter(writer, mapping.indent, mapping.lineSeparator, mapping.keyValueSeparator, mapping.serializeNulls);
                    stream.write(origin);
                    stream.endDocument();
                    stream.out.flush();
                } catch (IOException e) {
                }
                // If writing threw an IOException, the bytes are whatever text the writer held
                // when it stopped.
                encodedLog = writer.toString().getBytes("utf-8");
            } else {
                RequestSnapshot snapshot = new RequestSnapshot((LogParams) host.dialog);
                LogParams registry = new LogParams(18);
                privacyConsentChecker.registerTypeAdapters(registry);
                // The registry's two maps are copied into new HashMaps, so later changes to the
                // registry do not reach this encoder.
                PayloadEncoder logEncoder = new PayloadEncoder(new HashMap((HashMap) registry.primary), new HashMap((HashMap) registry.secondary), (Encoder) registry.tertiary);
                encodedLog = logEncoder.encode(snapshot);
            }
            // Every payload is queued with Priority.VERY_LOW.
            return new LogPayload(encodedLog, Priority.VERY_LOW);
        } catch (UnsupportedEncodingException error) {
            // getBytes declares UnsupportedEncodingException; it is rethrown unchecked, with the
            // cause kept.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", error);
        }
    }

    @Override // app.core.LogSink
    public final void log(DialogHolder host) {
        // Only mode 0 is routed to jsonLogger; all other modes use textLogger.
        if (this.config.mode == 0) {
            LazyProvider lazyProvider = this.jsonLogger;
            if (lazyProvider != null) {
                ((LogAppender) lazyProvider.get()).append(encodeLog(this.config, host));
            }
            return;
        }
        ((LogAppender) this.textLogger.get()).append(encodeLog(this.config, host));
    }
}
