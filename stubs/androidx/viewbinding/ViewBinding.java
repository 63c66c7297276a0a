// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, which no reachable registry serves).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
