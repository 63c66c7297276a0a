/*
 * Holds one shared kotlinx Symbol labelled RESUME_TOKEN, exposed to Java callers as a plain static
 * field.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ResumeTokenHolder {
    @JvmField
    @NotNull
    public final static Symbol resumeToken = new Symbol("RESUME_TOKEN");
}
