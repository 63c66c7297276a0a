package unnamed;

/** Fetches the user's info for an answer before it is applied (AdConfig.getUserInfo(); none is set in this app). */
public interface UserInfoFetcher {
    void fetch(Object answer, TypeToken2 type);

    /** The answer's type, as an anonymous subclass gives it. */
    abstract class TypeToken2 {
    }
}
