/*
 * Holds string resource IDs as fixed int constants, and the private constructor prevents
 * instances, so the values are only read through static references such as R$string.permission_ok.
 */
package com.lanlato.permissionhelper;

/**
 * R文件字符串常量
 */
public final class R$string {

    private R$string() {
    }

    public final static int app_name = 2132017217;
    public final static int allow_install_app = 2132017212;

    public final static int permission_cancel = 2132017725;
    public final static int permission_ok = 2132017726;
    public final static int permission_setting = 2132017727;
    public final static int permission_tips = 2132017728;
    public final static int please_open_permission = 2132017736;

}
