/*
 * Hides the soft keyboard for an activity through reflection, then clears a field on the input
 * method manager, retrying after exceptions.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InputMethodHelper
{
	public static void hideSoftInput(Activity activity)
	{
		if (activity != null)
		{

			// The pre-increment makes this run at most four passes; it ends early only after the
			// field is set to null.
			for (int attempt = 0; ++attempt != 5; )
			{

				try
				{
					InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(StringDecoder.decrypt(""));
					// If no manager is returned, the pass does nothing and the loop moves on to
					// the next attempt.
					if (inputMethodManager != null)
					{
						Method method = InputMethodManager.class.getMethod(StringDecoder.decrypt(""), IBinder.class);
						if (method != null)
						{

							// The decor view's window token identifies the activity window to the
							// invoked method.
							method.invoke(inputMethodManager, activity.getWindow().getDecorView().getWindowToken());
						}

						Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decrypt(""));
						if (field != null)
						{

							field.setAccessible(true);
							field.set(inputMethodManager, (Object) null);
							break;
						}
					}
				} catch (Exception e)
				{
					// Any reflection failure is printed and swallowed, so the next pass tries
					// again.
					e.printStackTrace();
				}
			}
		}
	}
}
