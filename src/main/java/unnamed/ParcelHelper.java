package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/** Writes a binder interface into a parcel, as Play services basement's parcel helper does. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
