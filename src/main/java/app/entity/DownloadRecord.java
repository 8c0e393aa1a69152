/*
 * Plain data holder for a title, name, progress, last access time and file path.
 */
package app.entity;

public final class DownloadRecord {

    public String title;
    public String name;
    // 进度
    public long curProgress;
    // 最近一次访问时间
    public long lastViewTime;
    // 文件
    public String filepath;

}
