package unnamed;

import android.content.Context;

import com.blizzard.tool.router.service.IToolWebFunctionService;

/** The app's web-function service, found by ARouter under /toolwebview/provider/webviewService. */
public class ToolWebFunctionService implements IToolWebFunctionService {
    @Override
    public void init(Context context) {
    }
}
