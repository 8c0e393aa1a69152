package com.lanlato.permissionhelper;

/**
 * Plain mutable holder; unset fields keep Java defaults: zero for ints, null for strings.
 */
public final class PermissionDialogConfig {

    /** 主题资源 */
    public int themeResId;
    /** 图标资源 */
    public int iconResId;
    /** 标题 */
    public String title;
    /** 正文 */
    public String message;
    /** 提示语 */
    public String hint;
    /** 页脚 */
    public String footer;

    /** 重试按钮 */
    public String positiveButton;
    /** 取消按钮 */
    public String negativeButton;
    /** 设置按钮 */
    public String settingButton;

    /** 展示宽度 */
    public int widthDp;

    /** 展示位置 */
    public int gravity;

}
