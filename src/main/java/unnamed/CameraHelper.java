/*
 * Writes byte arrays to files off the calling thread and checks whether the device has a camera
 * with a given facing. saveBytesAsync creates a Handler on the calling thread and runs writeToFile
 * on the library's WorkerHandler. It then posts the result back through that Handler, so the
 * callback runs on the caller's thread. Because writeToFile returns null on failure, the callback
 * may receive null. hasCameraFacing uses the legacy Camera API.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.engine.mappers.Camera1Mapper;
import com.otaliastudios.cameraview.internal.WorkerHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraHelper {

    public static final CameraLogger LOG = CameraLogger.create(CameraHelper.class.getSimpleName());

    public static void saveBytesAsync(
            @NonNull final byte[] bytes,
            @NonNull final File target,
            @NonNull final FileCallback callback
    ) {
        // new Handler() binds to the calling thread's Looper, so saveBytesAsync must be called
        // from a thread that has one, and the callback is delivered there.
        final Handler handler = new Handler();

        WorkerHandler.execute(new Runnable() {
            @Override
            public void run() {
                // file is null when an existing file could not be deleted or the write threw
                // IOException.
                final File file = writeToFile(bytes, target);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFileReady(file);
                    }
                });
            }
        });
    }

    @SuppressLint("NewApi")
    @Nullable
    @WorkerThread
    public static File writeToFile(@NonNull byte[] bytes, @NonNull File file) {
        // Checking and deleting if exists.
        if (file.exists() && !file.delete()) return null;
        // Opening stream.
        try {
            // try-with-resources closes the stream even when write fails, and a failure while
            // closing also reaches the IOException handler below.
            try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
                stream.write(bytes);
                stream.flush();
            }
        } catch (IOException e) {
            LOG.e("writeToFile:", "could not write file.", e);
            return null;
        }
        return file; // success
    }

    public static boolean hasCameraFacing(@NonNull Context context, @NonNull Facing facing) {
        // mapFacing turns the Facing into a Camera.CameraInfo facing constant, which is compared
        // with each camera's info.facing below; with zero cameras the loop never runs and the
        // method returns false.
        int cameraId = Camera1Mapper.get().mapFacing(facing);
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraId) return true;
        }
        return false;
    }
}
