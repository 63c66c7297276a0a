package unnamed;

/** A text for a protobuf field, which takes no null: null becomes "". */
public class StringWrapper {
    public static String wrap(String value) {
        return value == null ? "" : value;
    }

    public static String adSlotId(String value) {
        return wrap(value);
    }
}
