/*
 * Static flags and a timestamp decide when to route to a single ARouter destination. recordTime
 * stores the current moment. resume and tryNavigate each call navigateIfElapsed under their own
 * flag conditions, and it navigates only once at least thresholdSeconds have passed since that
 * moment. All of this state is static and shared across the process, with no synchronisation.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

public class NavigationGate{

    public static int thresholdSeconds;
    public static long lastTime;
    public static boolean active;
    public static boolean enabled;
    public static boolean paused;
    public static boolean ready;
    public static boolean pending;

    public static void resume(){
        // Skips when active is set, or when paused and ready are both set; otherwise clears
        // pending and then checks the elapsed time.
        if(!active && (!paused || !ready)){
            pending=false;
            navigateIfElapsed();
        }
    }

    public static void tryNavigate(){
        // Only a pending request with paused and ready both set reaches the time check; pending
        // ends up false on every path.
        if(pending){
            if(paused && ready){
                pending=false;
                navigateIfElapsed();
            }
        }
        pending=false;
    }

    static{
        thresholdSeconds=10;
    }

    // Navigates once at least thresholdSeconds have passed since recordTime().
    public static void navigateIfElapsed(){
        // Counts whole seconds, truncated: 9,999 ms gives 9, which is below the default threshold
        // of 10. If recordTime never ran, lastTime is 0, so the difference is the full epoch time
        // and the check passes.
        int n=(int)((System.currentTimeMillis()-lastTime)/1000L);
        if(n>=thresholdSeconds)
            ARouter.getInstance().build(StringDecoder.decrypt("")).navigation();
    }

    public static void recordTime(){
        lastTime=System.currentTimeMillis();
    }
}
