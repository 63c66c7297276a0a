package unnamed;

import androidx.annotation.NonNull;

/**
 * Callback that receives a non-null TResult value when an operation succeeds.
 */
public interface SuccessListener<TResult> {

    void onSuccess(@NonNull TResult t);
}
