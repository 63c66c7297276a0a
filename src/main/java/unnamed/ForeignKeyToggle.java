/*
 * A Function that casts its argument to SupportSQLiteDatabase and sets foreign-key enforcement to
 * the flag fixed at construction, then returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ForeignKeyToggle implements Function {

   public final boolean enabled;

   @Override
   public final Object apply( Object obj) {
      ((SupportSQLiteDatabase) obj).setForeignKeyConstraintsEnabled(this.enabled);
      return null;
   }

   public ForeignKeyToggle( boolean enabled) {
      this.enabled = enabled;
   }
}
