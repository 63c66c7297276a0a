package unnamed

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment argument read from its arguments under [key] (put there by FragmentArgs.withArgs). */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.params(key: String): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.arguments?.get(key) as T }
