package unnamed;

import java.util.Comparator;

/** Orders pooled loaders as the waterfall takes them (AdLoaderWrapper's order: the higher eCPM first). */
public class LoaderOrderComparator implements Comparator<AdEvent> {
    @Override
    public int compare(AdEvent a, AdEvent b) {
        return new AdLoaderWrapper(a.loader).compareTo(new AdLoaderWrapper(b.loader));
    }
}
