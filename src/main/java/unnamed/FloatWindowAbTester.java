package unnamed;

import android.content.Context;

import androidx.core.util.Consumer;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

/** The float window's A/B test: asks the server for its setting and tells whether the window may show. */
public class FloatWindowAbTester {
    private static final FloatWindowAbTester INSTANCE = new FloatWindowAbTester();
    private Context context;

    public static FloatWindowAbTester getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Hands the server's setting to the consumer; nothing when the request fails. */
    public void withBean(Consumer<FloatWindowABBean> consumer) {
        FloatWindowRequest.requestFloatWindowAb(new IResponse<FloatWindowABBean>() {
            @Override
            public void onSuccess(FloatWindowABBean bean) {
                consumer.accept(bean);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    public boolean isBlocked(FloatWindowABBean bean) {
        return bean == null || context == null;
    }

    public boolean canShow(FloatWindowABBean bean) {
        return bean.getTimes() > 0;
    }
}
