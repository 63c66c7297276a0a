package unnamed;

/** A scheduled job's token. */
public class Token {
}
