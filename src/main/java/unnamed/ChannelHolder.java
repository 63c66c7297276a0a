/*
 * A SendChannel that also exposes a SendChannel of the same element type through getChannel.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
public interface ChannelHolder<E> extends SendChannel<E> {
    @NotNull
    SendChannel<E> getChannel();
}
