package unnamed;

/** The waterfall chain's base (AdWaterfall, AdChainLoader): a load chain with the state its workers (AdLoadTask, AdRequestController) read. */
public abstract class AdWaterfallManager extends AdLoadController2 {
    public AdWaterfallManager(AdSlot2 adSlot) {
        super(adSlot);
    }
}
