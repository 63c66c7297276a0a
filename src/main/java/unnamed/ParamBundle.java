/*
 * Request builder contract in which addParam returns the bundle for chaining, and execute or
 * executeWith start a request that reports through an IResponse and returns an ApiResult2. Every
 * default method is an alias. put and param forward to addParam, send, enqueue and request forward
 * to execute, and sendWith, post and the two-argument enqueue forward to executeWith.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

public interface ParamBundle {
    /**
     * 添加参数
     *
     * @param key   参数名
     * @param value 参数值
     */
    ParamBundle addParam(String key, Object value);

    /**
     * call to execute
     *
     * @param response 回调
     * @param <T>      结果类型
     */
    <T> ApiResult2 execute(IResponse<T> response);


    /**
     * <p>发起一个请求</p>
     *
     * @param params   请求参数
     * @param response 结果数据绑定
     */
    <T> ApiResult2 executeWith(RequestKey params, IResponse<T> response);

    default ParamBundle put(String key, Object value) {
        return addParam(key, value);
    }

    default ParamBundle param(String key, Object value) {
        return addParam(key, value);
    }

    default <T> ApiResult2 send(IResponse<T> response) {
        return execute(response);
    }

    default <T> ApiResult2 enqueue(IResponse<T> response) {
        return execute(response);
    }

    default <T> ApiResult2 request(IResponse<T> response) {
        return execute(response);
    }

    default <T> ApiResult2 sendWith(RequestKey params, IResponse<T> response) {
        return executeWith(params, response);
    }

    default <T> ApiResult2 post(RequestKey params, IResponse<T> response) {
        return executeWith(params, response);
    }

    /**
     * enqueue is overloaded, and passing a RequestKey picks this executeWith alias over the
     * one-argument execute alias.
     */
    default <T> ApiResult2 enqueue(RequestKey params, IResponse<T> response) {
        return executeWith(params, response);
    }
}
