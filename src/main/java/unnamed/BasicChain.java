package unnamed;

/** A priority chain of a plain position config (AdLoadManager.loadByStrategy): its loaders load together, the chain picks one. */
public class BasicChain extends AdLoadController2 {
    public BasicChain(AdSlot2 slot) {
        super(slot);
    }
}
