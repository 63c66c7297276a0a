package unnamed;

/** A priority chain of a plain position config loaded for the cache (AdLoadManager.loadByStrategy). */
public class SequentialChain extends AdLoadController2 {
    public SequentialChain(AdSlot2 slot) {
        super(slot);
    }
}
