package unnamed;

/** The waterfall chain's base (AdWaterfall, AdChainLoader): a load chain with the state its workers (AdLoadTask, AdRequestController) read. */
public abstract class AdWaterfallManager extends AdLoadController2 {
    /** The chain after the waterfall (AdLoadManager's first priority chain), which the workers start. */
    public AdLoaderChain requestHost;
    /** The worker of the waterfall's round (AdLoadManager.createStrategy). */
    public Worker worker;
    // The worker's state: its round was reset once, its sources are all known, bidding is on; when it last asked for prices.
    public boolean isPaused, isLastSource, biddingEnabled;
    public long lastRequestTime;

    public AdWaterfallManager(AdSlot2 adSlot) {
        super(adSlot);
    }

    public void setNext(AdLoaderChain chain) {
        requestHost = chain;
    }

    public AdLoaderChain getNext() {
        return requestHost;
    }

    public void setListener(Worker worker) {
        this.worker = worker;
    }
}
