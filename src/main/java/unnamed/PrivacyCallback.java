package unnamed;

/**
 * Hears the user's answer to the privacy dialog: true when they agree, false when they do not.
 * The dialogs call it by three names; all three are this one answer.
 */
public interface PrivacyCallback {
    void onResult(boolean agreed);

    default void onPrivacyClick(boolean agreed) {
        onResult(agreed);
    }

    default void onPrivacyResult(boolean agreed) {
        onResult(agreed);
    }
}
