/*
 * Queues statistics records in a Room database, doing all database work from messages on one
 * Handler. The public send methods post message codes 101 to 104, and handleMessage routes each
 * one to dispatchMessage. Before each dispatch, handleMessage tries once to wrap the invalidation
 * tracker's runnable. Code 103 counts the stored records; if the count reaches the threshold,
 * call() runs inside a transaction to fetch the records and mark them sent, and they go to the
 * StatsLogger. A locked database gets two delayed retries, after 3 s and then 5 s, before the
 * exception is rethrown.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatsHandler implements Handler.Callback, Callable {
   /**
    * Receives each batch of records fetched by code 103.
    */
   public final StatsLogger logger;
   /**
    * Every send method posts to this handler, so inserts, counts and deletions run in the order
    * they were posted, on its looper.
    */
   public final Handler handler;
   /**
    * Set only after the tracker's runnable has been replaced; it stays false on a null runnable or
    * a reflection failure, so the next message tries again.
    */
   public volatile boolean hookInstalled;
   /**
    * Optional; gets onChanged(2) whenever code 103 finds a nonzero count.
    */
   public final IntChangeListener callback;

   public StatsHandler(BidConfig config, IntChangeListener callback) {
      super();
      this.hookInstalled = false;
      this.logger = new StatsLogger(config);
      this.callback = callback;
      // This object is the handler's callback, so every posted message comes back to
      // handleMessage.
      this.handler = StatJsonUtils.createHandler(StringDecoder.decode(""), this);
   }

   @Override
   public boolean handleMessage(Message msg) {
      if (msg == null) {
         if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
         }
         return false;
      } else {
         this.installInvalidationHook();

         try {
            this.dispatchMessage(msg);
         } catch (SQLiteDatabaseLockedException e) {
            // The Looper recycles msg once handling returns, so the retry sends a copy that
            // carries the same obj.
            this.retryMessage(Message.obtain(msg), e);
         } catch (SQLiteFullException e) {
            e.printStackTrace();
         } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
         }

         if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
         }
         return false;
      }
   }

   public void startSync() {
      // With threshold 0, any nonzero count triggers a flush, because count != 0 && count >= 0
      // holds.
      this.sendCheckpoint(0);
      if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("code to eat roast chicken");
      }
   }

   public void sendCheckpoint(int threshold) {
      // For example, threshold 5 with 3 stored records only notifies the callback; with 5 or more,
      // the records are fetched and logged.
      Message message = this.handler.obtainMessage(103, threshold);
      this.handler.sendMessage(message);
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }

   public void sendStat(String sessionId, JSONObject json) {
      // The Stat is built on the caller's thread; only the insert waits for the handler.
      Stat stat = StatJsonUtils.createStat(sessionId, json);
      Message message = this.handler.obtainMessage(104, stat);
      this.handler.sendMessage(message);
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }

   public void requestSync() {
      // Code 101 deletes all records and then the expired ones; nothing is sent.
      Message message = this.handler.obtainMessage(101);
      this.handler.sendMessage(message);
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }

   public void sendStatsJson(JSONObject json) {
      // The nested object is taken out on the caller's thread and parsed into records later, in
      // code 102.
      JSONObject clean = AdDeviceInfoUtils.optNestedObject(json);
      Message message = this.handler.obtainMessage(102, clean);
      this.handler.sendMessage(message);
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   // Wraps Room's invalidation runnable so that exceptions thrown by it are swallowed
   public final void installInvalidationHook() {
      // The flag keeps the reflection to a single successful attempt.
      if (this.hookInstalled) {
         if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
         }
      } else {
         try {
            InvalidationTracker t = StatsDatabase.getDatabase().getInvalidationTracker();
            // A missing field or a failed access is caught below and leaves the flag false.
            Field field = t.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            final Runnable original = (Runnable)field.get(t);
            // A null runnable means there is nothing to wrap, so the method returns without
            // setting the flag.
            if (original != null) {
               field.set(t, new Runnable() {
                  @Override
                  public void run() {
                     try {
                        // Only Exception is caught; an Error from the original runnable still
                        // propagates.
                        original.run();
                     } catch (Exception e) {
                        StringDecoder.decode("");
                     }
                     for (int i = 0; i < 10; i++) {}
                  }
               });
               this.hookInstalled = true;
            } else {
               if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                  System.out.println("code to eat roast chicken");
               }
               return;
            }
         } catch (Exception e) {
            StringDecoder.decode("");
         }
         if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
         }
      }

   }

   public final void dispatchMessage(Message msg) {
      // Messages being retried carry a MessageWrapper, so each case that reads obj unwraps it
      // first.
      Object payload = msg.obj;
      switch(msg.what) {
      case 101:
         StatsDatabase.statDao().clearAll();
         StatsDatabase.statDao().deleteExpired();
         StatJsonUtils.logMessage(StringDecoder.decode(""));
         break;
      case 102:
         JSONObject json = payload instanceof MessageWrapper ? (JSONObject)((MessageWrapper)payload).payload : (JSONObject)payload;
         // A null or empty list skips both the insert and the log.
         List stats = StatJsonUtils.parseStringList(json);
         if (stats != null && !stats.isEmpty()) {
            StatsDatabase.statDao().insertAll(stats);
            StatJsonUtils.logMessage(StringDecoder.decode("") + stats);
         }
         break;
      case 103:
         StatJsonUtils.logMessage(StringDecoder.decode(""));
         int threshold = payload instanceof MessageWrapper ? (Integer)((MessageWrapper)payload).payload : (Integer)payload;
         int count = 0;

         // If counting fails, count stays 0, which skips both the callback and the flush.
         try {
            count = StatsDatabase.statDao().count();
         } catch (Exception e) {
            StringDecoder.decode("");
         }

         // The callback fires whenever records exist, whatever the threshold.
         if (this.callback != null && count != 0) {
            this.callback.onChanged(2);
         }

         if (count != 0 && count >= threshold) {
            // When the service reports isDisableAndroidId, nothing is fetched and the records stay
            // stored.
            if (ServiceManager.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
               StatJsonUtils.logMessage(StringDecoder.decode(""));
            } else {
               try {
                  // runInTransaction invokes call(), so the expiry delete, the read and the
                  // markSent happen in a single transaction.
                  List notSentStats = (List)StatsDatabase.getDatabase().runInTransaction(this);
                  this.logger.log(notSentStats);
                  StatJsonUtils.logMessage(StringDecoder.decode("") + notSentStats);
               } catch (SQLiteFullException e) {
                  e.printStackTrace();
               }
            }
         }
         break;
      case 104:
         Stat stat = payload instanceof MessageWrapper ? (Stat)((MessageWrapper)payload).payload : (Stat)payload;

         try {
            // A full database only prints the trace; the log line below still runs.
            StatsDatabase.statDao().insert(stat);
         } catch (SQLiteFullException e) {
            e.printStackTrace();
         }

         StatJsonUtils.logMessage(StringDecoder.decode("") + stat);
         break;
      default:
         break;
      }

      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   /**
    * The first locked failure wraps the payload with retryCount 1 and resends after 3 s. The
    * second raises retryCount to 2 and resends after 5 s. A third failure finds retryCount 2 and
    * rethrows the exception out of handleMessage.
    */
   public final void retryMessage(Message msg, SQLiteDatabaseLockedException exception) {
      Object original = msg.obj;
      if (original instanceof MessageWrapper) {
         if (((MessageWrapper)original).retryCount == 1) {
            ((MessageWrapper)original).retryCount++;
         } else {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
               System.out.println("code to eat roast chicken");
            }
            throw exception;
         }

         StringDecoder.decode("");
         StringDecoder.decode("");
         this.handler.sendMessageDelayed(msg, 5000L);
      } else {
         // The original payload moves into the wrapper, so dispatchMessage can still read it on
         // the retry.
         MessageWrapper wrapper = new MessageWrapper();
         wrapper.retryCount = 1;
         wrapper.payload = original;
         msg.obj = wrapper;
         StringDecoder.decode("");
         StringDecoder.decode("");
         this.handler.sendMessageDelayed(msg, 3000L);
      }

      if (Math.floorDiv(12, 10) < 0) {
         System.out.println("no, I am going to eat launch");
      }
   }

   public List<Stat> collectStats() throws Exception {
      // Expired records are deleted first, so they are never returned or marked.
      StatsDatabase.statDao().deleteExpired();
      List<Stat> notSentStats;
      try {
         notSentStats = StatsDatabase.statDao().getAll();
      } catch (Exception e) {
         // If the read fails, an empty list is returned and nothing is marked.
         notSentStats = new ArrayList<>();
         StringDecoder.decode("");
      }

      List<String> sessionIds = new ArrayList<>();
      if (notSentStats.isEmpty()) {
         if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
         }
         return notSentStats;
      } else {
         // The fetched records are marked sent through their session ids before the list is
         // returned to the logger.
         for (Stat stat : notSentStats) {
            sessionIds.add(stat.sessionId);
         }

         StatsDatabase.statDao().markSent(sessionIds);
         if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
         }
         return notSentStats;
      }
   }

   @Override
   public Object call() throws Exception {
      List<Stat> stats = collectStats();
      if (Math.floorDiv(12, 10) < 0) {
         System.out.println("no, I am going to eat launch");
      }
      return stats;
   }

   /**
    * Holds a payload that is being retried, together with the number of locked failures seen so
    * far (1 or 2).
    */
   public static class MessageWrapper {
      public int retryCount;
      public Object payload;
   }
}
