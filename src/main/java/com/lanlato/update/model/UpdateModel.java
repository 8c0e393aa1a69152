package com.lanlato.update.model;

/**
 * Update info from the server, also kept as JSON in the "app_update_info" preference. id is the
 * package name the update is for; an installed versionCode at or below force_version makes the
 * update forced.
 */
public class UpdateModel {

    public String id;
    public String name;
    public String content;
    public String url;
    public int versioncode;
    public int force_version;
    /** 1 opens the url in the Play Store app. */
    public int active;
    /** When this info was stored, in milliseconds. */
    public long time;
}
