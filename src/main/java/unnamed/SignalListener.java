/*
 * Callback that receives the RefreshLayout raising a signal and returns a boolean.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface SignalListener {
    boolean onSignal(@NonNull RefreshLayout sender);
}
