package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * App 数据基类
 */
public interface AppInfoService extends IProvider {

    /**
     * 获取渠道号
     *
     * @return 渠道号
     */
    String getChannel();

    /**
     * 获取app版本号
     *
     * @return app版本号
     */
    String getAppVersion();

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    String getDeviceId();

    /**
     * 获取用户id
     *
     * @return 用户id
     */
    String getUserId();

    /**
     * 获取token
     *
     * @return token
     */
    String getToken();

    /**
     * 获取会话id
     *
     * @return 会话id
     */
    String getSessionId();

    /**
     * 获取服务器url
     *
     * @return 服务器url
     */
    String getServerUrl();

}
