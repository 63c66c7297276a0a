package unnamed;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.List;

/** The ad stats' table (StatDaoImpl). StatsHandler calls three of its statements by other names. */
public interface StatDao {
    void insert(Stat stat);

    void clear();

    void clearAll();

    List<Stat> getAll();

    void deleteByIds(List<String> ids);

    void updateByIds(List<String> ids);

    int count();

    /** The rows past keeping: clear(). */
    default void deleteExpired() {
        clear();
    }

    /** The rows the server took (their ids): deleteByIds(). */
    default void insertAll(List<String> ids) {
        deleteByIds(ids);
    }

    /** The rows being sent (their ids): updateByIds(). */
    default void markSent(List<String> ids) {
        updateByIds(ids);
    }
}
