package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ForeignKeyToggle implements Function {

   public final boolean enabled;

   @Override
   public final Object apply( Object obj) {
      AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setForeignKeyConstraintsEnabled$12(this.enabled, (SupportSQLiteDatabase)obj);
      return null;
   }

   public ForeignKeyToggle( boolean enabled) {
      this.enabled = enabled;
   }
}
