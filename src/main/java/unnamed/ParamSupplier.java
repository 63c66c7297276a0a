/*
 * Returns a string-to-string parameter map for the given type name.
 */
package unnamed;

import java.util.Map;

public interface ParamSupplier {
    Map<String, String> getParams(String typeName);
}
