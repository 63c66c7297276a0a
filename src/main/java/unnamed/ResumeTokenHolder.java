package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ResumeTokenHolder {
    @JvmField
    @NotNull
    public final static ChannelMarker resumeToken = new ChannelMarker("RESUME_TOKEN");
}
