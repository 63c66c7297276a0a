/*
 * Static helpers that forward CameraX Config queries from a ReadableConfig to the Config returned
 * by its getConfig. Callers can then query options without calling that accessor themselves. Each
 * method makes exactly one delegated call and adds no caching, defaults or checks of its own.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.Set;

public final class ReadableConfigKt {

    @Nullable
    public static Object retrieveOption(ReadableConfig config, Config.Option option) {
        return config.getConfig().retrieveOption(option);
    }

    @NonNull
    public static Set getPriorities(ReadableConfig config, Config.Option option) {
        return config.getConfig().getPriorities(option);
    }

    /**
     * In this overload with a fallback, defaultValue goes through to the underlying config, which
     * returns it when the option is absent.
     */
    @Nullable
    public static Object retrieveOption(ReadableConfig config, Config.Option option, Object defaultValue) {
        return config.getConfig().retrieveOption(option, defaultValue);
    }

    @NonNull
    public static Config.OptionPriority getOptionPriority(ReadableConfig config, Config.Option option) {
        return config.getConfig().getOptionPriority(option);
    }

    /**
     * Reads the value stored at one given priority rather than the value that wins overall.
     */
    @Nullable
    public static Object retrieveOptionWithPriority(ReadableConfig config, Config.Option option, Config.OptionPriority priority) {
        return config.getConfig().retrieveOptionWithPriority(option, priority);
    }

    @NonNull
    public static Set getListOptions(ReadableConfig config) {
        return config.getConfig().listOptions();
    }

    /**
     * Results arrive only through the matcher callback, and valueIdentifier is passed on unchanged
     * as the id search string.
     */
    public static void findOptions(ReadableConfig config, String valueIdentifier, Config.OptionMatcher matcher) {
        config.getConfig().findOptions(valueIdentifier, matcher);
    }

    public static boolean containsOption(ReadableConfig config, Config.Option option) {
        return config.getConfig().containsOption(option);
    }
}
