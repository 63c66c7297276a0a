/*
 * Shows the device's images in a three-column grid and returns the chosen path to the caller as a
 * result. The view model loads the list, and the observer in initData passes it to the adapter.
 * Each tapped item's style decides the outcome. Style 1 returns its path at once. Style 2 asks for
 * a permission and then opens CameraActivity, whose result comes back through onActivityResult
 * with request code 24 and is returned in the same way.
 */
package com.eltaria.aiface.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.aiface.adapter.ImageListAdapter
import com.eltaria.aiface.databinding.ActivityImageSelectorBinding
import com.eltaria.aiface.vm.ImageSelectorViewModel
import unnamed.PermissionRequester3
import unnamed.RouteSpec
import unnamed.StatusBarUtils
import unnamed.StringHelper

class ImageSelectorActivity : AbstractActivity<ActivityImageSelectorBinding>() {


    val viewModel by viewModels<ImageSelectorViewModel>()

    /**
     * updateImageList reads this field, so it must be assigned before the images LiveData delivers
     * a value.
     */
    lateinit var adapter : ImageListAdapter

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)
        binding.context.setOnClickListener {
            this.finish()
        }
        adapter = ImageListAdapter { d ->
            when (d.style) {
                // A style other than 1 or 2 sets no result and leaves the activity open.
                1 -> {
                    setResultPath(d.path)
                }
                2 -> {
                    PermissionRequester3.requestWithRationale(
                            this, StringHelper.decode(""),
                            StringHelper.decode(""), object :
                            PermissionRequester3.PermissionCallback2() {
                        override fun onGranted() {
                            super.onGranted()
                            val intent = Intent(this@ImageSelectorActivity, CameraActivity::class.java)
                            // Code 24 is the only request code onActivityResult acts on.
                            startActivityForResult(intent, 24)
                        }

                    })
                }
                else -> {
                    StringHelper.decode("")
                    StringHelper.decode("") + d.path
                }
            }
        }
        binding.destroyed.layoutManager = GridLayoutManager(this, 3)
        binding.destroyed.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 24){
            // If the camera returns no data or a non-OK code, the selector stays open and the user
            // can choose again.
            val intent = data ?: return
            if (resultCode != Activity.RESULT_OK){
                return
            }
            // A missing path extra still finishes with RESULT_OK, carrying an empty path.
            setResultPath(intent.extras?.getString(StringHelper.decode("")) ?: "")
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityImageSelectorBinding {
        return ActivityImageSelectorBinding.inflate(inflater)
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, so updates stop after it is
        // destroyed.
        viewModel.images.observe(this, ::updateImageList)
        viewModel.getAllImage(this)
        viewModel.showAd(this, binding.bannerHostRef)
    }

    private fun updateImageList(list : List<RouteSpec>) {
        adapter.submitList(list)
    }

    /**
     * Gives both the gallery path and the camera path the same result shape, with the path under
     * one key and RESULT_OK, and then closes the activity.
     */
    fun setResultPath(p : String) {
        val intent = Intent()
        intent.putExtra(StringHelper.decode(""), p)
        setResult(RESULT_OK, intent)
        this.finish()
    }
}
