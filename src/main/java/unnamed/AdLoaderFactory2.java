/*
 * Declares how AdLoader instances are obtained, peeked, requested, stored, listed and discarded by
 * source tag, on top of AdLoaderRegistry2.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory2 extends AdLoaderRegistry2 {
   
   /**
    * As an interface field this is implicitly public static final, computed once when the
    * interface initializes.
    */
   String DEFAULT_KEY = StringDecoder.decrypt("");

   AdLoader obtainLoader(String sourceTag, boolean loadImmediately);

   AdLoader peekLoader(String sourceTag);

   AdLoader requestLoader(String sourceTag, @Nullable AdLoader loaderFilter, boolean loadImmediately, boolean forceUpdate);

   int getPriority(String sourceTag, boolean loadImmediately);

   void putLoader(String sourceTag, AdLoader loader);

   AdLoader[] requestLoaders(String sourceTag, @Nullable AdLoader loaderFilter, boolean loadImmediately);

   void discardLoader(String sourceTag, AdLoader loader);

}
