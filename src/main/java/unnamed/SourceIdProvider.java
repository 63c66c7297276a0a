package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Gives each AdSourceTag its own source id (the loaders it binds carry it). */
public final class SourceIdProvider {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private SourceIdProvider() {
    }

    public static int getSourceId() {
        return NEXT.incrementAndGet();
    }
}
