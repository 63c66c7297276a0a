/*
 * Fetches the home tab configuration over the network, saves it to a TabCache as JSON, and falls
 * back to that cache when the request fails. Either way the list reaches the TabStateListener
 * through scheduleTabList, which drops delivery while the manager is paused. createTabFragments
 * turns a tab list into Fragments ordered by each tab's index, and updateTabSelection compares the
 * selected position with stored indices to set NavigationGate flags. For users who are neither
 * logged in nor guests, float window visibility is decided from a FloatWindowAbTester bean and
 * posted back to the listener. ensureInitialized runs the first refresh and float setup once, and
 * destroy clears the listener and context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.dialog.guide.GuideRewardUtils;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.mine.MineFrag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 主页 Tab 管理器。
 *
 * <p>负责首页 tab 拉取、缓存、选中态识别与引导流程触发，并协调浮窗状态。</p>
 */
public class MainTabManager implements PlaybackController {
    /**
     * Set before the first refresh in ensureInitialized so later calls skip it; volatile makes the
     * write visible to threads that read the flag.
     */
    public volatile boolean initialized;
    /**
     * True when the last cache parse yielded at least one tab. Only parseTabCache sets it, so
     * network results are delivered with whatever value the cache last produced.
     */
    public boolean hasTabs = false;

    public boolean isEnabled = true;

    /**
     * Position of the mine tab in the sorted input list, written by createTabFragments; stays -1
     * if no tab with id 3 or 119 appears.
     */
    public int mineTabIndex = -1;
    /**
     * Compared with the selected position in updateTabSelection and returned by getShopTabIndex.
     */
    public int shopTabIndex = -1;
    /**
     * Selecting this position, 0 by default, sets NavigationGate.active.
     */
    public int otherTabIndex = 0;
    /**
     * Cleared by destroy. initFloatWindow, onFloatTextChanged and ensureInitialized return early
     * once it is null.
     */
    @Nullable
    public Context context;

    /**
     * Set by pause and destroy. scheduleTabList checks it before posting and notifyTabList checks
     * it again when the post runs, so a pause in between still drops the delivery.
     */
    public boolean isPaused;
    /**
     * Built from the application context rather than the context passed to the constructor.
     */
    public final TabCache tabCache;

    @Nullable
    public TabStateListener listener;

    public int getShopTabIndex() {
        return shopTabIndex;
    }

    /**
     * The context must be non-null, since getApplicationContext is called on it straight away.
     */
    public MainTabManager(Context context, TabStateListener listener) {
        this.context = context;
        Context appCtx = context.getApplicationContext();
        tabCache = new TabCache(appCtx);
        this.listener = listener;
        isPaused = false;
    }

    /**
     * 响应浮窗文案变化，必要时刷新浮层可见性。
     */
    public void onFloatTextChanged(String floatText) {
        if (listener != null && context != null) {
            // Float text only matters for users who are neither logged in nor guests; the AB bean
            // arrives later through the withBean callback.
            if (!UserSession.isLogin() && !UserSession.isGuest()) {
                FloatWindowAbTester bannerTest = FloatWindowAbTester.getInstance();
                bannerTest.withBean(bean -> scheduleFloatText(bannerTest, floatText, bean));
            }

        }
    }

    /**
     * 刷新 tab 列表，并决定是否在失败时直接拉起主页面。
     */
    public void refreshTabs(boolean openPageOnError) {
        // Always asks for a listener callback on success; openPageOnError only affects the failure
        // path.
        loadTabList(openPageOnError, true);
    }

