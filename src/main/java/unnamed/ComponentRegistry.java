/*
 * Keeps one AlarmScheduler per operation name for the app, created on first request and cached in
 * a map for later calls. The registry itself is a process-wide instance built from the first
 * context passed in.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

public class ComponentRegistry {

    public static ComponentRegistry instance;

    public Context context;
    public HashMap<String, AlarmScheduler> cache = new HashMap<>();
    public static final String keySeparator = StringDecoder.decrypt("");

    public ComponentRegistry(Context ctx) {
        Context appCtx = ctx.getApplicationContext();
        // Prefers the application context; if getApplicationContext returns null, the passed
        // context is kept.
        context = appCtx != null ? appCtx : ctx;
    }

    public static ComponentRegistry getInstance(Context ctx) {
        // Only the first call builds the instance; context arguments to later calls are ignored.
        if (instance == null) {
            instance = new ComponentRegistry(ctx);
        }
        if(Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return instance;
    }

    public AlarmScheduler getOrCreate(String operation) {
        // Null or empty names return null and nothing is cached.
        if (TextUtils.isEmpty(operation)) {
            if(0x4000000L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return null;
        }
        AlarmScheduler alarm;
        synchronized (cache) {
            alarm = cache.get(operation);
            if (alarm == null) {
                // The key joins the package name, the separator and the operation: for package
                // com.example and operation sync it is com.example, the separator, then sync.
                alarm = new AlarmScheduler(context,
                        context.getPackageName() +
                                keySeparator +
                                operation);
                cache.put(operation, alarm);
            }
        }

        if(0x4000000L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return alarm;
    }

}
