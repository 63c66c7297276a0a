package unnamed;

import android.content.Context;

import com.blizzard.tool.router.service.ILaunchModuleService;

/** The app's launch-module service, found by ARouter under /toollaunch/provider/ToolLaunchService. */
public class ToolLaunchService implements ILaunchModuleService {
    @Override
    public void init(Context context) {
    }
}
