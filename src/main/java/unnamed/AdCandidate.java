package unnamed;

/** One ad of a pool's list (AbstractAdPool.ads): the source and its price. */
public class AdCandidate {
    public String sourceType;
    public double ecpm;
}
