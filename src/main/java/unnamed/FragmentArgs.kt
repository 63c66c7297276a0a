@file:JvmName("FragmentArgs")

package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

fun withArgs(
    fragment: Fragment,
    vararg args: Pair<String, Any?>
): Fragment {
   return fragment.apply {
        val bundle = Bundle()
        args.forEach {
            bundle.putAny(it)
        }
        arguments = bundle
    }
}
