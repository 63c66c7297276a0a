package unnamed;

/** Another name of {@link NetRequestBase}, under which JsonApiHelper extends it. */
public abstract class BaseApiHelper<R, T> extends NetRequestBase<R, T> {
    public BaseApiHelper(NetRequestBase.Builder builder) {
        super(builder);
    }
}
