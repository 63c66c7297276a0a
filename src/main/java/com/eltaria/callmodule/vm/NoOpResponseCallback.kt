/*
 * Response handler that ignores both outcomes, for requests whose result is unused.
 */
package com.eltaria.callmodule.vm

import com.blizzard.tool.network.response.IResponse

internal class NoOpResponseCallback : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {}
    override fun onSuccess(t: Any?) {}
}
