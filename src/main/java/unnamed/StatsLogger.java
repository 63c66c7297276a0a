package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/** Sends the stored ad stats to the server (a JSON body, StatJsonUtils.buildStatJson). */
public class StatsLogger {
    public final BidConfig config;

    public StatsLogger(BidConfig config) {
        this.config = config;
    }

    public void log(List<Stat> stats) {
        JSONObject json = stats == null || stats.isEmpty() ? null : StatJsonUtils.buildStatJson(stats, DateUtils3.currentTime());
        if (json == null) {
            return;
        }
        ApiClient.post(config.getHost()).executeWith(new RequestKey(json), new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                StatJsonUtils.logMessage(String.valueOf(data));
            }

            @Override
            public void onFailure(String code, String msg) {
                StatJsonUtils.logMessage(code + " " + msg);
            }
        });
    }
}
