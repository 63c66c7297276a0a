/*
 * Rebuilds a Feature from a safe-parcel. It reads the object header to find where the object ends,
 * reads tagged fields up to that point, then checks the end and builds the Feature.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // These defaults are kept for any field the parcel lacks: null string, 0 int and -1 long.
    long j = -1;
    String str = null;
    int i = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          str = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          i = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          j = SafeParcelReader.readLong(parcel, header);
          break;
        default:
          // Unknown field ids are skipped, so a parcel carrying extra fields still parses.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws unless the read position is exactly at the end, so a field that overruns the object
    // is rejected.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Feature(str, i, j);
  }

  @Override
  public final Object[] newArray(int i) {
    return new Feature[i];
  }
}
