package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class DispatcherHolder2
{
	public static final DispatcherHolder2 INSTANCE = new DispatcherHolder2();
	@NotNull
	public static final CoroutineDispatcher DEFAULT = DefaultDispatcher.getDefault();
	@NotNull
	public static final CoroutineDispatcher UNCONFINED = UnconfinedDispatcher.INSTANCE;
	@NotNull
	public static final CoroutineDispatcher IO = IoDispatchers.INSTANCE.getDispatcher();
	
	@NotNull
	public static final CoroutineDispatcherRef getMain()
	{
		return MainDispatchers.INSTANCE;
	}
	
	@NotNull
	public static final CoroutineDispatcher getIO()
	{
		return IO;
	}
	
	@NotNull
	public static final CoroutineDispatcher getDefault()
	{
		return DEFAULT;
	}
}
