package unnamed;

import android.app.Application;

/** A module service: made by class name and started with the app (see ServiceManager). */
public interface ModuleService {
    void init(Application application);
}
