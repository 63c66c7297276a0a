/*
 * Builds and keeps a registry of ad sources, with a set of upper-cased ids that have been loaded.
 * The constructor calls registerDefaults, which resets the source map and passes each fixed id,
 * with values taken from the AdConfig, to loadSource. loadSource skips any id whose params include
 * an empty value and otherwise asks a factory for a source. loadSources later walks the configs
 * from AdConfigManager2 and builds each key either from a registered class or through the factory.
 * initAll runs once and initialises the listed sources that are not yet ready.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    /**
     * Singleton set only by getInstance(AdConfig); the no-argument getInstance throws until that
     * has run.
     */
    public static AdSourceManager instance;
    /**
     * Classes that instantiateSource can build reflectively; loadSources checks whether a config
     * key is present here to choose instantiateSource over loadSource.
     */
    public static final Map<String, Class<? extends AdSource>> adSourceClasses = new java.util.HashMap();
    public AdConfig config;
    public Map<String, AdSource> adSources;
    public boolean initialized = false;
    /**
     * Ids are added in upper case, but loadSources compares raw config keys against this set, so
     * only a key already in upper case is seen as loaded.
     */
    public Set<String> loadedIds;

    /**
     * Ids whose sources initAll visits, in this order.
     */
    public final String[] sourceIds = {

            StringHelper.decrypt(""),
    };

    /**
     * ctx must be set before registerDefaults runs, since it calls the config's builders straight
     * away.
     */
    public AdSourceManager(AdConfig ctx) {
        this.config = ctx;
        this.loadedIds = new HashSet<String>();
        registerDefaults();
    }

    public static AdSourceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException(StringHelper.decrypt(""));
        }
        return instance;
    }

    /**
     * Double-checked creation: the first call's ctx wins, and ctx passed on later calls is
     * ignored.
     */
    public static AdSourceManager getInstance(AdConfig ctx) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when any argument is null or empty; a null or zero-length array counts as not
     * empty, so loadSource with no params goes ahead.
     */
    public final boolean hasEmpty(String... args) {
        if (args == null || args.length == 0) return false;
        for (String s : args) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each config key not yet loaded, collects the non-empty appId, appKey and appSecret in
     * that order, e.g. appId "a", empty appKey and appSecret "s" give ["a","s"]. Empty fields are
     * dropped before the array is built, so hasEmpty never rejects these params.
     */
    public void loadSources() {
        Map<String, AdSourceIDConfig> configs = AdConfigManager2.getInstance().getConfigs();
        for (String key : configs.keySet()) {
            AdSourceIDConfig idConfig = configs.get(key);
            if (idConfig != null && !this.loadedIds.contains(key)) {
                List<String> keys = new ArrayList();
                if (!TextUtils.isEmpty(idConfig.appId)) keys.add(idConfig.appId);
                if (!TextUtils.isEmpty(idConfig.appKey)) keys.add(idConfig.appKey);
                if (!TextUtils.isEmpty(idConfig.appSecret)) keys.add(idConfig.appSecret);
                String[] arr = keys.toArray(new String[0]);
                if (AppBootstrap.isUserEnabled()) {
                    StringHelper.decrypt("");
                    String msg0 = StringHelper.decrypt("") + key + " " + idConfig.toString();
                    StringHelper.decrypt("");
                    String msg1 = StringHelper.decrypt("") + key + " " + Arrays.toString(arr);
                }
                // A key with a registered class is built reflectively; any other key goes through
                // the factory, which falls back when it has no match.
                if (adSourceClasses.containsKey(key)) {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    instantiateSource(idConfig.platform, arr);
                } else {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    loadSource(idConfig.platform, arr);
                }
            } else {
                StringHelper.decrypt("");
                String msg2 = StringHelper.decrypt("") + key + StringHelper.decrypt("");
            }
        }
    }

    public AdSource getSource(String sourceId) {
        return this.adSources.get(sourceId);
    }

    /**
     * Throws for an unregistered id and returns without storing anything when any param is empty
     * or newInstance fails. The map key is the instance's own getSourceType, not sourceId.
     */
    public final void instantiateSource(String sourceId, String... params) {
        Class<? extends AdSource> clazz = adSourceClasses.get(sourceId);
        if (clazz == null) {
            throw new IllegalArgumentException(StringHelper.decrypt(""));
        }
        if (hasEmpty(params)) {
            String msg = StringHelper.decrypt("") + clazz.getSimpleName() + StringHelper.decrypt("");
            return;
        }
        AdSource instance = null;
        try {
            instance = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            String msg1 = clazz.getSimpleName() + StringHelper.decrypt("");
        }
        if (instance != null) {
            this.adSources.put(instance.getSourceType(), instance);
            this.loadedIds.add(sourceId.toUpperCase());
            String msg2 = StringHelper.decrypt("") + instance.getClass().getSimpleName();
        }
    }

    /**
     * Returns whether the factory produced a real source. A fallback is still stored under
     * sourceId, but only a real source whose version check passes has its id added to loadedIds.
     * checkSourceVersion may throw rather than return false.
     */
    public final boolean loadSource(String sourceId, String... params) {
        if (hasEmpty(params)) {
            return false;
        }
        boolean added = tryAddSource(sourceId);
        if (added && checkSourceVersion(sourceId)) {
            this.loadedIds.add(sourceId.toUpperCase());
        }
        return added;
    }

    /**
     * Works like instantiateSource but takes the class directly, with no param check and no
     * exception when instantiation fails.
     */
    public final void registerSource(String sourceId, Class<? extends AdSource> clazz) {
        AdSource adSource = null;
        try {
            adSource = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adSource != null) {
            this.adSources.put(adSource.getSourceType(), adSource);
            this.loadedIds.add(sourceId.toUpperCase());
        }
    }

    /**
     * When the user check passes and a target is loaded, compares its code with the minimum for
     * key and throws if it is lower; e.g. a loaded code of 3 against a minimum of 5 throws. In
     * every other case, including when no target is loaded, it returns true.
     */
    public final boolean checkSourceVersion(String key) {
        if (AppBootstrap.isUserEnabled()) {
            AdTargetRegistry.AdTarget loaded = AdTargetRegistry.loadTarget(key);
            AdTargetRegistry.AdTarget min = AdTargetRegistry.fromVersion(key);
            if (loaded != null) {
                if (loaded.getCode() < min.getCode()) {
                    throw new RuntimeException(StringHelper.decrypt("") + key + StringHelper.decrypt("") + min.getName());
                }
            }
            return true;
        }
        return true;
    }

    // Sources are initialised eagerly only when a current user exists and no valid splash config is present.
    public final boolean shouldLoad() {
        if (AppBootstrap.getCurrentUser() == null) {
            return false;
        }
        boolean cached = SplashAdManager.getInstance().hasValidConfig();
        if (cached) {
            return false;
        }
        return true;
    }

    /**
     * createSource does not return null, so the map always gets an entry under sourceId; the
     * result only tells a real source from the fallback.
     */
    public final boolean tryAddSource(String sourceId) {
        AdSource adSource = createSource(sourceId);
        this.adSources.put(sourceId, adSource);
        return !(adSource instanceof FallbackAdSource);
    }

    /**
     * Runs at most once per manager, because the flag is set after the loop even when some sources
     * are skipped. Sources that support async callbacks are left uninitialised here.
     */
    public void initAll() {
        if (this.initialized) {
            return;
        }
        for (String id : this.sourceIds) {
            AdSource source = getSource(id);
            if (source == null || source.isReady()) {
                continue;
            }
            // Checks isReady again under the lock so that two threads cannot both call init on the
            // same source.
            synchronized (id) {
                if (!source.isReady()) {
                    if (!source.isSupportAsynCallback()) {
                        source.init(AppBootstrap.getAppContext(), AppBootstrap.getCurrentUser());
                    }
                }
            }
        }
        this.initialized = true;
    }

    /**
     * Resets adSources so a repeated call starts from an empty map, while loadedIds is kept. Ids
     * are tried in this fixed order, and any empty config value skips that source. The default
     * class is registered partway through without a param check. initAll runs only when shouldLoad
     * allows it.
     */
    public final void registerDefaults() {
        if (this.adSources == null) {
            this.adSources = new HashMap();
        } else {
            this.adSources.clear();
        }
        loadSource(StringHelper.decrypt(""), this.config.buildShareUrl());
        loadSource(StringHelper.decrypt(""), this.config.resolveAppSecret());
        loadSource(StringHelper.decrypt(""), this.config.resolveBidKey());
        loadSource(StringHelper.decrypt(""), this.config.buildPlacementUrl(), this.config.buildTagUrlFull());
        loadSource(StringHelper.decrypt(""), this.config.buildAdMarkup());
        loadSource(StringHelper.decrypt(""), this.config.buildDeepLink(), this.config.buildRewardUrl());
        loadSource(StringHelper.decrypt(""), this.config.buildClickUrl());
        loadSource(StringHelper.decrypt(""), this.config.buildFeedUrl());
        loadSource(StringHelper.decrypt(""), this.config.getButtonText(), this.config.getShareUrl());
        loadSource(StringHelper.decrypt(""), this.config.getTagListString());
        loadSource(StringHelper.decrypt(""), this.config.buildClickTrackingUrl());
        loadSource(StringHelper.decrypt(""), StringHelper.decrypt(""));
        loadSource(StringHelper.decrypt(""), this.config.buildPackageUrl(), this.config.buildTrackingUrl());
        registerSource(StringHelper.decrypt(""), DefaultAdSource.class);
        loadSource(StringHelper.decrypt(""), this.config.buildLandingUrl(), this.config.getDownloadUrlFull());
        loadSource(StringHelper.decrypt(""), this.config.buildBidKeyUrl());
        loadSource(StringHelper.decrypt(""), this.config.buildTagUrl());
        loadSource(StringHelper.decrypt(""), StringHelper.decrypt(""));
        loadSource(StringHelper.decrypt(""), StringHelper.decrypt(""));
        loadSource(StringHelper.decrypt(""), this.config.resolveClickUrl());
        if (shouldLoad()) {
            initAll();
        }
    }

    /**
     * When the factory returns null, substitutes a FallbackAdSource built from sourceId, so
     * callers always receive a source.
     */
    public AdSource createSource(String sourceId) {
        AdSource adSource = AdSourceFactory.create(sourceId);
        if (adSource != null) {
            StringHelper.decrypt("");
            String msg0 = StringHelper.decrypt("") + sourceId;
        } else {
            StringHelper.decrypt("");
            String msg1 = StringHelper.decrypt("") + sourceId + StringHelper.decrypt("") + sourceId + StringHelper.decrypt("") + sourceId + StringHelper.decrypt("");
            adSource = new FallbackAdSource(sourceId);
        }
        return adSource;
    }
}
