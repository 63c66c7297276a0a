/*
 * Strategy that turns a read-only integer counter into a stream of SharingCommand values.
 * Companion exposes two shared instances: an eager EagerStart and a lazy StartedLazily.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StartedLazily;

import org.jetbrains.annotations.NotNull;

public interface SharingStrategy {
    Companion COMPANION = Companion.instance;

    @NotNull
    SuspendCallback<SharingCommand> commandFor(@NotNull ReadOnlyCounter<Integer> readOnlyCounter);

    final class Companion {
        /**
         * The static instance backs COMPANION, so callers reach getLazily and getEagerly through
         * the interface.
         */
        public static final Companion instance = new Companion();
        @NotNull
        public static final SharingStrategy eagerly = new EagerStart();
        @NotNull
        public static final SharingStrategy lazily = new StartedLazily();

        @NotNull
        public final SharingStrategy getLazily() {
            return lazily;
        }

        @NotNull
        public final SharingStrategy getEagerly() {
            return eagerly;
        }
    }
}
