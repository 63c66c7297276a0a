/*
 * Holds the kotlinx coroutine dispatchers as static constants, with a few aliases (background for
 * DEFAULT, io for IO) and static getters, so other code can pick a dispatcher without touching
 * Dispatchers directly. Static fields initialize in textual order, so each alias sits after the
 * field it copies.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class DispatcherHolder2
{
	public static final DispatcherHolder2 INSTANCE = new DispatcherHolder2();
	@NotNull
	public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
	@NotNull
	public static final CoroutineDispatcher background = DEFAULT;
	@NotNull
	public static final CoroutineDispatcher UNCONFINED = Dispatchers.getUnconfined();
	@NotNull
	public static final CoroutineDispatcher IO = Dispatchers.getIO();
	@NotNull
	public static final CoroutineDispatcher io = IO;
	@NotNull
	public static final MainCoroutineDispatcher main = Dispatchers.getMain();
	
	@NotNull
	public static final MainCoroutineDispatcher getMain()
	{
		return main;
	}
	
	@NotNull
	public static final CoroutineDispatcher io()
	{
		return IO;
	}
	
	@NotNull
	public static final MainCoroutineDispatcher main()
	{
		return main;
	}
	
	/** The dispatcher for requests and disk work. */
	@NotNull
	public static final CoroutineDispatcher dispatcher()
	{
		return IO;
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
