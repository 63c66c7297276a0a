/*
 * Fetches ad configuration through an AdConfigLoader with Volley listeners, turns the JSON or bean
 * replies into config beans and hands them to a ResponseCallback or an AdStateListener. A
 * per-position request goes from requestConfig to loadConfig or handleLoadError, then to
 * notifyResult, and finally to a listener that stores the bean in AdPositionCache and forwards it
 * to the settings' marker. fillPoolConfigs and fillItemFields copy position-level fields down onto
 * each ad item, so every item carries the context of its position. The shared state is a lazily
 * created singleton holding the application context and its loader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PreLoadBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager3 {
    public static final String emptyText = StringDecoder.decrypt("");

    /**
     * Volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    public static volatile AdConfigManager3 instance;
    public final Context context;
    public final AdConfigLoader dataSource;

    public AdConfigManager3(Context context) {
        // The application context is kept rather than the one passed in, so the long-lived
        // singleton does not retain a short-lived context.
        this.context = context.getApplicationContext();
        this.dataSource = new AdConfigLoader(this.context);
    }

    /**
     * The first check skips locking once the instance exists, and the second check, inside the
     * lock, stops two racing threads from each creating one. Only the context of the first call is
     * used, and later contexts are ignored.
     */
    public static AdConfigManager3 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager3.class) {
                if (instance == null) {
                    instance = new AdConfigManager3(context);
                }
            }
        }
        return instance;
    }

    /**
     * Parses one array field of the reply into a list of AdProdID2PosAdIDBean. A missing array and
     * any network error both report failure with a null message.
     */
    public void loadProdIdMapping(final ResponseCallback<List<AdProdID2PosAdIDBean>> callback) {
        dataSource.requestConfig(new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                JSONArray switchObject = response.optJSONArray(StringDecoder.decrypt(""));
                if (switchObject == null) {
                    callback.onFailure(null);
                    return;
                }
                callback.onSuccess(JSON.parseArray(switchObject.toString(), AdProdID2PosAdIDBean.class));
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                callback.onFailure(null);
            }
        });
    }

    /**
     * The whole reply object is parsed as one PreLoadBean. A null result fails with a fixed text,
     * while a network error passes on the VolleyError message, which can be null.
     */
    public void fetchPreLoadConfig(final ResponseCallback<PreLoadBean> callback) {
        dataSource.requestBackup(new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                PreLoadBean bean = JSON.parseObject(response.toString(), PreLoadBean.class);
                if (bean != null) {
                    callback.onSuccess(bean);
                    return;
                }
                callback.onFailure(StringDecoder.decrypt(""));
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                callback.onFailure(error.getMessage());
            }
        });
    }

    public void fetchHighEcpmConfig(final ResponseCallback<HighEcpmPositionConfigBean> callback) {
        dataSource.requestWithBody(new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                parseHighEcpmResponse(callback, response);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                callback.onFailure(error.getMessage());
            }
        });
    }

    /**
     * onSuccess is called even when parsing yields null, so callers must handle a null bean. The
     * four pool lists are normalised only when the bean exists.
     */
    private void parseHighEcpmResponse(ResponseCallback<HighEcpmPositionConfigBean> callback, JSONObject object) {
        HighEcpmPositionConfigBean bean = JSON.parseObject(object.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(bean);
    }

    /**
     * Pool entries have no position ids of their own, so the pool id is copied into both the cp
     * and v position ids and the pool name into the position name. This must happen before
     * fillItemFields, which reads those getters back from the bean. The product id is passed as
     * null here.
     */
    public final void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        if (poolConfigs == null) {
            return;
        }
        for (PositionConfigBean bean : poolConfigs) {
            bean.setCpAdPosId(bean.getAdPoolId());
            bean.setVAdPosId(bean.getAdPoolId());
            bean.setAdPosName(bean.getAdPoolName());
            fillItemFields(null, bean.getAdPoolId(), bean, bean.getAdConfig());
            fillItemFields(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
        }
    }

    /**
     * Each item's fields are overwritten from paramsBean, including with nulls, and no existing
     * item value is kept. positionId becomes the item's product ID, slotId its position ID, and
     * the bean's show limit becomes the item's max show count.
     */
    public final void fillItemFields(String positionId, String slotId, PositionConfigBean paramsBean, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        if (items == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(paramsBean.getVAdPosId());
            item.setVadPosName(paramsBean.getVadPosName());
            item.setAdProductID(positionId);
            item.setAdPositionID(slotId);
            item.setStgId(paramsBean.getStgId());
            item.setStgName(paramsBean.getStgName());
            item.setCrowdId(paramsBean.getCrowdId());
            item.setModuleId(paramsBean.getModuleId());
            item.setModuleName(paramsBean.getModuleName());
            item.setCpAdPosId(paramsBean.getCpAdPosId());
            item.setAdPosName(paramsBean.getAdPosName());
            item.setAdPositionType(paramsBean.getAdPositionType());
            item.setAdPositionTypeName(paramsBean.getAdPositionTypeName());
            item.setMaxShowCount(paramsBean.getShowLimit());
            item.setEcpmLimit(paramsBean.getEcpmLimit());
            item.setMuted(paramsBean.getMuted());
            item.setAutoStrategyId(paramsBean.getAutoStrategyId());
            item.setAutoStrategyType(paramsBean.getAutoStrategyType());
            item.setIp(paramsBean.getIp());
            item.setBidStrategyType(paramsBean.getBidStrategyType());
        }
    }

    /**
     * A successful reply goes to loadConfig and any Volley error goes to handleLoadError, both
     * with the same settings.
     */
    public void requestConfig(final Settings2 settings) {
        dataSource.requestPositionConfig(settings, new Response.Listener<PositionConfigBean>() {
            public void onResponse(PositionConfigBean bean) {
                loadConfig(settings, bean);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                handleLoadError(settings, error);
            }
        });
    }

    private void loadConfig(Settings2 settings, PositionConfigBean bean) {
        AdPositionCache.excludePosition(settings.getLabel());
        PositionConfigBean localBean = null;
        if (bean != null) {
            // A bean that came straight from the network is flagged as not coming from the local
            // cache.
            bean.setLocalCacheConfig(false);
            // When the server asks for the previous strategy, the stored config for this label is
            // loaded. If one exists, it replaces the network bean as the bean delivered, and its
            // reason field is set.
            if (bean.isUsePreStg()) {
                StringDecoder.decrypt("");
                String preStgMessage = StringDecoder.decrypt("") + settings.getLabel();
                localBean = AdPositionCache.loadPositionConfig(settings.getLabel());
                if (localBean != null) {
                    if (AppBootstrap.isUserEnabled()) {
                        StringDecoder.decrypt("");
                        String localBeanMessage = StringDecoder.decrypt("") + JSON.toJSONString(localBean);
                    }
                    localBean.setUseLocalStgReason(StringDecoder.decrypt(""));
                }
            }
        }
        // On load, a bean passing canUseBean is stored with savePositionConfig, and any other bean
        // with cachePositionConfig. Afterwards it is always forwarded to the marker if there is
        // one.
        AdStateListener listener = new AdStateListener() {
            @Override
            public void onLoaded(PositionConfigBean configBean) {
                if (configBean != null) {
                    if (canUseBean(settings, configBean)) {
                        StringDecoder.decrypt("");
                        String saveMessage = StringDecoder.decrypt("") + settings.getLabel() + StringDecoder.decrypt("");
                        AdPositionCache.savePositionConfig(settings.getLabel(), configBean);
                    } else {
                        AdPositionCache.cachePositionConfig(settings.getLabel(), configBean);
                    }
                }
                if (settings.getMarker() != null) {
                    settings.getMarker().onLoaded(configBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (settings.getMarker() != null) {
                    settings.getMarker().onError(code, msg);
                }
            }
        };
        if (localBean != null) {
            notifyResult(settings, listener, localBean);
        } else {
            notifyResult(settings, listener, bean);
        }
    }

    /**
     * The cache is consulted only when settings.isValid() is false; otherwise the error goes
     * straight to the marker. A cached bean is flagged as local and gets the reason code +
     * separator + text from toErrorPair. It is delivered to the marker directly, so the save or
     * cache step of loadConfig's listener is skipped.
     */
    private void handleLoadError(Settings2 settings, VolleyError error) {
        PositionConfigBean localBean = null;
        if (!settings.isValid()) {
            localBean = AdPositionCache.loadPositionConfig(settings.getLabel());
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        } else {
            StringDecoder.decrypt("");
            String errorMessage = StringDecoder.decrypt("") + error;
        }
        if (localBean != null) {
            localBean.setLocalCacheConfig(true);
            Pair<Integer, String> errorPair = toErrorPair(error);
            localBean.setUseLocalStgReason(errorPair.first + StringDecoder.decrypt("") + errorPair.second);
            notifyResult(settings, settings.getMarker(), localBean);
        } else {
            Pair<Integer, String> errorPair = toErrorPair(error);
            if (settings.getMarker() != null) {
                settings.getMarker().onError(errorPair.first, errorPair.second);
            }
        }
    }

    /**
     * An algorithm-strategy bean starts the sync even when there is no listener. A null or empty
     * bean becomes onError(-1, ...). A missing ip is filled from the bootstrap token. Items are
     * then filled with the settings name as product id and the label as position id before
     * onLoaded.
     */
    public final void notifyResult(Settings2 settings, AdStateListener listener, PositionConfigBean positionConfigBean) {
        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            SyncStateManager.getInstance().startSync();
        }
        if (listener == null) {
            return;
        }
        if (positionConfigBean == null || positionConfigBean.isEmpty()) {
            listener.onError(-1, StringDecoder.decrypt(""));
            return;
        }
        if (TextUtils.isEmpty(positionConfigBean.getIp())) {
            positionConfigBean.setIp(AdConfigManager.getAppBootstrap().getToken());
        }
        fillItemFields(settings.getName(), settings.getLabel(), positionConfigBean, positionConfigBean.getAdConfig());
        fillItemFields(settings.getName(), settings.getLabel(), positionConfigBean, positionConfigBean.getBidConfigs());
        listener.onLoaded(positionConfigBean);
    }

    /**
     * Returns false when the bean uses the previous strategy, or when it is a bid strategy and the
     * settings have null or no options. For example, a bid-strategy bean with an empty options
     * list gives filter = true and returns false, so loadConfig caches it with cachePositionConfig
     * instead of saving it.
     */
    public final boolean canUseBean(Settings2 settings, PositionConfigBean positionConfigBean) {
        boolean filterEmptyBeanByBidStrategy = positionConfigBean.isBidStrategy() && (settings.getOptions() == null || settings.getOptions().size() == 0);
        boolean usePreStg = positionConfigBean.isUsePreStg();
        boolean canUseBean = !filterEmptyBeanByBidStrategy && !usePreStg;
        if (DebugFlags.isEnabled() && !canUseBean) {
            if (usePreStg) {
                StringDecoder.decrypt("");
                String message = StringDecoder.decrypt("") + settings.getLabel() + StringDecoder.decrypt("");
            } else if (filterEmptyBeanByBidStrategy) {
                StringDecoder.decrypt("");
                String message = StringDecoder.decrypt("") + settings.getLabel() + StringDecoder.decrypt("");
            }
        }
        return canUseBean;
    }

    /**
     * By default the code is -1 and the text is the error's simple class name, a separator and its
     * message. A StarbabaServerError takes the server's error code and gets a prefixed text. A
     * ParseError gets -500 with each stack frame appended after a separator. A TimeoutError gets
     * 500, and its text is replaced entirely by a fixed string. For example, a TimeoutError yields
     * (500, fixed text), while any other error class yields (-1, name + separator + message).
     */
    public final Pair<Integer, String> toErrorPair(VolleyError error) {
        String errorText = error.getClass().getSimpleName() + StringDecoder.decrypt("") + error.getMessage();
        int errCode = -1;
        if (error instanceof StarbabaServerError) {
            errorText = StringDecoder.decrypt("") + errorText;
            errCode = ((StarbabaServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder builder = new StringBuilder();
            errCode = -500;
            for (StackTraceElement element : error.getStackTrace()) {
                builder.append(StringDecoder.decrypt(""));
                builder.append(element.toString());
            }
            errorText = errorText + builder.toString();
        } else if (error instanceof TimeoutError) {
            errCode = 500;
            errorText = StringDecoder.decrypt("");
        }
        return new Pair<>(errCode, errorText);
    }
}
