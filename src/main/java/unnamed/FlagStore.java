package unnamed;

/** A kept on/off flag of the start tracker. */
public class FlagStore {
    private static final String KEY = "tracker_flag";

    public boolean isSet() {
        return PrefStore.getInt(KEY, 0) != 0;
    }

    public void set(boolean value) {
        PrefStore.putInt(KEY, value ? 1 : 0);
    }
}
