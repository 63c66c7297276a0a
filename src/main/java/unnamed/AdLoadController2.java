/*
 * Runs one ad slot's chain of loaders. notifyRemoved starts the loaders and posts a delayed
 * startLoad that acts as a timeout, and each result arrives through onLoaded or startLoading into
 * handleLoaded3. handleLoaded3 either promotes an eligible ready loader at once or keeps the
 * highest-eCPM one in currentLoader for tryReplace to promote later. A promoted loader is moved to
 * the head and announced through onLoaderReady. When observers are registered, requestLoad,
 * scheduleLoad and onLoaderReady hand the work to them as ServiceRequest notifications instead of
 * acting locally. The flags loaded, loadCompleted and reportEnabled carry the state between these
 * paths.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Observer;

/**
 * 广告加载链。
 */
public abstract class AdLoadController2
	extends AdLoaderChain {
	/**
	 * Fallback candidate while waiting. handleLoaded3 replaces it when it is null or a newer ready
	 * loader has a strictly higher eCPM, and tryReplace promotes it if it is eligible.
	 */
	public AdLoader currentLoader;
	/**
	 * Set after a loader is promoted or after the last chain calls requestLoad. While true,
	 * handleLoaded3 and tryReplace do not promote another loader.
	 */
	public boolean loadCompleted;
	/**
	 * Created lazily by addObserver. hasObservers decides whether requests are forwarded to
	 * observers or handled here.
	 */
	public ObserverRegistry observable;

	/**
	 * Placed by updateCursor. findCursor returns this cursor only when no downstream controller
	 * has one with a loader set.
	 */
	public final AdLoaderCursor loaderCursor = new AdLoaderCursor();
	/**
	 * Main-thread handler that runs the delayed startLoad. removeCallbacksAndMessages(null)
	 * cancels that timeout whenever a loader is promoted early, on cleanup, or on release.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * -1 means not known yet. notifyRemoved copies it from the chain's last loader, and
	 * dispatchStatus sends it to observers only when it is 0 or more.
	 */
	public double waitTime = -1;
	public volatile boolean active = false;
	// The pool's log label, the keys it waits for, and its cache (AbstractAdPool).
	public String logTag = StringHelper.decode("");
	public final java.util.Set<String> pendingKeys = new java.util.HashSet<>();
	public Object adCache;

	public void setCurrentLoader(AdLoader loader) {
		currentLoader = loader;
	}

	/** A loader may be shown (a pool narrows this). */
	public boolean canShow(AdLoader loader) {
		// Only rejects null here; no loader state is checked.
		return loader != null;
	}

	public void onVisibilityChanged(boolean visibility) {
	}

	/** A loaded ad past its cache time. */
	public boolean isExpired(AdLoader loader) {
		// Delegates to the loader, so a null loader throws a NullPointerException.
		return loader.isExpired();
	}

	public AdLoadController2(AdSlot2 adSlot) {
		super(adSlot);
	}

	/**
	 * Failure path run on TaskExecutor3 from requestLoad when there is no head loader. It adds a
	 * note to adHandler and tells the listener the ad failed.
	 */
	private void reportFailure() {
		if (adHandler != null) {
			adHandler.appendInfo(StringHelper.decode(""));
		}
		StringBuffer buf = new StringBuffer();
		buf.append(cacheKeyPrefix).append(StringHelper.decode(""));
		if (listener != null) {
			listener.onAdFailed(StringHelper.decode(""));
		}
	}

	private void notifyLoaded(AdLoader loader) {
		StringBuffer buf = new StringBuffer();
		buf.append(cacheKeyPrefix)
		   .append(StringHelper.decode(""))
		   .append(loader.getPositionId())
		   .append(StringHelper.decode(""));
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	/**
	 * Timeout body posted by postStartLoad. Setting reportEnabled makes later results in
	 * handleLoaded3 go through cacheLoader instead of being promoted. loaded is cleared so that
	 * only a loader taken here sets it again.
	 */
	private void startLoad() {
		reportEnabled = true;
		loaded = false;
		AdLoader canAdLoader = findLoader(timeoutMs, 0);
		if (canAdLoader != null) {
			StringBuffer buf = new StringBuffer();
			buf.append(cacheKeyPrefix)
			   .append(StringHelper.decode(""))
			   .append(canAdLoader.getPositionId());
			// The loader found within timeoutMs is promoted in the same way handleLoaded3 promotes
			// an early winner.
			moveToHead(canAdLoader);
			loaded = true;
			onLoaderReady(canAdLoader);
			buf = new StringBuffer();
			buf.append(cacheKeyPrefix).append(StringHelper.decode(""));
			scheduleLoad();
		}
		else {
			StringBuffer buf = new StringBuffer();
			buf.append(cacheKeyPrefix).append(StringHelper.decode(""));
			// If there is a next chain, nothing is taken here; dispatchStatus below hands control
			// to that chain.
			AdLoaderChain temp = this.nextChain;
			if (temp == null) {
				// Without a next chain, take the best loader from any chain that still holds loaders
				temp = getHandler().canLoad();
				while (temp != null) {
					if (temp.loaders.size() > 0) {
						AdLoader loader = selectBest(temp.loaders);
						if (loader != null) {
							buf.setLength(0);
							buf.append(cacheKeyPrefix).append(StringHelper.decode("")).append(loader.getPositionId());
							moveToHead(loader);
							loaded = true;
							// After a loader is taken from possibly another chain, this chain's
							// own loaders list is emptied.
							loaders.clear();
							onLoaderReady(loader);
							break;
						}
					}
					temp = temp.getNextChain();
				}
				buf.setLength(0);
				buf.append(cacheKeyPrefix).append(StringHelper.decode(""));
				// Runs whether or not a loader was found in any chain.
				scheduleLoad();
			}
			// Both the next-chain case and the last-chain case end here.
			dispatchStatus();
		}
	}

	/**
	 * Success report run on TaskExecutor3 from onLoaderReady. The head's source type, the chain
	 * priority, eCPM, handler level and position id each go to adHandler as a separate line. If
	 * there is no head, the position id is an empty string.
	 */
	private void reportLoaded() {
		if (adHandler != null) {
			AdLoader ad = getHead();
			if (ad != null) {
				StringBuilder buf = new StringBuilder();
				buf.append(StringHelper.decode(""))
				   .append(ad.getSource().getSourceType());
				adHandler.appendInfo(buf.toString());

				buf.setLength(0);
				buf.append(StringHelper.decode("")).append(priority);
				adHandler.appendInfo(buf.toString());

				buf.setLength(0);
				buf.append(StringHelper.decode("")).append(ad.getEcpm());
				adHandler.appendInfo(buf.toString());

				buf.setLength(0);
				buf.append(StringHelper.decode(""))
				   .append(adHandler.getLevel());
				adHandler.appendInfo(buf.toString());

				buf.setLength(0);
				buf.append(StringHelper.decode(""))
				   .append(ad.getPositionId());
				adHandler.appendInfo(buf.toString());
			}
		}
		AdLoader headLoader = getHead();
		String adLoader = headLoader != null ? headLoader.getPositionId() : "";
		StringBuilder buf = new StringBuilder();
		buf.append(cacheKeyPrefix)
		   .append(StringHelper.decode(""))
		   .append(adLoader)
		   .append(StringHelper.decode(""));
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public void dispatchStatus() {
		// Observers get the wait time only once notifyRemoved has set it.
		if (hasObservers() && waitTime >= 0) {
			ServiceRequest request = new ServiceRequest(StringHelper.decode(""));
			request.ratio = waitTime;
			observable.notifyObservers(request);
		}
		// A next chain is started through notifyRemoved, and this chain's log is cleared first.
		// The last chain instead finishes with requestLoad and marks loadCompleted.
		if (nextChain != null) {
			StringBuffer buf = new StringBuffer();
			buf.append(cacheKeyPrefix).append(StringHelper.decode(""));
			log.setLength(0);
			nextChain.notifyRemoved();
		}
		else {
			StringBuffer buf = new StringBuffer();
			buf.append(cacheKeyPrefix).append(StringHelper.decode(""));
			requestLoad();
			loadCompleted = true;
		}
	}

	@Override
	public void onLoaded(final AdLoader loader) {
		StringBuffer buf = new StringBuffer();
		buf.append(cacheKeyPrefix)
		   .append(StringHelper.decode(""))
		   .append(loader.getAdType())
		   .append(StringHelper.decode(""))
		   .append(loader.getPositionId())
		   .append(StringHelper.decode(""))
		   .append(loader.getWaitTime());
		log.append(StringHelper.decode("")).append(loader.getDescription()).append(StringHelper.decode(""))
		   .append(StringHelper.decode("")).append(loader.getPositionId()).append(StringHelper.decode(""))
		   .append(loader.getEcpm()).append(StringHelper.decode(""));
		handleLoaded3(loader);
		scheduleLoad();
	}

	public boolean isHigherPrice(AdLoader curLoader, AdLoader newLoader) {
		// Strictly greater, so a tie keeps the current loader. For example, current 12.0 and new
		// 12.0 gives false.
		return newLoader.getEcpm() > curLoader.getEcpm();
	}

	@Override
	public AdLoaderCursor createReporter() {
		return findCursor();
	}

	public boolean hasObservers() {
		return observable != null && observable.countObservers() > 0;
	}

	/**
	 * Post-timeout handling for a ready loader. The loader is taken off the head and reported with
	 * timeoutMs, then enqueued and added to loaders, and timedOut is set. A null loader is only
	 * logged. loadNext runs in both cases.
	 */
	public void cacheLoader(AdLoader loader) {
		if (loader != null) {
			StringBuffer mapKey = new StringBuffer();
			mapKey.append(cacheKeyPrefix)
				  .append(StringHelper.decode(""))
				  .append(loader.getAdType())
				  .append(StringHelper.decode(""))
				  .append(loader.getPositionId())
				  .append(StringHelper.decode(""))
				  .append(loader.getPositionId());
			log.append(StringHelper.decode(""));
			removeHead(loader);
			reportFailure(timeoutMs, loader);
			log.append(StringHelper.decode(""));
			enqueue(loader);
			timedOut = true;
			loaders.add(loader);
			if (isHandlerReady())
				adHandler.onLoadFinished(timeoutMs);
		}
		else {
			StringBuffer mapKey = new StringBuffer();
			mapKey.append(cacheKeyPrefix).append(StringHelper.decode(""));
		}
		loadNext();
	}

	public void postStartLoad() {
		// The delay is timeStamp milliseconds. Promotions and release cancel this post through the
		// handler.
		handler.postDelayed(this::startLoad, timeStamp);
	}

	@Override
	public void addObserver(Observer observer) {
		if (observable == null) {
			observable = new ObserverRegistry();
		}

		observable.addObserver(observer);
	}

	@Override
	public void notifyRemoved() {
		this.loaders.clear();
		if (isEmpty()) {
			dispatchStatus();
			return;
		}
		AdLoader next;
		for (AdLoader loader = head; loader != null; loader = next) {
			StringBuffer mapKey = new StringBuffer();
			mapKey.append(cacheKeyPrefix)
				  .append(StringHelper.decode(""))
				  .append(loader.getAdType())
				  .append(StringHelper.decode(""))
				  .append(loader.getPositionId())
				  .append(StringHelper.decode(""))
				  .append(loader.getSource().getSourceType())
				  .append(StringHelper.decode(""));
			log.append(StringHelper.decode("")).append(getPriority()).append(StringHelper.decode(""));
			loader.load();
			getHandler().setLabel(adSlotId);
			next = loader.getNext();
			// The last loader of the chain decides the wait time
			if (next == null) {
				// Only the loader whose getNext is null sets waitTime, so the wait time comes from
				// the final loader.
				waitTime = loader.getWaitTime();
			}
		}
		// The timeout is posted after all loaders have been started, and the cursor then resumes
		// from the head.
		postStartLoad();
		loaderCursor.resumeFrom = head;
	}

	@Override
	public void startLoading(final AdLoader loader) {
		StringBuffer mapKey = new StringBuffer();
		mapKey.append(cacheKeyPrefix)
			  .append(StringHelper.decode(""))
			  .append(loader.getAdType())
			  .append(StringHelper.decode(""))
			  .append(loader.getPositionId())
			  .append(StringHelper.decode(""));
		log.append(StringHelper.decode("")).append(loader.getDescription()).append(StringHelper.decode(""))
		   .append(StringHelper.decode("")).append(loader.getPositionId()).append(StringHelper.decode(""))
		   .append(loader.getEcpm()).append(StringHelper.decode(""));
		handleLoaded3(loader);
		scheduleLoad();
	}

	
	/**
	 * With observers, a single request is sent and nothing else happens. Without them,
	 * tryFill(null) runs, then a head loader leads to an async notifyLoaded and no head leads to
	 * an async reportFailure. adHandler is told the load is finished either way, and onFinish
	 * always runs.
	 */
	public void requestLoad() {
		if (hasObservers()) {
			ServiceRequest request = new ServiceRequest(StringHelper.decode(""));
			observable.notifyObservers(request);
		}
		else {
			if (tryFill(null)) {
				loaded = true;
			}
			final AdLoader anAd = getHead();
			if (anAd != null) {
				initialized = true;
				loaded = true;
				StringBuffer mapKey = new StringBuffer();
				mapKey.append(cacheKeyPrefix)
					  .append(StringHelper.decode(""));
				TaskExecutor3.execute(() -> {
					notifyLoaded(anAd);
				});
			}
			else {
				StringBuffer mapKey = new StringBuffer();
				mapKey.append(cacheKeyPrefix).append(StringHelper.decode(""));
				TaskExecutor3.execute(() -> {
					reportFailure();
				});
			}
			if (adHandler != null) {
				adHandler.onLoadFinished(timeoutMs);
			}
		}
		onFinish();
	}

	@Override
	public void release() {
		// Pending startLoad timeouts are cancelled before the base class releases the chain.
		handler.removeCallbacksAndMessages(null);
		if (observable != null) {
			observable.deleteObservers();
		}
		super.release();
	}

	public void updateCursor() { // Walks the finished loaders at the front of the chain to place the cursor
		for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
			// Stops at the first loader that has not finished, so only a finished prefix of the
			// chain is considered.
			if (!loader.loadFinished) {
				break;
			}
			if (loaderCursor.loader != null) {
				AdLoader processing = loaderCursor.loader;
				// A later finished loader replaces the candidate only when the candidate is not
				// ready and the later one has not timed out. For example, if A is finished but not
				// ready and B is finished and not timed out, the cursor ends on B.
				if (!processing.ready && !loader.isTimeout()) {
					loaderCursor.loader = loader;
				}
			}
			else {
				loaderCursor.loader = loader;
			}
		}
		if (loaderCursor.loader != null) {
			// The resume point is currentLoader if there is one, else the loader after the cursor,
			// else the next chain's head. Otherwise resumeFrom keeps its old value.
			if (currentLoader != null) {
				loaderCursor.resumeFrom = currentLoader;
			}
			else {
				AdLoader temp = loaderCursor.loader.getNext();
				if (temp != null) {
					loaderCursor.resumeFrom = temp;
				}
				else if (nextChain != null && nextChain.head != null) {
					loaderCursor.resumeFrom = nextChain.head;
				}
			}
		}
	}

	@Override
	public AdLoader peekLoader(boolean allowWaitForever) {
		// Checks this chain first, then recurses down nextChain and returns the first hit.
		AdLoader adLoader = pollLoader2(allowWaitForever);
		if (adLoader != null) {
			return adLoader;
		}
		if (nextChain != null) {
			return nextChain.peekLoader(allowWaitForever);
		}
		return null;
	}

	public AdLoader pollLoader2(boolean allowWaitForever) {
		// Nothing is returned until loaded is set. With a head, the result is whatever
		// head.findReadyLoader gives, which may be null.
		if (loaded) {
			if (head != null) {
				return head.findReadyLoader();
			}
			else if (allowWaitForever) {
				// With no head and allowWaitForever set, a loader from pollLoader(false) is moved
				// to the head and the method retries.
				AdLoader loader = pollLoader(false);
				if (loader != null) {
					StringBuffer mapKey = new StringBuffer();
					mapKey.append(cacheKeyPrefix).append(StringHelper.decode("")).append(loader.getPositionId());
					loaded = true;
					moveToHead(loader);
					return pollLoader2(allowWaitForever);
				}
			}
		}
		return null;
	}

	public AdLoaderCursor findCursor() {
		if (nextChain != null) {
			// A next chain that is not an AdLoadController2 is skipped, and the method falls back
			// to this chain's own cursor.
			if (nextChain instanceof AdLoadController2) {
				AdLoadController2 controller = (AdLoadController2) nextChain;
				AdLoaderCursor suggestedController = controller.findCursor();
				if (suggestedController.loader != null) {
					return suggestedController;
				}
			}
		}
		return loaderCursor;
	}

	@Override
	public void scheduleLoad() {
		// Observers receive a single request, and none of the loadAd cases below run.
		if (hasObservers()) {
			ServiceRequest request = new ServiceRequest(StringHelper.decode(""));
			observable.notifyObservers(request);
			return;
		}
		// If all loaders are ready, or checkCycles holds while nothing is loaded, only the last
		// chain asks the handler to load. After the timeout, a head loader or being the last chain
		// also triggers loadAd. Otherwise loadAd runs only when checkCycles holds.
		if (isAllReady()) {
			if (nextChain == null){
				getHandler().loadAd(adSlotId);
			}
		}
		else if (checkCycles() && !loaded) {
			if (nextChain == null){
				getHandler().loadAd(adSlotId);
			}
		}
		else {
			if (reportEnabled) {
				AdLoader adLoader = getHead();
				if (adLoader != null) {
					getHandler().loadAd(adSlotId);
					return;
				}
				if (nextChain == null){
					getHandler().loadAd(adSlotId);
					return;
				}
			}
			if (checkCycles()) {
				getHandler().loadAd(adSlotId);
			}
		}
	}

	public void handleLoaded3(AdLoader loader) {
		// With an empty chain, only a ready loader that has not been shown is removed and
		// reported.
		if (isEmpty()) {
			StringBuffer buf = new StringBuffer();
			buf.append(cacheKeyPrefix).append(StringHelper.decode(""));
			if (loader.ready && ! loader.isShown()) {
				removeHead(loader);
				reportFailure(timeoutMs, loader);
				if (isHandlerReady()) {
					adHandler.onLoadFinished(timeoutMs);
				}
			}
		}
		else {
			// The cursor is refreshed before any decision, so it reflects results that arrived
			// earlier.
			updateCursor();
			log.append(StringHelper.decode("")).append(loader.getPositionId()).append(StringHelper.decode("")).append(loader.getEcpm()).append(StringHelper.decode(""));
			if (loader.ready) {
				reselectSlot(loader);
				// After the timeout, a ready loader is cached instead of promoted.
				if (reportEnabled) {
					cacheLoader(loader);
				}
				else {
					boolean isDesiredLoad = isEligible(loader);
					if (!loadCompleted && isDesiredLoad) {
						// Promoting now makes the pending timeout unnecessary, so it is cancelled
						// first.
						handler.removeCallbacksAndMessages(null);
						loaded = true;
						log.append(StringHelper.decode(""));
						// The loader is removed and reported before it is moved to the head and
						// recorded as currentLoader.
						removeHead(loader);
						reportFailure(timeoutMs, loader);
						moveToHead(loader);
						StringBuffer buf = new StringBuffer();
						buf.append(cacheKeyPrefix)
						   .append(StringHelper.decode(""))
						   .append(loader.getAdType())
						   .append(StringHelper.decode(""))
						   .append(loader.getPositionId())
						   .append(StringHelper.decode(""))
						   .append(loader.getPositionId());
						currentLoader = loader;
						onLoaderReady(loader);
						loadCompleted = true;
					}
					else {
						// A loader that is not promoted may still become the fallback. It is then
						// removed from the head and reported.
						if (currentLoader == null || isHigherPrice(currentLoader, loader)) {
							currentLoader = loader;
						}
						StringBuffer mapKey = new StringBuffer();
						mapKey.append(cacheKeyPrefix)
								.append(StringHelper.decode(""))
								.append(loader.getAdType())
								.append(StringHelper.decode(""))
								.append(loader.getPositionId())
								.append(StringHelper.decode(""))
								.append(loader.getPositionId());
						log.append(StringHelper.decode(""));
						removeHead(loader);
						reportFailure(timeoutMs, loader);
					}
				}
			}
			else {
				StringBuffer buf = new StringBuffer();
				buf.append(cacheKeyPrefix)
				   .append(StringHelper.decode(""))
				   .append(loader.getAdType())
				   .append(StringHelper.decode(""))
				   .append(loader.getPositionId())
				   .append(StringHelper.decode(""))
				   .append(loader.getPositionId());
				if (reportEnabled) {
					StringBuffer mapKey = new StringBuffer();
					mapKey.append(cacheKeyPrefix)
						  .append(StringHelper.decode(""));
				}
				else {
					// Before the timeout, a loader that is not ready gives tryReplace a chance to
					// promote the stored fallback.
					tryReplace(loader);
				}
			}
		}
	}

	public void onLoaderReady(AdLoader readyLoader) {
		// Observers get a request whose options point back to this chain. Without observers, the
		// head is marked selected, tryFill is given the head, reportLoaded runs asynchronously,
		// and adHandler is told the load is finished. onFinish always runs.
		if (hasObservers()) {
			ServiceRequest request = new ServiceRequest(StringHelper.decode(""));
			request.options = this;
			observable.notifyObservers(request);
		}
		else {
			AdLoader loader = getHead();
			if (loader != null) {
				loader.markSelected();
			}
			tryFill(loader);
			StringBuffer mapKey = new StringBuffer();
			mapKey.append(cacheKeyPrefix).append(StringHelper.decode(""));
			TaskExecutor3.execute(() -> {
				reportLoaded();
			});
			if (adHandler != null) {
				adHandler.onLoadFinished(timeoutMs);
			}
		}
		onFinish();
	}

	public void tryReplace(AdLoader loader) {
		// Promotes the stored fallback if nothing has completed yet and it is eligible. This
		// cancels the timeout and returns before loadNext.
		if (currentLoader != null && !loadCompleted && isEligible(currentLoader)) {
			handler.removeCallbacksAndMessages(null);
			loaded = true;
			StringBuffer buf = new StringBuffer();
			buf.append(cacheKeyPrefix)
			   .append(StringHelper.decode(""))
			   .append(currentLoader.getAdType())
			   .append(StringHelper.decode(""))
			   .append(currentLoader.getPositionId())
			   .append(StringHelper.decode(""))
			   .append(currentLoader.getPositionId());
			moveToHead(currentLoader);
			onLoaderReady(currentLoader);
			loadCompleted = true;
			return;
		}
		else if (isAllReady() && currentLoader == null) {
			handler.removeCallbacksAndMessages(null);
			loaded = false;
			onCleanup();
			releaseAll(true);
			if (!reportEnabled) {
				StringBuffer mapKey = new StringBuffer();
				mapKey.append(cacheKeyPrefix).append(StringHelper.decode(""));
				dispatchStatus();
			}
		}
		loadNext();
	}

	// A chain shows the way a waterfall does (AdWaterfall.dispatchAd): its ready loader, or the next chain's.
	@Override
	public void showAd(android.app.Activity activity, int containerId) {
		AdWaterfall.dispatchAd(this, activity, containerId);
	}

	@Override
	public boolean canLoad() {
		// pollLoader2(true) can move a polled loader to the head as a side effect of this check.
		return pollLoader2(true) != null || (nextChain != null && nextChain.canLoad());
	}

	public StringBuffer getLogBuffer() {
		// Returns the same buffer the chain keeps appending to, not a copy.
		return log;
	}

	/**
	 * Hook called at the end of requestLoad and onLoaderReady.
	 */
	public void onFinish() {
		// To be overridden in derived class
	}

	/**
	 * Hook called from tryReplace just before releaseAll(true).
	 */
	public void onCleanup() {
		// To be overridden in derived class
	}
}
