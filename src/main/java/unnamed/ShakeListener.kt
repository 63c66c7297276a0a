package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference

/** Listens to the gyroscope while a reward video plays (shake to interact). */
class ShakeListener(
    @JvmField var contextRef: WeakReference<Context>?,
    @JvmField val progressListener: VideoProgressListener?
) : SensorEventListener {
    @JvmField
    var sensorManager: SensorManager? = null

    override fun onSensorChanged(event: SensorEvent?) {
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        @JvmStatic
        fun create(context: Context, listener: VideoProgressListener?) = ShakeListener(WeakReference(context), listener)
    }
}
