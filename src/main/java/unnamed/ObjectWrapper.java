/*
 * Binder interface for wrapped objects, plus a stub that turns an IBinder into an ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface ObjectWrapper extends IInterface
{
	abstract class Stub extends BinderStub implements ObjectWrapper
	{
		public Stub()
		{
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}
		
		/**
		 * Returns null for a null binder, the local object when the binder lives in this process
		 * under the same descriptor, otherwise a proxy.
		 */
		@NonNull
		public static ObjectWrapper asInterface(@NonNull IBinder iBinder)
		{
			if(iBinder == null)
				return null;
			IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			if(iInterface instanceof ObjectWrapper)
				return (ObjectWrapper)iInterface;
			return new ObjectWrapperProxy(iBinder);
		}
	}
}
