// Stand-in for the Android SDK's androidx.annotation.RecentlyNullable (a marker the Play services copies carry; not in the served annotation artifact).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
