/*
 * Keeps a process-wide registry of ModuleService instances keyed by interface canonical name. A
 * static table maps each interface name to an implementation class name. initServices instantiates
 * each class by reflection, calls init with the Application and stores the result, and getService
 * looks instances up by the requested interface. initServices must run first, because the registry
 * starts empty.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IInnerBuyService;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.ISdkConfigService;
import com.xiang.yun.common.base.services.ISupportService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.common.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceManager {
    /**
     * Filled once at class load with seven entries. The keys come from getCanonicalName, the same
     * form getService uses for lookup.
     */
    public static final Map<String, String> serviceClassNames = new HashMap<>();
    public static final Map<String, ModuleService> services;

    static {
        serviceClassNames.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()), StringDecoder.decrypt(""));
        serviceClassNames.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()), StringDecoder.decrypt(""));
        serviceClassNames.put(Objects.requireNonNull(IUserService.class.getCanonicalName()), StringDecoder.decrypt(""));
        serviceClassNames.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()), StringDecoder.decrypt(""));
        serviceClassNames.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()), StringDecoder.decrypt(""));
        serviceClassNames.put(Objects.requireNonNull(IAliSdkService.class.getCanonicalName()), StringDecoder.decrypt(""));
        serviceClassNames.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()), StringDecoder.decrypt(""));
        services = new HashMap<>();
    }

    // Fallback: builds the implementation class name from the interface name plus a suffix.
    @NonNull
    public static ModuleService createService(String key) {
        String fullClassName = key + StringDecoder.decrypt("");
        ModuleService service = null;
        // Any reflection failure, such as a missing class, no usable no-arg constructor or a
        // failed cast, becomes an IllegalStateException naming both the class and the key, so this
        // method never returns null.
        try {
            Class<?> clazz = Class.forName(fullClassName);
            service = (ModuleService) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decrypt("") + fullClassName + StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + e.getMessage());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw illegalStateException;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return service;
    }

    public static void initServices(Application application) {
        // Returns early once any service is registered, so repeated calls neither re-create nor
        // re-init services.
        if (!services.isEmpty()) {
            return;
        }

        for (Map.Entry<String, String> entry : serviceClassNames.entrySet()) {
            String key = entry.getKey();
            String className = entry.getValue();
            ModuleService service;
            try {
                Class<?> clazz = Class.forName(className);
                service = (ModuleService) clazz.newInstance();
            } catch (Exception e) {
                String errorMsg = StringDecoder.decrypt("") + className + StringDecoder.decrypt("");
                // When the mapped class cannot be loaded or built, the name is derived from the
                // interface key instead. If that also fails, the exception propagates out of
                // initServices.
                service = createService(key);
            }
            // Each service is initialised before it becomes visible through the map.
            service.init(application);
            services.put(key, service);
        }
    }

    @NonNull
    public static <T extends ModuleService> T getService(Class<T> clazz) {
        // Yields null for an interface that was never registered, or before initServices has run.
        ModuleService service = services.get(clazz.getCanonicalName());

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        //noinspection unchecked
        return (T) service;
    }
}
