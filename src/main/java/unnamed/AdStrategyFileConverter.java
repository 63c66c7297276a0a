/*
 * Turns an ad auto-strategy file response into a Catalog tree. Flash configs become secondary
 * Sections, and address entries become primary Sections. Each config's strategy tables become
 * Spans through convertGroups, and each table's detail items become Measurements through
 * convertItems, so data flows response to Section to Span to Measurement. buildSummary reads a
 * built Catalog back into a text report of counts and labels. Every method is static and no state
 * is shared between calls.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyFileConverter {


    /**
     * A null proto list leaves the matching Catalog field unset, while an empty one sets it to an
     * empty ArrayList, so readers of the Catalog must handle both.
     */
    public static Catalog convert(AdAutoStrategyFileProto.AdAutoStrategyFileResponse adAutoStrategyFileResponse) {
        Catalog adStrategyObject = new Catalog();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = adAutoStrategyFileResponse.getFlashList();
        if(flashList != null){
            ArrayList<Catalog.Section> sections = new ArrayList<Catalog.Section>();
            // The list is attached before the loop fills it, so the Catalog holds the same
            // ArrayList the loop adds to.
            adStrategyObject.setSecondaryItems(sections);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig adAutoStrategyConfig : flashList) {
                Catalog.Section section = new Catalog.Section();
                // Label takes the strategy id and count takes the ad position type; buildSummary
                // later prints only the label.
                section.setLabel(adAutoStrategyConfig.getAutoStrategyId());
                section.setCount(adAutoStrategyConfig.getAdPositionType());
                // Spans end up null when the config has no tables, because convertGroups returns
                // null rather than an empty list.
                section.setSpans(convertGroups(adAutoStrategyConfig.getAdAutoStrategyTablesList()));
                sections.add(section);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = adAutoStrategyFileResponse.getAddrList();
        if(addrList != null){
            ArrayList<Catalog.Section> sections = new ArrayList<Catalog.Section>();
            adStrategyObject.setPrimaryItems(sections);
            for (AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress : addrList) {
                // Address entries carry a URL instead of tables, so their Sections never have
                // spans.
                sections.add(convertAddress(autoStrategyAddress));
            }
        }
        if (Build.BRAND.equals("")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return adStrategyObject;
    }

    /**
     * Spans are set to null explicitly and the URL goes into the title, so code reading spans from
     * primary items has to handle null.
     */
    public static Catalog.Section convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress) {
        Catalog.Section section = new Catalog.Section();
        section.setLabel(autoStrategyAddress.getAutoStrategyId());
        section.setCount(autoStrategyAddress.getAdPositionType());
        section.setSpans(null);
        section.setTitle(autoStrategyAddress.getUrl());
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return section;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so a Section with no tables gets
     * null spans.
     */
    public static ArrayList<Catalog.Span> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> adAutoStrategyGroupList) {
        ArrayList<Catalog.Span> spans = null;

        if(adAutoStrategyGroupList != null && adAutoStrategyGroupList.size() > 0){
            spans = new ArrayList<Catalog.Span>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : adAutoStrategyGroupList) {
                Catalog.Span span = new Catalog.Span();
                // The (int) casts below narrow the proto values, so any fraction or any range
                // beyond int is lost.
                span.setEnd(group.getAbscissa());
                span.setStart((int) group.getBidPriceHigh());
                span.setTotal((int) group.getBidPriceLow());

                // Measurements are null when the group has no detail items, for the same reason as
                // spans.
                span.setMeasurements(convertItems(group.getAutoStrategyDetailsList()));
                // The platform list is passed as is, without copying into a new list.
                span.setLabels(group.getAdPlatformsList());
                spans.add(span);
            }
        }
        if (Math.floorDiv(12,10) < 0)
            System.out.println("no, I am going to eat launch");
        return spans;
    }

    /**
     * Same contract as convertGroups: null or empty input gives null, otherwise one Measurement
     * per item in input order.
     */
    public static ArrayList<Catalog.Measurement> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> adAutoStrategyItemList) {
        ArrayList<Catalog.Measurement> measurements = null;

        if(adAutoStrategyItemList != null && adAutoStrategyItemList.size() > 0){
            measurements = new ArrayList<Catalog.Measurement>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : adAutoStrategyItemList) {
                Catalog.Measurement measurement = new Catalog.Measurement();
                // The gap bounds are narrowed to int like the bid prices, while ordinate and
                // probability keep their proto types.
                measurement.setOffset((int) item.getEcpmGapHigh());
                measurement.setSize((int) item.getEcpmGapLow());
                measurement.setIndex(item.getOrdinate());
                measurement.setWeight(item.getProbability());
                measurements.add(measurement);
            }
        }

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

        return measurements;
    }

    /**
     * Counts both lists and writes the labels of each non-empty list between fixed fragments.
     */
    public static String buildSummary(Catalog strategyData) {
        ArrayList<Catalog.Section> report = strategyData.getPrimaryItems();
        ArrayList<Catalog.Section> secondaryItems = strategyData.getSecondaryItems();
        StringBuilder summary = new StringBuilder();
        // Null lists count as zero, so a partly filled Catalog still summarizes; for example 2
        // primary and 3 secondary Sections give a total of 5.
        int primarySize = report != null ? report.size() : 0;
        int secondarySize = secondaryItems != null ? secondaryItems.size() : 0;
        int total = primarySize + secondarySize;

        summary.append(StringDecoder.decrypt("")).append(total).
                append(StringDecoder.decrypt("")).append(primarySize).append(StringDecoder.decrypt(""));
        // The label block is written only when the list has entries, and every label, including
        // the last, is followed by the same fragment.
        if(primarySize > 0){
            summary.append(StringDecoder.decrypt(""));
            for (Catalog.Section section : report) {
                summary.append(section.getLabel()).append(StringDecoder.decrypt(""));
            }

            summary.append(StringDecoder.decrypt(""));
        }
        // The secondary block repeats the primary layout, using the secondary count and labels.
        summary.append(StringDecoder.decrypt("")).append(secondarySize).append(StringDecoder.decrypt(""));
        if(secondarySize > 0){
            summary.append(StringDecoder.decrypt(""));
            for (Catalog.Section secondaryItem : secondaryItems) {
                summary.append(secondaryItem.getLabel()).append(StringDecoder.decrypt(""));
            }

            summary.append(StringDecoder.decrypt(""));
        }
        String result = summary.toString();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    /** One strategy (its own file, AdStrategyCache) as a Section, as convert() makes each of the file answer's. */
    public static Catalog.Section convertConfig(AdAutoStrategyFileProto.AdAutoStrategyConfig config) {
        // Uses the same three mappings as the flash loop in convert, so the two stay consistent
        // only if both are edited together.
        Catalog.Section section = new Catalog.Section();
        section.setLabel(config.getAutoStrategyId());
        section.setCount(config.getAdPositionType());
        section.setSpans(convertGroups(config.getAdAutoStrategyTablesList()));
        return section;
    }
}
