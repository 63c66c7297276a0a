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
}
