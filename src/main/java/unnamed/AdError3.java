package unnamed;

// An ad event's code and message (an error code on failure, the ad's info on exposure).
public class AdError3 {
    private final int code;
    private final String msg;

    public AdError3(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }
}
