package unnamed;

public class DefaultConfig extends BaseConfig {
}
