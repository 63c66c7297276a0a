package unnamed;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.ImageOutputConfig;

import java.util.List;

/**
 * Convenience getters for {@link ImageOutputConfig} options.
 */
public final class ImageOutputConfigKt {
    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_TARGET_RESOLUTION} from the
     * {@link ImageOutputConfig}.
     *
     */
    @NonNull
    public static Size getTargetResolution(ImageOutputConfig thisOptionConfig) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_TARGET_RESOLUTION} from the
     * {@link ImageOutputConfig}, or {@code valueIfMissing} if the option is not present.
     *
     */
    @Nullable
    public static Size getTargetResolutionOr(ImageOutputConfig thisOptionConfig,
            @Nullable Size valueIfMissing) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, valueIfMissing);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_DEFAULT_RESOLUTION} from the
     * {@link ImageOutputConfig}.
     *
     */
    @NonNull
    public static Size getDefaultResolution(ImageOutputConfig thisOptionConfig) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_DEFAULT_RESOLUTION} from the
     * {@link ImageOutputConfig}, or {@code valueIfMissing} if the option is not present.
     *
     */
    @Nullable
    public static Size getDefaultResolutionOr(ImageOutputConfig thisOptionConfig,
            @Nullable Size valueIfMissing) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, valueIfMissing);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_MAX_RESOLUTION} from the
     * {@link ImageOutputConfig}.
     *
     */
    @NonNull
    public static Size getMaxResolution(ImageOutputConfig thisOptionConfig) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_MAX_RESOLUTION} from the
     * {@link ImageOutputConfig}, or {@code valueIfMissing} if the option is not present.
     *
     */
    @Nullable
    public static Size getMaxResolutionOr(ImageOutputConfig thisOptionConfig,
            @Nullable Size valueIfMissing) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION, valueIfMissing);
    }

    /**
     * Returns whether the {@link ImageOutputConfig} contains the
     * {@link ImageOutputConfig#OPTION_TARGET_ASPECT_RATIO} option.
     *
     */
    public static boolean hasTargetAspectRatio(ImageOutputConfig thisOptionConfig) {
        return thisOptionConfig.containsOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_TARGET_ASPECT_RATIO} from the
     * {@link ImageOutputConfig}.
     *
     */
    public static int getTargetAspectRatio(ImageOutputConfig thisOptionConfig) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_TARGET_ROTATION} from the
     * {@link ImageOutputConfig}.
     *
     */
    public static int getTargetRotation(ImageOutputConfig thisOptionConfig) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_TARGET_ROTATION} from the
     * {@link ImageOutputConfig}, or {@code valueIfMissing} if the option is not present.
     *
     */
    public static int getTargetRotationOr(ImageOutputConfig thisOptionConfig, int valueIfMissing) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION, valueIfMissing);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_SUPPORTED_RESOLUTIONS} from the
     * {@link ImageOutputConfig}.
     *
     */
    @NonNull
    public static List<android.util.Pair<Integer, Size[]>> getSupportedResolutions(
            ImageOutputConfig thisOptionConfig) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS);
    }

    /**
     * Retrieves the value for {@link ImageOutputConfig#OPTION_SUPPORTED_RESOLUTIONS} from the
     * {@link ImageOutputConfig}, or {@code valueIfMissing} if the option is not present.
     *
     */
    @Nullable
    public static List<android.util.Pair<Integer, Size[]>> getSupportedResolutionsOr(
            ImageOutputConfig thisOptionConfig,
            @Nullable List<android.util.Pair<Integer, Size[]>> valueIfMissing) {
        return thisOptionConfig.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, valueIfMissing);
    }
}
