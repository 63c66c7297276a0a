/*
 * Splash ad pool that decides per request whether to start loading, reports load results to the
 * handler and resets bid prices. shouldSkip calls tryLoadAd; loading either finishes at once
 * through onLoadComplete or is queued as a timeout task on AdManager. The loaded flag keeps
 * loading from being started again.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class SplashAd2 extends AbstractAdPool
{
	public final String placementId2 = StringDecoder.decrypt("")+released;
	public final PositionConfigBean positionConfig;
	public LookupUtil.Entry objectWrapper;

	public SplashAd2(AdSlot2 adSlot2, PositionConfigBean positionConfigBean)
	{
		super(adSlot2, positionConfigBean);
		tag = StringDecoder.decrypt("");
		positionConfig = positionConfigBean;
		helper.init(tag);
		adListCallback = new AdPositionLoader(this, positionConfig, adSlot2, isReady());
	}
	
	private void onLoadComplete(Boolean result)
	{
		// The result argument is unused; the loaded state comes from LookupUtil.hasEntries
		// instead, and every configured platform's price is reset to zero.
		setLoaded(LookupUtil.hasEntries(rank, placementId, maxLoaders));
		applyBidPrices(createPriceMap(), this);
		loaded = true;
	}
	
	private void notifyResult(ResultCallback3 callback, Boolean result)
	{
		callback.onResult(result);
		notifyRemoved();
	}

	@Override
	public boolean shouldSkip() {
		// When a load was queued, a placeholder entry with zero values is stored so onBeforeLoad
		// can report it.
		if (tryLoadAd()) {
			objectWrapper = LookupUtil.Entry.create(placementId, 0.0, 0.0, StringDecoder.decrypt(""));
			return true;
		}
		return super.shouldSkip();
	}

	@Override
	public boolean hasAds()
	{
		boolean hasEmptySlot = true;
		// Returns true for a null or empty map or when every value is null, and false at the first
		// non-null value.
		if(resultMap == null || resultMap.size() == 0)
			return true;
		Iterator<LookupUtil.Entry> iterator = resultMap.values().iterator();
		while(true)
		{
			if(iterator.hasNext())
			{
				if(hasEmptySlot = iterator.next() == null)
					continue;
			}
			if(hasEmptySlot)
				StringDecoder.decrypt("");
			return hasEmptySlot;
		}
	}

	@Override
	public String getAdPosition()
	{
		return placementId2;
	}

	@Override
	public void onBeforeLoad()
	{
		if(getHandler() != null)
			getHandler().notifyLoad(adSlotId, objectWrapper);
	}

	@Override
	public void notifyRemoved()
	{
		super.notifyRemoved();
	}

	/**
	 * Maps each configured ad platform to 0.0; a missing config or ad list yields an empty map,
	 * and duplicate platforms collapse to one key.
	 */
	public final Map<String, Double> createPriceMap()
	{
		Map<String, Double> priceMap = new HashMap<>();
		if(positionConfig != null && positionConfig.getAdConfig() != null)
		{
			Iterator<PositionConfigBean.PositionConfigItem> iterator = positionConfig.getAdConfig().iterator();
			while(iterator.hasNext())
			{
				PositionConfigBean.PositionConfigItem configItem = iterator.next();
				priceMap.put(configItem.getAdPlatform(), 0.00D);
			}
		}
		return priceMap;
	}

	@Override
	public void release()
	{
		super.release();
	}

	public final void setLoaded(boolean hasAdLoaded)
	{
		if(getHandler() != null)
			getHandler().notifyLoaded(adSlotId, hasAdLoaded);
	}

	public boolean tryLoadAd()
	{
		// Runs only when not loading, priority is 1 and no load has completed.
		if (!isLoading() && priority == 1 && !loaded)
        {
            String prefix = cacheKeyPrefix + StringDecoder.decrypt("");
            ResultCallback3<Boolean> wrappedCallback3 = result -> onLoadComplete(result);
            Catalog catalog = AdPositionCache.loadAdSourceIdList();
            // A cached catalog or an enabled AdManager finishes at once, reporting whether a
            // catalog exists, and returns false.
            if (catalog != null || AdManager.getInstance().isEnabled())
            {
                wrappedCallback3.onResult(catalog != null);
            } else
            {
                ResultCallback3<Boolean> callbackWrapper3 = result -> notifyResult(wrappedCallback3, result);
                // Otherwise the callback is wrapped in a task with 60 and false; it removes itself
                // from AdManager on timeout, and true is returned.
                TimeoutTask<Boolean> timeoutTask = new TimeoutTask(new CallbackWrapper(callbackWrapper3), 60, false);
                timeoutTask.setOnTimeout(() -> AdManager.getInstance().removeTask(timeoutTask));
                AdManager.getInstance().addTask(timeoutTask);
                return true;
            }
        }
		return false;
	}
}
