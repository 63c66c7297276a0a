package com.calvevan.major.module.dialog.guide;

import unnamed.AppBootstrap;
import unnamed.PrefsStore;

/** Whether the new user's reward guide is finished. */
public class GuideRewardUtils {
    private static PrefsStore store() {
        return new PrefsStore(AppBootstrap.getAppContext(), "guide_reward");
    }

    public static boolean isFinishGuide() {
        return store().getBoolean("finished", false);
    }
}
