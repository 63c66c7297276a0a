/*
 * Converts GetServiceRequest objects to and from Android parcels in the safe-parcel layout.
 * createFromParcel reads tagged fields until the end of the object header, and the static write
 * method emits the same field ids. The reader and writer must agree on each id and type. The
 * reader skips any id it does not handle, so extra fields from a newer writer do not break
 * reading. Fields absent from the parcel keep their Java defaults of zero, false or null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GetServiceRequestCreator implements Parcelable.Creator{

    @Override
    public final Object[] newArray(int size){
        // Array factory required by Parcelable.Creator; the array is typed as GetServiceRequest
        // and its elements start as null.
        return new GetServiceRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel){
        // Reads the object header and returns the parcel position where this object's data ends,
        // which bounds the field loop below.
        int header=SafeParcelReader.validateObjectHeader(parcel);
        // These defaults survive when the matching field id does not appear in the parcel.
        int version=0;
        int serviceId=0;
        int callingUid=0;
        String pkg=null;
        IBinder callback=null;
        Scope[] scopes=null;
        Bundle extras=null;
        Account account=null;
        Feature[] features=null;
        Feature[] optionalFeatures=null;
        boolean deferred=false;
        int timeout=0;
        boolean fromLauncher=false;
        String slotId=null;
        while(parcel.dataPosition()<header){
            // Each field header carries the field id and the field's length, which the typed
            // readers below use to consume exactly that field.
            int fieldHeader=SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(fieldHeader)){
                case 1: version=SafeParcelReader.readInt(parcel,fieldHeader); break;
                case 2: serviceId=SafeParcelReader.readInt(parcel,fieldHeader); break;
                case 3: callingUid=SafeParcelReader.readInt(parcel,fieldHeader); break;
                case 4: pkg=SafeParcelReader.createString(parcel,fieldHeader); break;
                case 5: callback=SafeParcelReader.readIBinder(parcel,fieldHeader); break;
                case 6: scopes=SafeParcelReader.createTypedArray(parcel,fieldHeader,Scope.CREATOR); break;
                case 7: extras=SafeParcelReader.createBundle(parcel,fieldHeader); break;
                case 8: account=SafeParcelReader.createParcelable(parcel,fieldHeader,Account.CREATOR); break;
                case 10: features=SafeParcelReader.createTypedArray(parcel,fieldHeader,Feature.CREATOR); break;
                case 11: optionalFeatures=SafeParcelReader.createTypedArray(parcel,fieldHeader,Feature.CREATOR); break;
                case 12: deferred=SafeParcelReader.readBoolean(parcel,fieldHeader); break;
                case 13: timeout=SafeParcelReader.readInt(parcel,fieldHeader); break;
                case 14: fromLauncher=SafeParcelReader.readBoolean(parcel,fieldHeader); break;
                case 15: slotId=SafeParcelReader.createString(parcel,fieldHeader); break;
                // Unhandled ids, including 9, are skipped by their length so the loop stays
                // aligned on the next field header.
                default: SafeParcelReader.skipUnknownField(parcel,fieldHeader); break;
            }
        }
        // Throws if reading did not stop exactly at the end position from the header, for example
        // when a field overran the object.
        SafeParcelReader.ensureAtEnd(parcel,header);
        return new GetServiceRequest(version,serviceId,callingUid,pkg,callback,scopes,extras,account,features,optionalFeatures,deferred,timeout,fromLauncher,slotId);
    }

    // Writes the request's fields to the parcel in safe-parcel layout, field ids 1-15 (9 is unused).
    public static void write(GetServiceRequest request,Parcel dest,int flags){
        // Keeps the header position so finishObjectHeader can patch in the total length once all
        // fields are written.
        int j=SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest,1,request.柄鍎閶呖陚);
        SafeParcelWriter.writeInt(dest,2,request.躉繱冮猈舽莮凚谽羅瑕骉);
        SafeParcelWriter.writeInt(dest,3,request.噈叡);
        // The false flag omits a null value instead of writing a null marker, so the reader then
        // keeps its null default for that id.
        SafeParcelWriter.writeString(dest,4,request.滒舍掫洡孤嵅鞁,false);
        SafeParcelWriter.writeIBinder(dest,5,request.赣魬緡趗,false);
        SafeParcelWriter.writeTypedArray(dest,6,request.棜眱瞥垙典媨耯肻捹瀝琾,flags,false);
        SafeParcelWriter.writeBundle(dest,7,request.晐屰纼帙葬眩熘鮟岠拷義锳,false);
        SafeParcelWriter.writeParcelable(dest,8,request.肮沊荹絖淾琮蘒摕呀糏鏢顤,flags,false);
        SafeParcelWriter.writeTypedArray(dest,10,request.毄闀逵贺歱阶辘箥,flags,false);
        SafeParcelWriter.writeTypedArray(dest,11,request.汣妔硺,flags,false);
        SafeParcelWriter.writeBoolean(dest,12,request.阩枞豭嗗牝鮒曂墡赧獽);
        SafeParcelWriter.writeInt(dest,13,request.臄揕綅);
        SafeParcelWriter.writeBoolean(dest,14,request.劀嘙刅缚魬綃);
        // Field 15 comes from a method call on the request, while the other fields are read
        // directly.
        SafeParcelWriter.writeString(dest,15,request.駂薢乚荺敺囼聲紤麙(),false);
        // Must come last, because it writes the byte count of every field above into the header
        // begun at the start.
        SafeParcelWriter.finishObjectHeader(dest,j);
    }
}
