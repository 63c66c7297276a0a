package unnamed;

/** Status flags of the signed-in user's account; nothing in the tree tells them, so none is set. */
public final class ResultStatus {
    public static boolean bannerHostRef() {
        return false;
    }

    public static boolean isClosedStatus() {
        return false;
    }

    public static boolean isEmptyStatus() {
        return false;
    }
}
