/*
 * Builds a singly linked chain of launch handles found through ServiceLoader and routes launch
 * requests to its head. Because head is static, loadHandlers must run before handleLaunch, which
 * otherwise returns false; once loaded, the result comes from the head's doLaunch.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.web.BaseModuleProtocolHandle;

import java.util.Iterator;
import java.util.ServiceLoader;

public class ModuleLaunchChain extends AbstractAdHandler {

    public static ModuleLaunchHandle head;

    // Links the handles found by ServiceLoader into a chain, in discovery order.
    public static void loadHandlers(Context context) {

        try {
            ServiceLoader<BaseModuleProtocolHandle> serviceLoader = ServiceLoader.load(BaseModuleProtocolHandle.class, context.getClassLoader());
            ModuleLaunchHandle last = null;
            Iterator<BaseModuleProtocolHandle> iterator = serviceLoader.iterator();
            while (iterator.hasNext()) {
                // Any provider that is not a ModuleLaunchHandle throws here, and the catch below
                // ends discovery, leaving the handles linked so far in place.
                ModuleLaunchHandle current = (ModuleLaunchHandle) iterator.next();
                StringDecoder.decrypt("");
                current.getClass().getSimpleName();
                // The first handle becomes the head, and each later one is attached to the
                // previous one.
                if (head == null) {
                    head = current;
                } else if (last != null) {
                    last.setNextLaunchHandle(current);
                }
                last = current;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleLaunch(Context currentAct, String url) {
        if (head == null) {
            return false;
        } else return head.doLaunch(currentAct, url);
    }
}
