/*
 * Configures a fresh ImageApiBuilder with the block, then loads the built result into this
 * ImageView.
 */
@file:JvmName("ImageViewLoader")

package unnamed

import android.widget.ImageView

import com.blizzard.tool.image.api.ImageApiBuilder

fun ImageView.load(block: ImageApiBuilder.() -> Unit) {
    ImageApiBuilder().apply(block).build().into(this)
}
