/*
 * Callback that receives a finished Play services Task, which is declared non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener<TResult> {

  void onComplete(@NonNull Task<TResult> task);
}
