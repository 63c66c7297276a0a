package unnamed;

import androidx.annotation.NonNull;

public interface SignalListener {
    boolean onSignal(@NonNull RefreshLayout sender);
}
