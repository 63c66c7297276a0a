/*
 * Immutable wrapper around a LockFreeLinkedListNode; toString prints it as Removed[node].
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RemovedItem {
    @JvmField
    @NotNull
    public final LockFreeLinkedListNode reason;

    public RemovedItem(@NotNull LockFreeLinkedListNode reason) {
        this.reason = reason;
    }

    @Override
    @NotNull
    public String toString() {
        return "Removed[" + this.reason + "]";
    }
}
