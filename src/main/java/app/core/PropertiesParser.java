/*
 * Declares only state: a shared zero-length String array that is final, plus a static Properties
 * slot and per-instance buffers, patterns and ThreadLocal holders, all public and non-final.
 */
package app.core;

import java.util.Properties;
import java.util.regex.Pattern;

public final class PropertiesParser
        extends BaseParser {
    public static final String[] EMPTY_ARRAY
            = new String[0];

    public static Properties systemProperties;

    public ThreadLocal threadLocalBuffer;
    public StringBuilder buffer;
    public Properties properties;
    public ThreadLocal threadLocalPattern;
    public Pattern pattern;
    public ParseOptions options;
    public Pattern constructorPattern;
    public StringBuilder lookupBuilder;
    public ThreadLocal typeHolder;
    public ThreadLocal argsHolder;
}
