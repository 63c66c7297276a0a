/*
 * Reads values through reflective calls whose class and method names come from StringDecoder.
 * Failures return a default rather than throwing. getMethodName cuts a substring out of one such
 * value, using a second value as its start marker.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class ReflectUtils3 {

    public static boolean isPropertyMatched() {
        try {
            Class<?> clsSystemProperties = Class.forName(StringDecoder.decrypt(""));
            Method get = clsSystemProperties.getMethod(StringDecoder.decrypt(""));
            // Calls a no-argument method statically. A null result throws inside the try and ends
            // as false, as does any other error.
            Object result = get.invoke(clsSystemProperties);
            return StringDecoder.decrypt("")
                    .equalsIgnoreCase(result.toString());

        } catch (Throwable t) {
        }
        return false;
    }

    public static String getProperty(String property, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName(StringDecoder.decrypt(""));
            Method get = c.getDeclaredMethod(StringDecoder.decrypt(""), String.class);
            value = (String) get.invoke(c, property);
            // Empty or null results fall back to defaultValue, and an exception also leaves the
            // default in place.
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getPropertyPrefix() {
        return ReflectUtils3.getProperty(StringDecoder.decrypt(""), "");
    }

    public static String getMethodName() {
        String properties = ReflectUtils3.getProperty(StringDecoder.decrypt(""), "");
        if (TextUtils.isEmpty(properties)) {
            return "";
        }
        // Example: for the value "ab.c(x)" with prefix "ab", the indexes are 0 and 4, so it
        // returns "ab.c".
        int prefix = properties.indexOf(getPropertyPrefix());
        int suffix = properties.indexOf('(');
        // Returns empty unless the prefix's first occurrence comes before the first '('.
        if (prefix == -1 || suffix == -1 || prefix >= suffix) {
            return "";
        }
        return properties.substring(prefix, suffix);
    }
}
