package unnamed;

/** A scheduled job's config: its token and status. */
public class Config2 {
    public Token token;
    public Status status;
}
