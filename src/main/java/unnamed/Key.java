/*
 * Contract for cache keys: implementers feed their identity bytes into a digest and must define
 * equals and hashCode consistently.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key
{
	/**
	 * Charset for turning key strings into digest bytes.
	 */
	Charset CHARSET = Charset.forName("UTF-8");
	
	void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
	@Override
	boolean equals(Object obj);
	@Override
	int hashCode();
}
