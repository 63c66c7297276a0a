/*
 * Runs a capture screen. Once the camera permission is granted, it binds a CameraX controller to
 * the preview, lets the user flip between back and front lenses, and saves a photo into the shared
 * images collection. A small state value drives the single capture button: it shoots, then shows a
 * busy toast while the save is pending, then confirms the result. After a successful save the
 * captured image is shown and the capture controls swap for the result controls; retake swaps them
 * back. Confirming looks up the saved item's display name off the main thread and returns it to
 * the caller as an OK result before closing.
 */
package com.eltaria.aiface.activity

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.databinding.ActivityCameraBinding
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.DispatcherHolder2
import unnamed.PermissionRequester3
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.getDisplayName
import unnamed.ViewUtils4

class CameraActivity : AbstractActivity<ActivityCameraBinding>() {
    companion object {
        @JvmField
        val FILENAME_FORMAT: String = StringDecoder.decrypt("")
    }

    /**
     * Stays null until the permission callback starts the camera, so the safe calls in switching
     * and capture do nothing before then.
     */
    private var cameraController: LifecycleCameraController? = null
    /**
     * Flipped on every switch tap before the lens availability check runs.
     */
    private var useBackCamera = true

    private var captureState = 1 // 1: 未点击拍照, 2: 点击后/拍照中, 3: 拍照完成

    /**
     * Set only by a successful save and kept across retakes until the next save replaces it.
     */
    private var savedUri: Uri? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityCameraBinding = ActivityCameraBinding.inflate(inflater)

    override fun initialize() {
        StatusBarUtils.setLightMode(this, true)

        // Denying the permission closes the screen, so startCamera runs only after a grant.
        PermissionRequester3.requestWithRationale(
            this,
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            object : PermissionRequester3.PermissionCallback() {
                override fun onGranted() {
                    super.onGranted()
                    startCamera()
                }

                override fun onDenied() {
                    super.onDenied()
                    finish()
                }
            }
        )

        setupClickListeners()
    }

    override fun onReleaseResources() {}

    private fun setupClickListeners() {
        baseBinding.captureButton.setOnClickListener {
            // State 1 shoots, 2 only warns while a save is in flight, and 3 confirms the result.
            when (captureState) {
                1 -> takePhoto()
                2 -> ToastUtils.showShort(StringDecoder.decrypt(""))
                else -> handleBack()
            }
        }

        baseBinding.closeButton.setOnClickListener{
            finish()
        }

        baseBinding.switchButton.setOnClickListener {
            useBackCamera = !useBackCamera
            switchCamera(useBackCamera)
        }

        baseBinding.cancelButton.setOnClickListener {
            finish()
        }

        // Only the state and the visible controls are reset here; the earlier image stays saved.
        baseBinding.retakeButton.setOnClickListener {
            captureState = 1
            ViewUtils4.showGroup(baseBinding.captureGroup)
            ViewUtils4.hideGroup(baseBinding.resultGroup)
            baseBinding.captureButton.setImageResource(R.drawable.icon_take_photo)
        }
    }

    private fun startCamera() {
        val controller = LifecycleCameraController(this).apply {
            // The availability check waits for CameraX initialization and runs on the main thread;
            // if the default selector has no matching camera, the screen closes.
            initializationFuture.addListener({
                if (!hasCamera(cameraSelector)) {
                    ToastUtils.showShort(StringDecoder.decrypt(""))
                    finish()
                }
            }, ContextCompat.getMainExecutor(this@CameraActivity))

            // CameraX then opens and closes the camera along with the activity's lifecycle.
            bindToLifecycle(this@CameraActivity)
        }

        baseBinding.previewView.controller = controller
        cameraController = controller
    }

    private fun switchCamera(useBackCamera: Boolean) {
        val newSelector = if (useBackCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA

        // When the requested lens is missing, the selector is left unchanged and only a toast
        // appears.
        if (cameraController?.hasCamera(newSelector) == true) {
            cameraController?.cameraSelector = newSelector
        } else {
            ToastUtils.showShort(StringDecoder.decrypt(""))
        }
    }

    private fun takePhoto() {
        // Set before the asynchronous save, so further taps hit the busy branch until a callback
        // runs.
        captureState = 2
        // The name comes from the current time formatted with FILENAME_FORMAT under Locale.US,
        // which keeps digits ASCII whatever the device locale.
        val name = SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(StringDecoder.decrypt(""), name)
            put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            // The third value is added only on API 29 and above, because the check is strictly
            // greater than P (API 28).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            }
        }

        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(
                contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ).build()

        val executor = ContextCompat.getMainExecutor(this)
        // Callbacks arrive on the main executor, so they may update views directly.
        cameraController?.takePicture(
            outputOptions,
            executor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    // An error returns to state 1 so the user can shoot again.
                    captureState = 1
                    StringDecoder.decrypt("") + exc.message
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val message = StringDecoder.decrypt("") + output.savedUri
                    message

                    // The content URI of the new media row; Glide loads the on-screen result from
                    // it.
                    savedUri = output.savedUri
                    captureState = 3
                    ViewUtils4.hideGroup(baseBinding.captureGroup)
                    ViewUtils4.showGroup(baseBinding.resultGroup)

                    baseBinding.captureButton.setImageResource(R.drawable.icon_camera_photo_finish)

                    Glide.with(this@CameraActivity).load(savedUri).into(baseBinding.resultImage)
                }
            }
        )
    }


    private fun handleBack() {
        // The display name lookup runs on the IO dispatcher; with no saved URI the extra carries
        // an empty string.
        lifecycleScope.launch(DispatcherHolder2.io()) {
            var displayName: String? = ""
            val uri = savedUri
            if (uri != null) {
                displayName = getDisplayName(this@CameraActivity, uri)
            }
            val intent = Intent().apply { putExtra(StringDecoder.decrypt(""), displayName) }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
