package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/** Picks some of a list of sizes (ItemFilters' filters). */
public interface Filter {
    @NonNull
    List<Dimensions> filter(@NonNull List<Dimensions> items);
}
