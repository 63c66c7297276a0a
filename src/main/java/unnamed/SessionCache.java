/*
 * Keeps one shared SessionCache per key and forwards field reads to a CacheData that it pulls from
 * a CacheStore. getInstance replaces the static instance whenever a different key is requested,
 * which drops the earlier data and loaded flag. Only isLoaded fills data, so callers need to call
 * it before the getters can return anything other than their defaults.
 */
package unnamed;

import java.util.Map;

public class SessionCache {
    /**
     * This is the single shared object that getInstance and peekInstance read and replace.
     */
    public static SessionCache instance;
    public CacheData data;
    public boolean loaded = false;
    public CacheStore store;
    public int cacheKey;

    public SessionCache(int key, int what){
	    // Both arguments go to the store, and the key is also kept so that getInstance can compare
	    // it later.
	    store = new CacheStore(key, what);
	    cacheKey = key;
    }

    // get the SessionCache instance, recreating it when the key changes
    public static SessionCache getInstance(int key, int what){
        // For example, getInstance(5, w) followed by getInstance(7, w) builds a new object for key
        // 7. Calling with 7 again returns that same object, and what is ignored whenever the
        // instance is reused.
        if(instance == null || key != instance.getCacheKey())
            instance = new SessionCache(key, what);
	    return instance;
    }
    // look for the cached object without creating one
    public static SessionCache peekInstance(){
	    if (instance == null)
            return null;
        
        return instance;
    }

    public String getTitle() { return data == null ? null : data.getTitle(); }
    public String getUrl() { return data == null ? null : data.getUrl(); }
    public String getCode() { return data == null ? null : data.getCode(); }
    public String getLabel() { return data == null ? null : data.getLabel(); }
    public String getAuthor() { return data == null ? null : data.getAuthor(); }

    public Map getHeaders() { return data == null ? null : data.getHeaders(); }
    public String getContent() { return data == null ? null : data.getContent(); }
    public String getDescription() { return data == null ? null : data.getDescription(); }
    /**
     * Count and size fall back to 1 before data is loaded, while the string, map and array getters
     * give null.
     */
    public int getCount() { return data == null ? 1 : data.getCount(); }
    public int getSize() { return data == null ? 1 : data.getSize(); }

    public String getSlug() { return data == null ? null : data.getSlug(); }
    public String getAttributes() { return data == null ? null : data.getAttributes(); }
    public Map getTags() { return data == null ? null : data.getTags(); }
    public String getOwner() { return data == null ? null : data.getOwner(); }
    public Map getItems() { return data == null ? null : data.getItems(); }
    public String getVersion() { return data == null ? null : data.getVersion(); }
    public String getRegion() { return data == null ? null : data.getRegion(); }
    public String getLocale() { return data == null ? null : data.getLocale(); }
    public int getCacheKey() { return cacheKey; }

	public String getSubtitle() { return data == null ? null : data.getSubtitle(); }
    public Map getEntries() { return data == null ? null : data.getEntries(); }
    public String getSummary() { return data == null ? null : data.getSummary(); }
    public String getBody() { return data == null ? null : data.getBody(); }
	public String getFallback() { return data == null ? null : data.getFallback(); }
	public String getHeading() { return data == null ? null : data.getHeading(); }
    public Map getParams() { return data == null ? null : data.getParams(); }
    public Map getMeta() { return data == null ? null : data.getMeta(); }
    public int[] getCounts() { return data == null ? null : data.getCounts(); }

	public String getCacheName() { return data == null ? null : data.getCacheName(); }

	public String getFormat(){
        if(data == null)
        	return "";
        return data.getFormat();
	}

    // fetches the data from the store; once loaded, the flag stays set
    public boolean isLoaded(){
    	// Every call fetches again and overwrites data. If a later fetch returns null, data
    	// becomes null and the getters go back to their defaults, but isLoaded still returns true.
    	if((data = store.fetch()) != null){
            loaded = true;
    	}
        return loaded;
    }

}
