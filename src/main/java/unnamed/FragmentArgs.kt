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
            arguments = bundle
        }
    }
}
