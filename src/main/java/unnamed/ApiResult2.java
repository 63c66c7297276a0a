package unnamed;

import okhttp3.Call;

/** A request that ApiClient has sent: the call in flight. */
public final class ApiResult2 {
    final Call call;

    ApiResult2(Call call) {
        this.call = call;
    }
}
