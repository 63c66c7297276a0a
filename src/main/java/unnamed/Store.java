package unnamed;

/** The day the app was first brought back to the front, kept once. */
public class Store {
    private static final String KEY = "tracker_first_day";

    public String get() {
        return PrefStore.getString(KEY);
    }

    public void put(String value) {
        PrefStore.putString(KEY, value);
    }
}
