package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class SentinelValues
{
	@JvmField
	@NotNull
	public static final ChannelMarker NULL = new ChannelMarker("NULL");
	@JvmField
	@NotNull
	public static final ChannelMarker UNINITIALIZED = new ChannelMarker("UNINITIALIZED");
	@JvmField
	@NotNull
	public static final ChannelMarker DONE = new ChannelMarker("DONE");
	
}
