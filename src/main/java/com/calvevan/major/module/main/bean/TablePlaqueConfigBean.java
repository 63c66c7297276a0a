package com.calvevan.major.module.main.bean;

/** One plaque entry of the server's tab plaque config (its callers read no fields). */
public class TablePlaqueConfigBean {
}
