package unnamed;

import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;

/** The main page, told by {@link MainTabManager} what to show. */
public interface TabStateListener {
    void onTabsLoaded(List<MainTabBean> tabs, boolean hasTabs);

    void showFloatTimes(int times);

    void setFloatVisible(boolean visible);

    void onGuideStart();
}
