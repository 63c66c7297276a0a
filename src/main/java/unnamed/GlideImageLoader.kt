/*
 * Loads an image URL into an ImageView with Glide, cropping it and rounding all its corners.
 * loadRoundedImage builds the request options through buildOptions and hands them to loadImage,
 * which adds a cross-fade transition and starts the request. Every rounded load uses one color
 * resource both as the placeholder and as the error image.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.image.scanner.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object GlideImageLoader {

    fun loadRoundedImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int,
        margin: Int
    ) {
        // radius and margin go straight to RoundedCornersTransformation, applied to all four
        // corners; passing false keeps Glide's animation on.
        loadImage(context,
            url,
            buildOptions(
                R.color.color_9e9e9e,
                R.color.color_9e9e9e,
                false,
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL)
            ),
            imageView
        )
    }
    /**
     * 依据 Option 来加载
     */
    private fun loadImage(context: Context, url: String?, options: RequestOptions, view: ImageView) {
        // Glide rejects requests tied to a destroyed Activity, so the load is silently skipped
        // instead.
        if (context is Activity && context.isDestroyed) {
            return
        }

        val transition = DrawableTransition.BitmapData().crossFade(true)
        val build = transition.build()
        Glide.with(context).load(url)
            .transition(CrossFadeFactory().build())
            .transition(CrossFadeFactory.create(build))
            .apply(options)
            .into(view)

    }

    /**
     * 构建 Option 使用策略
     */
    private fun buildOptions(
        @DrawableRes placeholderResId: Int,
        @DrawableRes errorResId: Int,
        isNoAnim: Boolean,
        transformation: ImageTransformation<Bitmap>?,
        strategy: DiskCacheStrategy = DiskCacheStrategy.ALL
    ): RequestOptions {
        // DiskCacheStrategy.ALL, the default, caches both the fetched data and the transformed
        // result.
        val options = RequestOptions()
            .defaults()
            .placeholder(placeholderResId)
            .error(errorResId)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(strategy)

        if (isNoAnim) options.dontAnimate()
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap and not on the
        // full image.
        if (transformation != null) options.transform(CenterCrop(), transformation)

        return options
    }
}
