package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

// Maps SharingCommand constants to switch case indices.
public final class SharingCommandMap {
    /**
     * Sized to the enum's length and filled once at class load, so a switch uses the fixed numbers
     * 1 to 3 whatever the enum's declaration order; an unset slot stays 0.
     */
    public static final int[] $SwitchMap$kotlinx$coroutines$flow$SharingCommand = new int[SharingCommand.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand[SharingCommand.START.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand[SharingCommand.STOP.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
    }
}
