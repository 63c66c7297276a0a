package unnamed;

/** The token a job has before any is given. */
public class Defaults {
    public static Token defaultToken = new Token();
}
