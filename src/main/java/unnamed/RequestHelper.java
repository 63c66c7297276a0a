package unnamed;

import android.app.Application;

import com.blizzard.tool.network.response.IResponse;

/**
 * Request class
 * This is the class used to make the actual requests.
 */
public class RequestHelper {

  /**
   * Make a request with the default client.
   *
   * @param data     the request details.
   * @param response the response callback.
   * @return the result of the client's request.
   */
  public <T> RequestCall request(RequestData data, IResponse<T> response) {
    return requestWithClient(null /* client */, data, response);
  }

  /**
   * Make a request with a custom client.
   *
   * @param client   an optional client. If null, the default client will be used.
   * @param data     the request details.
   * @param response the response callback.
   * @return the result of the client's request.
   */
  public <T> RequestCall requestWithClient(RequestClient client, RequestData data, IResponse<T> response) {
    if (client == null) {
      client = getClient();
    }
    return client.execute(data, response);
  }

  public RequestClient client;
  public Application application;

  public static RequestHelper getInstance() {
    return SingletonHolder.getInstance();
  }

  public static class SingletonHolder {
    public static final RequestHelper
      INSTANCE = new RequestHelper();

    public static RequestHelper getInstance() {
      return INSTANCE;
    }
  }

  public void setApplication(Application application) {
    this.application = application;
  }

  public final RequestClient getClient() {
    if (client == null) {
      client = new ClientImpl(application);
    }

    return client;
  }

}
