/*
 * Maps the connection type reported by NetworkUtils to a label string, with one decoded string per
 * case.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络情况的工具类
 */
public class NetworkTypeUtil {
    /**
     * Reads the current type on each call, and nothing is cached.
     */
    public static String getNetworkTypeName(Context context) {
        NetworkUtils.NetworkType netWorkType= NetworkUtils.getNetworkType();
        switch (netWorkType){
            case NETWORK_ETHERNET:
                return StringDecoder.s("");
            case NETWORK_WIFI:
                return StringDecoder.s("");
            case NETWORK_4G:
                return StringDecoder.s("");
            case NETWORK_3G:
                return StringDecoder.s("");
            case NETWORK_2G:
                return StringDecoder.s("");
            case NETWORK_UNKNOWN:
                return StringDecoder.s("");
            case NETWORK_NO:
                return StringDecoder.s("");
        }
        // Reached for any NetworkType constant not listed in the switch, which then gets a
        // separate default label.
        return StringDecoder.s("");
    }
}
