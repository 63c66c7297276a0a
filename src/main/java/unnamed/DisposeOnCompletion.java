package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisposeOnCompletion extends JobCompletionHandler<CompletionJob> {
    public final DisposeHandle handle;

    public DisposeOnCompletion(@NotNull CompletionJob job, @NotNull DisposeHandle handle) {
        super(job);
        this.handle = handle;
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(@Nullable Throwable th) {
        this.handle.dispose();
    }

    @NotNull
    public String toString() {
        return "DisposeOnCompletion[" + this.handle + "]";
    }
}
