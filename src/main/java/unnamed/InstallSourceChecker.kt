/*
 * Declares a check run against a FragmentActivity whose Boolean outcome goes to a callback.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

interface InstallSourceChecker {
    fun checkInstallSource(activity: FragmentActivity, callback: (Boolean) -> Unit)
}
