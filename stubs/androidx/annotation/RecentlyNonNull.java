// Stand-in for the nullness annotation AppExecutors uses (not in the androidx.annotation jar on the class path).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
