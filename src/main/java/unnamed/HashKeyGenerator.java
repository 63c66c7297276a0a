package unnamed;

public class HashKeyGenerator implements KeyGenerator2 {
    @Override
    public String generate(String url) {
        return String.valueOf(url.hashCode());
    }
}
