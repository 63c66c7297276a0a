package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RemovedItem {
    @JvmField
    @NotNull
    public final Reason reason;

    public RemovedItem(@NotNull Reason reason) {
        this.reason = reason;
    }

    @Override
    @NotNull
    public String toString() {
        return "Removed[" + this.reason + "]";
    }
}
