/*
 * Parses a media type string with two regular expressions: one for the leading type and subtype,
 * and one applied again and again to each parameter after it. Only the value of one parameter
 * name, matched without regard to case, is kept as charsetName, and getCharset resolves that
 * value. Equality, hash code and toString all use the raw input, so types that differ only in case
 * or spacing are not equal. parseOrNull turns parse failures into null.
 */
package com.zx.network;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringDecoder;

/**
 * 媒体类型
 */
public class MediaType {
    /**
     * parse reads the type from group 1 and the subtype from group 2.
     */
    public static final Pattern typePattern = Pattern.compile(StringDecoder.decrypt(""));
    /**
     * parse reads the name from group 1, and the value from group 2 or, when that is null, from
     * group 3.
     */
    public static final Pattern paramPattern = Pattern.compile(StringDecoder.decrypt(""));

    public final String raw;
    public final String charsetName;

    /**
     * parse lowercases type and subtype, but only raw and charsetName are stored.
     */
    public MediaType(String raw, String type, String subtype, String charsetName) {
        this.raw = raw;
        this.charsetName = charsetName;
    }

    public static MediaType parse(String raw) {
        Matcher typeMatcher = typePattern.matcher(raw);
        // lookingAt anchors the match at the start without requiring the whole string to match;
        // the rest is left to the parameter loop.
        if (!typeMatcher.lookingAt()) {
            throw new IllegalArgumentException(new StringBuilder(StringDecoder.decrypt("")).append(raw).append("\"").toString());
        }

        String type = typeMatcher.group(1).toLowerCase(Locale.US);
        String subtype = typeMatcher.group(2).toLowerCase(Locale.US);
        String parameter = null;

        Matcher parameterMatcher = paramPattern.matcher(raw);
        // Each pass matches one parameter from where the previous match ended, using region and
        // lookingAt; any text the pattern cannot consume at that point makes parse throw.
        for (int s = typeMatcher.end(); s < raw.length(); s = parameterMatcher.end()) {
            parameterMatcher.region(s, raw.length());
            if (!parameterMatcher.lookingAt()) {
                throw new IllegalArgumentException(StringBuilders.of(StringDecoder.decrypt("")).append(raw.substring(s)).append(StringDecoder.decrypt(""))
                        .append(raw).append('"').toString());
            }

            String name = parameterMatcher.group(1);
            // Other parameters still have their syntax checked by the match, but their values are
            // discarded.
            if (name == null || !name.equalsIgnoreCase(StringDecoder.decrypt(""))) continue;
            String charset = parameterMatcher.group(2);
            if (charset != null) {
                // When the value starts and ends with the decoded markers and is longer than two
                // characters, one character is dropped from each end.
                if (charset.startsWith(StringDecoder.decrypt("")) && charset.endsWith(StringDecoder.decrypt("")) && charset.length() > 2) {
                    charset = charset.substring(1, charset.length() - 1);
                }
            } else {
                charset = parameterMatcher.group(3);
            }

            // A repeated parameter is accepted only with the same value ignoring case; for example
            // "UTF-8" then "utf-8" passes, while "UTF-8" then "ISO-8859-1" throws.
            if (parameter != null && !charset.equalsIgnoreCase(parameter)) {
                throw new IllegalArgumentException(new StringBuilder(StringDecoder.decrypt("")).append(parameter).append(StringDecoder.decrypt(""))
                        .append(charset).append(StringDecoder.decrypt("")).append(raw).append("\"").toString());
            }
            parameter = charset;
        }

        // parameter stays null when no matching parameter appears, and getCharset then falls back
        // to UTF-8.
        return new MediaType(raw, type, subtype, parameter);
    }

    public static MediaType parseOrNull(String raw) {
        try {
            return parse(raw);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Exact raw comparison, so "text/plain" and "TEXT/PLAIN" are not equal even though parse
        // lowercases both type parts.
        return o instanceof MediaType && ((MediaType) o).raw.equals(this.raw);
    }

    @Override
    public int hashCode() {
        return raw.hashCode();
    }

    @Override
    public String toString() {
        return raw;
    }

    public Charset getCharset() {
        // UTF-8 is used when no name was parsed or when forName rejects the name; illegal and
        // unsupported names both raise an IllegalArgumentException subtype, which the catch
        // handles.
        Charset result = StandardCharsets.UTF_8;
        try {
            if (charsetName != null) {
                result = Charset.forName(charsetName);
            }
        } catch (IllegalArgumentException ignored) {
        }
        return result;
    }
}
