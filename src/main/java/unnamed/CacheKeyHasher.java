package unnamed;

public class CacheKeyHasher implements CacheKeys.CacheKeyProvider {
    @Override
    public int computeHashCode(int version, String url, String priority, boolean streaming) {
        return computeHash(url, priority, streaming);
    }

    @Override
    public int computeHash(String url, String priority, boolean streaming) {
        if (streaming) {
            return FormatUtils.digest(FormatUtils.format("%sp%s@dir", url, priority)).hashCode();
        } else {
            return FormatUtils.digest(FormatUtils.format("%sp%s", url, priority)).hashCode();
        }
    }
}
