package unnamed;

/** What the hasher copies (BufferedHasher) return from their put calls: the sink itself, to chain. */
public interface ByteSink {
}
