package unnamed

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Glide's request listener and target under the names the app's files call them. */
typealias ImageRequestListener<R> = RequestListener<R>

typealias LifecycleTarget<R> = Target<R>
