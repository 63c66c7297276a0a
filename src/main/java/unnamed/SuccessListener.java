package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface SuccessListener<TResult> {

    void onSuccess(@RecentlyNonNull TResult t);
}
