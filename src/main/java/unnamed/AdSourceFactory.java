package unnamed;

/** Makes the source of a platform: each platform's source is an AdSource under the platform's name. */
public final class AdSourceFactory {
    private AdSourceFactory() {
    }

    /** The source of a known platform (AdSourceType's names), or null. */
    public static AdSource create(String sourceId) {
        if (sourceId == null || sourceId.isEmpty()) {
            return null;
        }
        return new AdSource(sourceId);
    }

    /** The maker's core's own loader for a source: none of them is in the app, so none (AdLoadManager then places a PlaceholderAdLoader). */
    public static com.xiang.yun.major.adcore.ad.loader.AdLoader createLoader(android.content.Context context, AdSource source,
            com.xiang.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem item, AdEventListener listener,
            AdContainer container, String positionName) {
        return null;
    }
}
