/*
 * Process-wide flag, false by default; setEnabled or direct writes change it.
 */
package unnamed

object GlobalSwitch {
    @JvmField
    var enabled = false
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
