/*
 * Spreads download message snapshots over a fixed set of single-thread lanes and keeps every
 * snapshot of one task id on the same lane, so that id's snapshots reach the receiver in order.
 * dispatch chooses a lane under the lanes lock and records the id there. The lane's executor later
 * calls the receiver and removes one copy of the id under the same lock. An id therefore stays
 * pinned to its lane while any of its snapshots is pending.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 消息分发器
 */
public class SnapshotDispatcher {


    public final MessageSnapshotFlow.MessageReceiver config;
    public final List<DispatchLane> lanes;


    public SnapshotDispatcher(final int threadLaneCount, final MessageSnapshotFlow.MessageReceiver config) {
        this.config = config;
        lanes = new ArrayList<>();
        for (int i = 0; i < threadLaneCount; i++) {
            lanes.add(new DispatchLane(i));
        }
    }

    public void dispatch(final MessageSnapshot snapshot) {
        DispatchLane selectedLane = null;
        try {
            synchronized (lanes) {
                final int id = snapshot.getId();

                for (DispatchLane lane: lanes) {
                    if (lane.ids.contains(id)) {
                        selectedLane = lane;
                        break;
                    }
                }

                if (selectedLane == null) {
                    // m holds the smallest pending count seen so far; 0 means none yet, because an
                    // empty lane ends the loop before m is used.
                    int m = 0;
                    for (DispatchLane currLane: lanes) {
                        if (currLane.ids.size() <= 0) {
                            // did not attach to lane before.
                            selectedLane = currLane;
                            break;
                        }

                        // With pending counts 3, 1 and 2, the first lane is taken with m=3, then
                        // the second replaces it with m=1, and the third is skipped.
                        if (m == 0 || currLane.ids.size() < m) {
                            // using for selected the less-lane, means pre select to dispatch.
                            selectedLane = currLane;
                            m = currLane.ids.size();
                        }
                    }
                }

                // One entry is added per dispatched snapshot, so the list counts pending snapshots
                // rather than distinct ids.
                selectedLane.addId(id);
        }
        } finally{
            // Posting happens after the lock is released, so queuing work does not block other
            // dispatch calls.
            selectedLane.post(snapshot);
        }

    }

    public class DispatchLane {

        public final List<Integer> ids;
        public final Executor executor;

        public DispatchLane(final int lanePosition) {
            this.ids = new ArrayList<>();
            // A single thread per lane runs snapshots in the order they were posted.
            this.executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-" + lanePosition);
        }

        public void post(final MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    config.receive(snapshot);
                    synchronized (lanes) {
                        // The cast makes remove work by value, not by index, and removes only one
                        // entry per finished snapshot.
                        ids.remove((Integer) snapshot.getId());
                    }
                }
            });
        }



        public void addId(final int id) {
            ids.add(id);
        }
    }
}