    /**
     * 处理动作类型（type 为 4）的 tab，成功时返回 true。
     */
    public boolean handleActionTab(@NonNull MainTabBean bean, Context context) {
        // Type 4 marks an action tab. An exception from showMessage is logged and the method
        // returns false.
        if (bean != null && bean.getType() == 4) {
            try {
                AppBootstrap.showMessage(context, bean.getStyle());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 初始化浮窗 AB 逻辑，并将过滤结果回调给主页面。
     */
    public void initFloatWindow() {
        if (this.context == null) {
            return;
        }

        if (UserSession.isLogin() || UserSession.isGuest()) {
            return;
        }
        // The tester is attached to the context before the bean is requested; the callback then
        // decides visibility in showFloatWindow.
        FloatWindowAbTester abTester = FloatWindowAbTester.getInstance();
        abTester.attach(context);
        abTester.withBean(bean -> showFloatWindow(abTester, bean));
    }

    /**
     * Sorts the caller's list in place by getIndex, then maps each tab by type: type 1 picks a
     * native page by id, type 2 resolves a page from the URL, and type 4 gets an EmptyFragment.
     * Tabs of any other type, or type 1 ids not listed, produce no fragment and are skipped, so
     * the result can be shorter than the input.
     */
    @Nullable
    public ArrayList<Fragment> createTabFragments(@Nullable List<MainTabBean> tabList) {
        ArrayList<Fragment> fragmentList = new ArrayList();
        if (tabList == null) {
            return null;
        } else {
            // Example: tabs with indices 2, 0, 1 are reordered to 0, 1, 2 before any fragment is
            // built.
            Collections.sort(tabList, new Comparator<MainTabBean>() {
                public int compare(MainTabBean t1, MainTabBean t2) {
                    return t1 != null && t2 != null ? Integer.compare(t1.getIndex(), t2.getIndex()) : -1;
                }
            });

            for(int i = 0; i < tabList.size(); ++i) {
                MainTabBean tab = tabList.get(i);
                Fragment fragment = null;
                int type = tab.getType();
                if (1 == type) {
                    int id = tab.getId();
                    // Ids 3 and 119 both map to the mine page, and ids 229 and 231 share one
                    // factory fragment.
                    if (id != 3 && id != 119) {
                        if (id == 228) {
                            fragment = FragmentFactory.getInstance().getTab228();
                        } else if (id == 229 || id == 231) {
                            fragment = FragmentFactory.getInstance().getTab229();
                        } else if (id == 232) {
                            fragment = FragmentFactory.getInstance().getTab232();
                        }
                    } else {
                        fragment = new MineFrag();
                        this.mineTabIndex = i;
                    }
                } else if (2 == type) {
                    String url = tab.getUrl();
                    // An empty URL still gets a web fragment, handed the same empty URL.
                    if (TextUtils.isEmpty(url)) {
                        fragment = new NewFakeFragment();
                        ((NewFakeFragment)fragment).setUrl(tab.getUrl());
                    } else if (url.contains(StringDecoder.decrypt(""))) {
                        fragment = (Fragment)ARouter.getInstance().build(StringDecoder.decrypt("")).navigation();
                    } else if (url.contains(StringDecoder.decrypt(""))) {
                        fragment = (Fragment)ARouter.getInstance().build(StringDecoder.decrypt("")).navigation();
                    } else if (url.contains(StringDecoder.decrypt(""))) {
                        fragment = EventTracker2.createFragment(StringDecoder.decrypt(""));
                    } else if (url.contains(StringDecoder.decrypt(""))) {
                        fragment = EventTracker2.createFragment(StringDecoder.decrypt(""));
                    } else if (url.contains(StringDecoder.decrypt(""))) {
                        fragment = EventTracker2.createFragment(StringDecoder.decrypt(""));
                    } else if (url.contains(StringDecoder.decrypt(""))) {
                        fragment = EventTracker2.createFragment(StringDecoder.decrypt(""));
                    } else if (!url.startsWith(StringDecoder.decrypt("")) && !url.startsWith(StringDecoder.decrypt(""))) {
                        if (StringDecoder.decrypt("").equals(url)) {
                            fragment = EventTracker2.createFragment(StringDecoder.decrypt(""));
                        } else {
                            fragment = new NewFakeFragment();
                            ((NewFakeFragment)fragment).setUrl(tab.getUrl());
                        }
                    } else {
                        // A routing failure leaves fragment null, so only this tab is dropped and
                        // the rest of the list is still built.
                        try {
                            fragment = (Fragment)ARouter.getInstance().build(Uri.parse(url)).navigation();
                        } catch (Exception e) {
                        }
                    }
                } else if (4 == type) {
                    fragment = new EmptyFragment();
                }

                // Arguments already set by the factory or router are kept and extended with the
                // tab's id, URL and title.
                if (fragment != null) {
                    Bundle arguments = fragment.getArguments();
                    if (arguments == null) {
                        arguments = new Bundle();
                    }

                    arguments.putInt(StringDecoder.decrypt(""), tab.getId());
                    String url = tab.getUrl();
                    arguments.putString(StringDecoder.decrypt(""), url);
                    arguments.putString(StringDecoder.decrypt(""), tab.getTitle());
                    fragment.setArguments(arguments);
                    fragmentList.add(fragment);
                }
            }

            return fragmentList;
        }
    }

    /**
     * 处理请求码，为 6 时返回 true。
     */
    public boolean handleRouteCode(Context context, int requestCode) {
        // Only request code 6 is handled; it calls onTabEntered and returns true.
        switch (requestCode) {
            case 6:
                this.onTabEntered(context);
                return true;
            default:
                return false;
        }
    }

    /**
     * 仅初始化一次：刷新 tab 并初始化浮窗。
     */
    public void ensureInitialized() {
        if (this.context == null) {
            return;
        }

        // The flag is set before refreshing, so a repeated call on the same thread does not start
        // a second load.
        if (!this.initialized) {
            this.initialized = true;
            // Passing false means a failed first load only falls back to the cache and does not
            // navigate home.
            this.refreshTabs(false);
            this.initFloatWindow();
        }
    }

    /**
     * 根据当前选中的 tab 位置同步全局标记。
     */
    public void updateTabSelection(int position) {
        // Both flags are recomputed on every selection, so moving to another position clears them.
        NavigationGate.ready = position == this.shopTabIndex;
        NavigationGate.active = position == this.otherTabIndex;
    }

    /**
     * 从缓存读取首页 tab 列表。
     */
    public final void fetchTabs() {
        // The cache read is posted via postToMain, and parseTabCache posts again through
        // scheduleTabList before the listener runs.
        MainThreadExecutor.postToMain(this::parseTabCache);
    }

    private void parseTabCache() {
        TabCache cache = this.tabCache;
        if (cache == null) {
            return;
        }
        String json = cache.read();
        // An empty cache produces no callback at all, so a failed network request with nothing
        // cached leaves the listener without a tab list.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            List<MainTabBean> cached = JSON.parseArray(json, MainTabBean.class);
            // hasTabs is updated before scheduling so onTabsLoaded gets the matching flag; a parse
            // error leaves it unchanged and skips the callback.
            this.hasTabs = cached != null && cached.size() > 0;
            this.scheduleTabList(cached);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scheduleTabList(List<MainTabBean> finalTabList) {
        if (this.isPaused) {
            return;
        }

        // The list is forwarded as given, so a null success response reaches onTabsLoaded as null.
        MainThreadExecutor.post(() -> notifyTabList(finalTabList));
    }

    private void notifyTabList(List<MainTabBean> finalTabList) {
        if (this.isPaused) {
            return;
        }

        listener.onTabsLoaded(finalTabList, this.hasTabs);
    }

    /**
     * 读取远程 tab，成功时更新缓存并按需回调宿主；失败时回退到缓存。
     */
    public final void loadTabList(final boolean autoOpenMainPage, final boolean notify) {
        ConfigResponseDelivery.deliverMainTabs(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> response) {
                // Only non-null responses overwrite the cache, so a null response keeps the
                // previous tabs for the next fallback.
                if (response != null && MainTabManager.this.tabCache != null) {
                    MainTabManager.this.tabCache.write(JSON.toJSONString(response));
                }

                if (notify) {
                    MainTabManager.this.scheduleTabList(response);
                }

            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure the cached list is delivered instead; autoOpenMainPage also navigates
                // home without waiting for the cache read.
                MainTabManager.this.fetchTabs();
                if (autoOpenMainPage) {
                    MainTabManager.this.navigateToHome();
                }

            }
        });
    }

    /**
     * 根据 AB 配置决定浮窗是否展示。
     */
    private void showFloatWindow(FloatWindowAbTester abTester, FloatWindowABBean bean) {
        if (this.listener == null) {
            return;
        }
        // A blocked bean ends the flow with no listener call, so the float window keeps its
        // current state.
        if (abTester.isBlocked(bean)) {
            return;
        }
        MainThreadExecutor.post(() -> applyFloatWindowAb(abTester, bean));
    }

    private void applyFloatWindowAb(FloatWindowAbTester abTester, FloatWindowABBean bean) {
        // A bean that can show passes its times count to the listener; otherwise the window is
        // hidden.
        if (abTester.canShow(bean)) {
            this.listener.showFloatTimes(bean.getTimes());
        } else {
            this.listener.setFloatVisible(false);
        }
    }

    /**
     * 根据页面配置与文案内容决定浮窗是否显示。
     */
    private void scheduleFloatText(FloatWindowAbTester abTester, String floatText, FloatWindowABBean bean) {
        if (abTester.isBlocked(bean)) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            public void run() {
                applyFloatText(abTester, bean, floatText);
            }
        });
    }

