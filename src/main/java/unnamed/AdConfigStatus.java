package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/** Another name of {@link NetRequestBase.Builder}, under which JsonApiHelper's builder makes its request. */
public abstract class AdConfigStatus<R, T> extends NetRequestBase.Builder {
    public AdConfigStatus(Context context, RequestQueue requestQueue) {
        super(context, requestQueue);
    }

    public abstract BaseApiHelper createHelper();

    @Override
    public NetRequestBase build2() {
        return createHelper();
    }
}
