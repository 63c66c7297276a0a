package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's CustomTarget under the name the app's pages use: the loaded resource goes to onLoaded, whose default
 * hands it to onResourceReady(resource, DrawableTarget); a page overrides one of the two.
 */
abstract class BitmapTarget<T : Any> : CustomTarget<T>() {

    open fun onLoaded(bitmap: T, transition: DrawableTarget<in T>?) = onResourceReady(bitmap, transition)

    open fun onResourceReady(resource: T, transition: DrawableTarget<in T>?) {}

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onLoaded(resource, null)

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/** The transition a BitmapTarget receives, under the other name the pages call it. */
typealias ImageTransition<R> = DrawableTarget<R>
