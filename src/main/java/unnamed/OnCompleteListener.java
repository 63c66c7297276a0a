package unnamed;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {

  void onComplete(@NonNull Task4<TResult> task);
}
