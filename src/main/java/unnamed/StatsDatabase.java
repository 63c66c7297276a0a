package unnamed;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The ad stats' Room database (in memory), with its one DAO. */
public abstract class StatsDatabase extends RoomDatabase {
    private static volatile StatsDatabase instance;

    public abstract StatDao dao();

    public static StatsDatabase getDatabase() {
        if (instance == null) {
            synchronized (StatsDatabase.class) {
                if (instance == null) {
                    instance = Room.inMemoryDatabaseBuilder(AppBootstrap.getAppContext(), StatsDatabase.class)
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public static StatDao statDao() {
        return getDatabase().dao();
    }
}