    private void applyFloatText(FloatWindowAbTester abTester, FloatWindowABBean bean, String floatText) {
        // Unlike applyFloatWindowAb, a bean that cannot show leaves visibility untouched here.
        if (!abTester.canShow(bean)) {
            return;
        }

        // The window is shown for any text except one fixed value.
        boolean visible = !floatText.equals(StringDecoder.decrypt(""));
        this.listener.setFloatVisible(visible);

    }

    public final void onTabEntered(@Nullable Context context) {
    }

    @Override
    public void pause() {
        this.isPaused = true;
    }

    @Override
    public void resume() {
        this.isPaused = false;
    }

    @Override
    public void destroy() {
        // isPaused is set first so tab-list callbacks already posted return before reaching the
        // cleared listener.
        this.isPaused = true;
        this.listener = null;
        this.context = null;
    }

    /**
     * 未登录且未完成引导时，通知开始引导并拉取引导奖励信息。
     */
    public void checkGuideReward() {
        String auth = StringDecoder.decrypt("") + UserSession.isLogin() + StringDecoder.decrypt("") + UserSession.isGuest();

        // The guide starts only for users who are neither logged in nor guests and have not
        // finished it; onGuideStart fires before the reward request is sent.
        if (!UserSession.isLogin() && !UserSession.isGuest()) {
            if (!GuideRewardUtils.isFinishGuide()) {
                String info = StringDecoder.decrypt("");
                this.listener.onGuideStart();
                ConfigResponseDelivery.deliverGuideReward(new IResponse<GuideRewardInfo>() {
                    public void onSuccess(GuideRewardInfo response) {
                    }

                    public void onFailure(String errorCode, String message) {
                    }
                });
            }
        }
    }

    public boolean isSpecialTab(int type) {
        return type == 231;
    }

    public boolean isAvailable() {
        return false;
    }

    /**
     * Types 5 and 6 count as visible; any other type returns false.
     */
    public boolean isVisibleTabType(int type) {
        return type == 5 || type == 6;
    }

    public final void navigateToHome() {
        // Passes the current context, which is null after destroy.
        RouteNavigator3.navigate(StringDecoder.decrypt(""), context);
    }
}
