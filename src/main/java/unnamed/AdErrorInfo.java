package unnamed;

// What a reward ad reports when its reward is earned.
public class AdErrorInfo {
    private final int code;
    private final String message;

    public AdErrorInfo() {
        this(0, "");
    }

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
