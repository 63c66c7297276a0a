package unnamed;

import androidx.annotation.NonNull;

public interface ValueHolder{
    /**
     * Set the reference of {@link CameraFilter2}.
     */
    void setData(@NonNull final CameraFilter2 data);

    /**
     * Get the reference of {@link CameraFilter2}.
     */
    @NonNull
    CameraFilter2 getData();
}
