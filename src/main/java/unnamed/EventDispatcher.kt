package unnamed

/**
 * 事件调度器
 *
 * 负责解析事件类型并分发到对应的处理器。
 */
object EventDispatcher {

    /**
     * 分发事件到对应的处理器。
     *
     * @param type     事件类型
     * @param callback 事件结果回调
     */
    fun dispatch(type: String, callback: (ApiResult) -> Unit) {
        dispatchIfMatch(type, StringDecoder.decrypt(""), callback)
    }

    /**
     * 类型匹配时分发到对应的处理器。
     *
     * @param type     事件类型
     * @param targetId 传给处理器的参数
     * @param callback 事件结果回调
     */
    fun dispatchIfMatch(type: String, targetId: String, callback: (ApiResult) -> Unit) {
        val expectedType = StringDecoder.decrypt("")
        if (type == expectedType) {
            AlipayAuth.authenticate(targetId, callback)
        }
    }
}
