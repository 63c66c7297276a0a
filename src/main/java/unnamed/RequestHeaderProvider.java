/*
 * Supplies request headers as a JSONObject through one method.
 */
package unnamed;

import org.json.JSONObject;

public interface RequestHeaderProvider {
    /**
     * 获取请求头
     *
     * @return JSONObject
     */
    JSONObject getRequestHeader();
}
