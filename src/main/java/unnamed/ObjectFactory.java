/*
 * Builds a BidResult as an UploadEventFilter constructed with null.
 */
package unnamed;

public class ObjectFactory {

    public BidResult createResult() {
        return new UploadEventFilter(null);
    }
}
