/*
 * Names cache files by the URL's decimal hashCode, so distinct URLs can collide.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class HashKeyGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        return String.valueOf(url.hashCode());
    }
}
