package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ServiceRegistry {

    public final List<ServiceEntry<?>> entries = new ArrayList<>();

    /**
     * Returns the registered provider that matches the requested service type, or {@code null}.
     *
     * @param serviceType The type of the service you are trying to locate
     * @param <T>         The type of the service type
     * @return the service, or {@code null}.
     */
    @Nullable
    public synchronized <T> ServiceProvider<T> getProvider(@NonNull Class<T> serviceType) {
        for (ServiceEntry<?> entry : entries) {
            if (entry.matchesType(serviceType)) {
                return (ServiceProvider<T>) entry.provider;
            }
        }
        return null;
    }

    /**
     * Register a service and implementation with the service registry.
     *
     * @param serviceType Service to register.
     * @param provider    the service provider
     * @param <T>         The type of the service
     */
    public synchronized <T> void register(@NonNull Class<T> serviceType, @NonNull ServiceProvider<T> provider) {
        entries.add(new ServiceEntry<>(serviceType, provider));
    }

    // Pairs a service type with its provider.
    public static final class ServiceEntry<T> {

        public final Class<T> serviceType;
        public final ServiceProvider<T> provider;

        public ServiceEntry(@NonNull Class<T> type, @NonNull ServiceProvider<T> provider) {
            this.serviceType = type;
            this.provider = provider;
        }

        /**
         * Verifies if the specified type matched the service type for this entry.
         *
         * @param type The type to match against
         * @return {@code true} for a match, {@code false} otherwise.
         */
        public boolean matchesType(@NonNull Class<?> type) {
            return serviceType.isAssignableFrom(type);
        }
    }
}
