package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * Goes through the ROM's permission rules from a start index when the automatic run asks (run()): reports each
 * rule's state, opens the settings page of the first one not granted, and tells the completion callback whether
 * all were granted. start() only takes the page and the listener.
 */
public class RequestHandler {

    private final int maxItems;
    private final int startIndex;
    private PermissionRequest.CompletionCallback completionCallback;
    private boolean stopped;
    private Activity activity;
    private PermissionRequestListener listener;

    public RequestHandler(int maxItems, int startIndex) {
        this.maxItems = maxItems;
        this.startIndex = startIndex;
    }

    public void setCompletionCallback(PermissionRequest.CompletionCallback completionCallback) {
        this.completionCallback = completionCallback;
    }

    public void start(Activity activity, PermissionRequestListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void run() {
        stopped = false;
        RuleSet ruleSet = PermissionManager.getInstance().ruleSet;
        boolean allGranted = true;
        if (ruleSet != null) {
            List<PermissionItem> items = ruleSet.getItems();
            for (int i = startIndex; i < items.size() && i < startIndex + maxItems && !stopped; i++) {
                PermissionItem item = items.get(i);
                boolean granted = PermissionChecker2.checkPermissionStatus(activity, item.getId(), 1) == 3;
                if (!granted && allGranted) {
                    Intent intent = item.getAction().getIntent();
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                }
                allGranted &= granted;
                if (listener != null) {
                    listener.onResult(item, granted, i);
                }
            }
        }
        if (listener != null) {
            listener.onReady(allGranted);
        }
        if (completionCallback != null && !stopped) {
            completionCallback.onComplete(allGranted ? 1 : 0);
        }
    }

    public void stop() {
        stopped = true;
    }
}
