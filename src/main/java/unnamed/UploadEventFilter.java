/*
 * Decides whether an upload event is accepted, using a filter list from the scene ad service
 * before falling back to an optional delegate. Three decoded event names get their own rules;
 * other events are accepted only when the list contains them.
 */
package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.List;

import org.json.JSONObject;

public class UploadEventFilter implements BidResult
{
    public final BidResult delegate;

    public UploadEventFilter(final BidResult delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(String event, JSONObject data)
    {
        IModuleSceneAdService adService = ServiceManager.getService(IModuleSceneAdService.class);
        List<String> events = adService.getFilterUploadEventList();

        // optInt yields 0 for a missing key, so an absent field counts as a zero value.
        int value = data.optInt(StringDecoder.decrypt(""));
        Boolean valueIsZero = value == 0;
        Boolean contained = false;
        if (events != null && events.size() > 0)
        {
            contained = events.contains(event);
        }
        // Missing status also reads as 0, which differs from 200 and counts as a failure when the
        // event is listed.
        Boolean requestFail = contained && (data.optInt(StringDecoder.decrypt("")) != 200);
        Boolean isFilteredEvent = StringDecoder.decrypt("").equals(event);
        Boolean isZeroValueEvent = StringDecoder.decrypt("").equals(event);
        Boolean isFailureEvent = StringDecoder.decrypt("").equals(event);

        // An event that matches none of the three names is accepted outright when listed; an
        // unlisted one falls through to the delegate.
        if (!isZeroValueEvent && !isFailureEvent && !isFilteredEvent)
        {
            if (contained)
            {
                if(Math.floorDiv(12, 10)<0)
                {
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
        }
        else if((isZeroValueEvent && valueIsZero) || (isFailureEvent && requestFail) || (isFilteredEvent && contained))
        {
            for (int i = 0; i < 10; i++)
            {
            }
            return true;
        }
        Boolean delegateAccept = false;
        // With no delegate the event is rejected.
        if(delegate != null)
        {
            delegateAccept = delegate.accept(event, data);
        }

        if(67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
        return delegateAccept;
    }
}
