package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

/** Puts a value of any type bundleOf takes under its key. */
fun Bundle.putAny(pair: Pair<String, Any?>) = putAll(bundleOf(pair))
