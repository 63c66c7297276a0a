package unnamed;

import com.android.volley.VolleyError;
import com.xiang.yun.common.base.net.StarbabaServerError;

/** Why a purchase call failed: a code (the server's, HTTP's, or the pay SDK's) and a message. */
public class ErrorResult {
    private final int code;
    private final String msg;

    public ErrorResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static ErrorResult fromError(VolleyError error) {
        if (error instanceof StarbabaServerError) {
            return new ErrorResult(((StarbabaServerError) error).getErrorCode(), error.getMessage());
        }
        int code = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new ErrorResult(code, error == null ? null : error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
