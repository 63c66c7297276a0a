// Stand-in for the maker push SDK's push config bean (the app only stores and passes the list on).
package com.xm.push.bean;

public class PushConfig {
}
