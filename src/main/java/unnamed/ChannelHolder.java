package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
public interface ChannelHolder<E> extends ChannelBase<E> {
    @NotNull
    DataChannel<E> getChannel();
}
