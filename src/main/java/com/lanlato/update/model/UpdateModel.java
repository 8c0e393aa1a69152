package com.lanlato.update.model;

/**
 * Update info from the server, cached in the prefs key app_update_info. id is the package name
 * the update is for; time is when the info was fetched.
 */
public class UpdateModel {

    public String id;
    public int versioncode;
    public int force_version;
    public String name;
    public String content;
    public String url;
    public int active;
    public long time;

}
