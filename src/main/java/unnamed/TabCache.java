package unnamed;

import android.content.Context;

/** The last tab config the server gave, as JSON: the main page falls back to it when the server fails. */
public class TabCache {
    private final PrefsStore store;

    public TabCache(Context context) {
        store = new PrefsStore(context, "main_tabs");
    }

    public String read() {
        return store.getString("tabs");
    }

    public void write(String json) {
        store.putString("tabs", json);
    }
}
