/*
 * Three distinct marker objects; each is a fresh Symbol, so a reference check against one can't
 * match any ordinary value, including null.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class SentinelValues
{
	@JvmField
	@NotNull
	public static final Symbol NULL = new Symbol("NULL");
	@JvmField
	@NotNull
	public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
	@JvmField
	@NotNull
	public static final Symbol DONE = new Symbol("DONE");
	
}
