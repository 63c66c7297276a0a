package com.calvevan.major.business.net.bean.guide;

/** The server's guide reward answer (its callers read no fields). */
public class GuideRewardInfo {
}
