package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The values being reported at the moment. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Set<String> values = Collections.synchronizedSet(new HashSet<>());

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void add(String value) {
        values.add(value);
    }

    public void remove(String value) {
        values.remove(value);
    }
}
