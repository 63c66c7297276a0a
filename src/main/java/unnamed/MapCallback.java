/*
 * Callback that gets a map from integer keys to AdTypeChecker records.
 */
package unnamed;

import java.util.HashMap;

public interface MapCallback {
    void onMapReady(HashMap<Integer, AdTypeChecker> records);
}
