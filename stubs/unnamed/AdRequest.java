// Stand-in for the maker's ad SDK start request: its builder takes the app's keys and drops them.
package unnamed;

public class AdRequest {
    public static class Builder {
        public Builder productId(String value) {
            return this;
        }

        public Builder isDebugMode(boolean value) {
            return this;
        }

        public Builder defaultChannel(String value) {
            return this;
        }

        public Builder buglyAppId(String value) {
            return this;
        }

        public Builder umengAppKey(String value) {
            return this;
        }

        public Builder adSlotId(String value) {
            return this;
        }

        public Builder adSource(String value) {
            return this;
        }

        public Builder serverUrl(String value) {
            return this;
        }

        public Builder serverUrlTest(String value) {
            return this;
        }

        public Builder xmAppId(String value) {
            return this;
        }

        public Builder xmAppKey(String value) {
            return this;
        }

        public Builder appIconId(int value) {
            return this;
        }

        public Builder wxAppId(String value) {
            return this;
        }

        public Builder wxAppSecret(String value) {
            return this;
        }

        public Builder oppoAppKey(String value) {
            return this;
        }

        public Builder oppoAppSecret(String value) {
            return this;
        }

        public Builder meizuAppId(String value) {
            return this;
        }

        public Builder meizuAppKey(String value) {
            return this;
        }

        public Builder showLog(boolean value) {
            return this;
        }

        public Builder enableCache(boolean value) {
            return this;
        }

        public Builder screenOrientation(int value) {
            return this;
        }

        public Builder hwAppId(String value) {
            return this;
        }

        public Builder cacheKey(String value) {
            return this;
        }

        public Builder extra(String value) {
            return this;
        }

        public Builder originalLaunchCls(Class<?> value) {
            return this;
        }

        public Builder newLaunchCls(Class<?> value) {
            return this;
        }

        public Builder isMainProcess(boolean value) {
            return this;
        }

        public Builder requestCode(int value) {
            return this;
        }

        public Builder tag(String value) {
            return this;
        }

        public Builder isAsync(boolean value) {
            return this;
        }

        public Builder callback(BaseConfig value) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
