/*
 * Builds a fresh Bundle from key-value pairs and sets it as a fragment's arguments, returning the
 * same fragment; the extension and withArgsOf functions both delegate here.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

object FragmentArgs {
    @JvmStatic
    fun withArgs(
        fragment: Fragment,
        vararg args: Pair<String, Any?>
    ): Fragment {
       return fragment.apply {
            val bundle = Bundle()
            args.forEach {
                bundle.putAny(it)
            }
            // Replaces any existing arguments instead of merging into them.
            arguments = bundle
        }
    }
}

/** Puts [args] into this fragment's arguments (read back by [params]). */
fun Fragment.withArgs(vararg args: Pair<String, Any?>): Fragment = FragmentArgs.withArgs(this, *args)

@JvmName("withArgsOf")
fun withArgs(fragment: Fragment, vararg args: Pair<String, Any?>): Fragment = FragmentArgs.withArgs(fragment, *args)
