package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Contract for a task that computes a value or throws IOException, with a Factory building one
 * task per value.
 */
public interface IoTask<T> {

    interface Factory<T> {

        @NonNull
        Class<T> getType();

        @NonNull
        IoTask<T> create(@NonNull T value);
    }

    @NonNull
    T compute() throws IOException;

    void execute();
}
