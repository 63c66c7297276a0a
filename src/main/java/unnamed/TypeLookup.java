/*
 * Resolves a class to its EventBus SubscriberInfo through a single method.
 */
package unnamed;

import org.greenrobot.eventbus.meta.SubscriberInfo;

public interface TypeLookup {
    SubscriberInfo lookup(Class<?> type);
}
