/*
 * Holds a video URL with its urlMd5 string, a playback position and a total time. It can be
 * cloned, compared and written to a Parcel. equals and hashCode both use all four fields, so two
 * records match only when every field matches.
 */
package com.yc.videosqllite.model;

import android.os.Parcel;
import android.os.Parcelable;

import creator.AppInstance;

import java.util.Objects;

/**
 * 视频播放地址
 * 视频播放时长
 */
public class VideoLocation implements Cloneable, Parcelable {

    /**
     * The creator comes from AppInstance(14); its reads must follow writeToParcel's order.
     */
    public static final Parcelable.Creator<VideoLocation> CREATOR = new AppInstance(14);

    public String url;
    public String urlMd5;
    public long position;
    public long totalTime;

    // 拷贝,编写对象对象克隆
    @Override
    public final Object clone(){
        // Shallow field copy. Since the class implements Cloneable, super.clone does not throw
        // here.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e){
            return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain VideoLocation.
        if (o != null && getClass() == o.getClass()) {
            VideoLocation location = (VideoLocation) o;
            return position == location.position && totalTime == location.totalTime
                    && Objects.equals(url, location.url) && Objects.equals(urlMd5, location.urlMd5);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(url, urlMd5, position, totalTime);
    }

    @Override
    public final String toString() {
        return "VideoLocation{url='" + url + "', urlMd5='" + urlMd5 + "', position=" + position + ", totalTime="
                + totalTime + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as url, urlMd5, position, totalTime, and the reading side must use
        // that same order.
        parcel.writeString(url);
        parcel.writeString(urlMd5);
        parcel.writeLong(position);
        parcel.writeLong(totalTime);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
