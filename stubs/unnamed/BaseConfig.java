// Stand-in for the maker's ad SDK start callback (the type AdRequest.Builder.callback takes).
package unnamed;

public interface BaseConfig {
}
