package unnamed;

import android.app.Activity;
import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdChainLoader extends AdWaterfallManager {
    
    public AdChainLoader(AdSlot2 adSlot) {
        super(adSlot);
        logMessage = StringHelper.decrypt("") + this.destroyed + StringHelper.decrypt("") + adSlot.getLabel()
                + StringHelper.decrypt("") + this.context + StringHelper.decrypt("");
    }

    @Override
    public void showAd(Activity activity, final int i) {
        String entryLog = logMessage + StringHelper.decrypt("");
        AdLoader curHead = this.getHead();
        AdLoader secondLoader = this.loaderList.size() > 0 ? this.loaderList.get(0) : null;
        if (curHead != null) {
            curHead.setChain(this);
            String headLog = logMessage + StringHelper.decrypt("");
            boolean isTimeOut = curHead.isTimeout(); // 是否超时
            boolean isLoaderExpired = AdTypeChecker.isLoaderExpired(curHead); // ad是否过期
            if (isTimeOut || isLoaderExpired) { // 如果超时或者过期
                String expiredStr = StringHelper.decrypt(isTimeOut ? "" : "");
                String expiredLog = logMessage + expiredStr + StringHelper.decrypt("") + curHead.getLoaderInfo();
                if (secondLoader != null) {
                    String nextLog = logMessage + StringHelper.decrypt("") + secondLoader.getLoaderInfo();
                } else {
                    this.removeHead(curHead);
                    AdLoader nextPolled = this.pollLoader(curHead.isPriority(), true);
                    if (nextPolled == curHead) {
                        nextPolled = null;
                    }
                    if (nextPolled != null) {
                        String nextLog = logMessage + StringHelper.decrypt("") + nextPolled.getLoaderInfo();
                    }
                    secondLoader = nextPolled;
                }
                if (secondLoader != null) {
                    logToPrint.append(StringHelper.decrypt(""));
                    removeLogged(curHead, false);
                    this.moveToHead(secondLoader);
                    this.showAd(activity, i);
                } else {
                    String failLog = logMessage + StringHelper.decrypt("");
                    curHead.reportFailure(StringHelper.decrypt("") + expiredStr);
                    this.isDone(new AdError3(503, expiredStr));
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            String availableLog = logMessage + StringHelper.decrypt("") + curHead.getLoaderInfo();
            boolean isAvailable = AdCache.isAvailable(curHead);
            AdLoader loader = curHead;
            AdLoader[] anotherChain = null;
            if (!this.useBatch) {
                if (this.compareLoaders(curHead, secondLoader) < 0) {
                    logToPrint.append(StringHelper.decrypt(""));
                    this.removeHead(secondLoader);
                    this.moveToHead(secondLoader);
                    loader = secondLoader;
                }
                secondLoader = this.selectLoader(loader, isAvailable);
                if (secondLoader != null) {
                    logToPrint.append(StringHelper.decrypt(""));
                    this.removeHead(loader);
                    this.moveToHead(secondLoader);
                    if (!loader.isCached()) {
                        this.setSlotLoader(slotType, loader);
                        this.getHandler().cancelSlot(slotType);
                    }
                    String replaceLog = logMessage + StringHelper.decrypt("") + secondLoader.getEcpm()
                            + StringHelper.decrypt("") + loader.getEcpm() + StringHelper.decrypt("");
                } else {
                    if (AdCache.isExpired(loader)) {
                        StringHelper.decrypt("");
                        String expiredLog = logMessage + StringHelper.decrypt("");
                        super.isLoadingAd = false;
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                        if (!loader.isCached()) {
                            this.setSlotLoader(slotType, loader);
                            this.getHandler().cancelSlot(slotType);
                        } else {
                            String releaseLog = logMessage + StringHelper.decrypt("");
                            loader.release();
                        }
                        final AdEventListener2 fallbackListener = this.fallbackListener;
                        if (fallbackListener != null) {
                            fallbackListener.onAdImpression(new AdError3(-500, StringHelper.decrypt("")));
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    } else {
                        String keepLog = logMessage + StringHelper.decrypt("");
                    }
                    secondLoader = loader;
                }
            } else {
                anotherChain = this.collectLoaders(loader, isAvailable);
                secondLoader = anotherChain[0];
                AdLoader tmp = anotherChain[1];
                if (secondLoader != null) {
                    if (loader.isCached()) {
                        loader.release();
                    }
                    logToPrint.append(StringHelper.decrypt(""));
                    this.removeHead(loader);
                    this.moveToHead(secondLoader);
                    if (!loader.isCached()) {
                        this.setSlotLoader(slotType, loader);
                        this.getHandler().cancelSlot(slotType);
                    }
                    if (AdCache.isExpired(loader)) {
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                    }
                    String replaceLog = logMessage + StringHelper.decrypt("") + secondLoader.getEcpm()
                            + StringHelper.decrypt("") + loader.getEcpm() + StringHelper.decrypt("");
                } else {
                    if (AdCache.isExpired(loader)) {
                        StringHelper.decrypt("");
                        String expiredLog = logMessage + StringHelper.decrypt("");
                        super.isLoadingAd = false;
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                        if (!loader.isCached()) {
                            this.setSlotLoader(slotType, loader);
                            this.getHandler().cancelSlot(slotType);
                        } else {
                            String releaseLog = logMessage + StringHelper.decrypt("");
                            loader.release();
                        }
                        final AdEventListener2 fallbackListener2 = this.fallbackListener;
                        if (fallbackListener2 != null) {
                            fallbackListener2.onAdImpression(new AdError3(-500, StringHelper.decrypt("")));
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    } else {
                        String keepLog = logMessage + StringHelper.decrypt("");
                    }
                    secondLoader = loader;
                }
                AdChainHelper.link(secondLoader, loader, tmp);
            }
            AdLoader readyLoader = secondLoader.attach(this.adReady, this.getHandler(), this.adHandlers, this.slotId, this.fallbackListener);
            readyLoader.setChain(this);
            readyLoader.show(activity, i);
        } else {
            String emptyLog = logMessage + StringHelper.decrypt("");
            super.isLoadingAd = false;
            final boolean showLoader = this.getHandler().showLoader(this.slotId);
            this.isDone(new AdError3(showLoader ? 509 : 500, showLoader ? StringHelper.decrypt("") : StringHelper.decrypt("")));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean canLoad() {
        AdLoader head = this.getHead();
        if (head == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (head.isCached() || head.isPreloaded() || head.isPriority()) {
            if (head.isTimeout()) {
                AdLoader loaderBySlot = this.findLoaderBySlot(head.isPriority());
                if (loaderBySlot != null) {
                    String switchLog = logMessage + StringHelper.decrypt("") + loaderBySlot.getLoaderInfo();
                    logToPrint.append(StringHelper.decrypt(""));
                    this.removeHead(head);
                    this.moveToHead(loaderBySlot);
                    boolean result = this.canLoad();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return result;
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return false;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    public void reportResult(final AdLoader curHead, final AdLoader nextLoader) {
        if (nextLoader != null) {
            if (nextLoader.getChain() != null) {
                logToPrint.append(StringHelper.decrypt(""));
                nextLoader.getChain().removeHead(nextLoader);
            }
            if (!nextLoader.isCached()) {
                this.setSlotLoader(slotType, nextLoader);
            }
        }
        if (!curHead.isCached()) {
            logToPrint.append(StringHelper.decrypt(""));
            this.removeHead(curHead);
            this.setSlotLoader(slotType, curHead);
            this.moveToHead(curHead);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
