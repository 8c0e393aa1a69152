/*
 * Keeps one download task as public fields with plain getters and setters, and carries it between
 * components as a Parcelable. The Parcel constructor and writeToParcel must list the fields in the
 * same order and with the same types, because the parcel holds no field names. putExtra and
 * getItemByIntent move a task through an Intent under one shared key. The state helpers read
 * mTaskState and mVideoType as codes, and equality and hashing depend only on mUrl.
 */
package com.lanlato.downloader.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 下载任务: one row of the VideoTaskItem table in okdownloader.db (the field names are its
 * columns), also handed to DownloadService in the start intent.
 * Task states: -1 connecting, 1-3 downloading, 5 done, 6 error, 7 paused.
 */
public class VideoTaskItem implements Parcelable {

    /**
     * Android finds this creator by its exact name CREATOR when it rebuilds the object, for
     * example in getParcelableExtra. createFromParcel uses the Parcel constructor, and newArray
     * returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<VideoTaskItem> CREATOR = new Parcelable.Creator<VideoTaskItem>() {
        @Override
        public VideoTaskItem createFromParcel(Parcel in) {
            return new VideoTaskItem(in);
        }

        @Override
        public VideoTaskItem[] newArray(int size) {
            return new VideoTaskItem[size];
        }
    };

    /**
     * putExtra and getItemByIntent must use the same key, or the service finds no task in the
     * intent.
     */
    private static final String EXTRA_TASK_ITEM = "video_task_item";

    public int id;
    public String mUrl;
    public String mCoverUrl;
    public String mCoverPath;
    public long mDownloadCreateTime;
    /**
     * isRunningTask, isErrorState and isSuccessState read this code: -1 and 1 to 3 count as
     * running, 5 is success, 6 is error.
     */
    public int mTaskState;
    public String mMimeType;
    public String mFinalUrl;
    public int mErrorCode;
    /**
     * Only the value 1 counts as HLS in isHlsType.
     */
    public int mVideoType;
    public int mTotalTs;
    public int mCurTs;
    public float mSpeed;
    /**
     * Nothing here keeps the value in a range, and getPercentString only formats it.
     */
    public float mPercent;
    public long mDownloadSize;
    public long mTotalSize;
    public String mFileHash;
    public String mSaveDir;
    public boolean mIsCompleted;
    public boolean mIsInDatabase;
    public long mLastUpdateTime;
    public String fileName;
    public String mFilePath;
    public String mM3u8FilePath;
    public boolean mPaused;
    public String mName;
    public boolean merged;
    public String header;
    public String sourceUrl;
    public String suffix;
    public int newFile;
    public String videoLengthStr;
    public long videoLength;
    public long estimateSize;
    public boolean privateFile;
    public String groupId;
    public String quality;
    public int sort;
    public boolean overwrite;
    public String downloadGroup;
    public String method;
    public int sort2;
    public long createTime;

    // Not stored in the table.
    public String contentType;
    public boolean isSelect;
    public boolean isDownloadSuc;
    public Throwable exception;
    /** -1: no notification to update. */
    public int notificationId = -1;
    /**
     * These initial values hold only for tasks built with the url constructor, because the Parcel
     * constructor replaces them with the values it reads.
     */
    public boolean notify = true;
    public boolean onlyWifi;
    public String message;

    /**
     * createTime gets the current wall-clock time in milliseconds. mDownloadCreateTime and the
     * other fields keep their Java defaults, except notificationId (-1) and notify (true).
     */
    public VideoTaskItem(String url) {
        this.mUrl = url;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. If a field is added to
     * only one of the two methods, every later read is shifted and takes another field's bytes.
     * isSelect, isDownloadSuc, exception and message are not in the parcel, so a rebuilt task has
     * false or null there.
     */
    public VideoTaskItem(Parcel in) {
        id = in.readInt();
        mUrl = in.readString();
        mCoverUrl = in.readString();
        mCoverPath = in.readString();
        mDownloadCreateTime = in.readLong();
        mTaskState = in.readInt();
        mMimeType = in.readString();
        mFinalUrl = in.readString();
        mErrorCode = in.readInt();
        mVideoType = in.readInt();
        mTotalTs = in.readInt();
        mCurTs = in.readInt();
        mSpeed = in.readFloat();
        mPercent = in.readFloat();
        mDownloadSize = in.readLong();
        mTotalSize = in.readLong();
        mFileHash = in.readString();
        mSaveDir = in.readString();
        mIsCompleted = in.readByte() != 0;
        mIsInDatabase = in.readByte() != 0;
        mLastUpdateTime = in.readLong();
        fileName = in.readString();
        mFilePath = in.readString();
        mM3u8FilePath = in.readString();
        mPaused = in.readByte() != 0;
        mName = in.readString();
        merged = in.readByte() != 0;
        header = in.readString();
        sourceUrl = in.readString();
        suffix = in.readString();
        newFile = in.readInt();
        videoLengthStr = in.readString();
        videoLength = in.readLong();
        estimateSize = in.readLong();
        privateFile = in.readByte() != 0;
        groupId = in.readString();
        quality = in.readString();
        sort = in.readInt();
        overwrite = in.readByte() != 0;
        downloadGroup = in.readString();
        method = in.readString();
        sort2 = in.readInt();
        createTime = in.readLong();
        contentType = in.readString();
        notificationId = in.readInt();
        notify = in.readByte() != 0;
        onlyWifi = in.readByte() != 0;
    }

    /**
     * Any field added here must go in the same place in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(mUrl);
        out.writeString(mCoverUrl);
        out.writeString(mCoverPath);
        out.writeLong(mDownloadCreateTime);
        out.writeInt(mTaskState);
        out.writeString(mMimeType);
        out.writeString(mFinalUrl);
        out.writeInt(mErrorCode);
        out.writeInt(mVideoType);
        out.writeInt(mTotalTs);
        out.writeInt(mCurTs);
        out.writeFloat(mSpeed);
        out.writeFloat(mPercent);
        out.writeLong(mDownloadSize);
        out.writeLong(mTotalSize);
        out.writeString(mFileHash);
        out.writeString(mSaveDir);
        // Each boolean is written as one byte, 1 or 0, and read back as true when the byte is not
        // 0.
        out.writeByte((byte) (mIsCompleted ? 1 : 0));
        out.writeByte((byte) (mIsInDatabase ? 1 : 0));
        out.writeLong(mLastUpdateTime);
        out.writeString(fileName);
        out.writeString(mFilePath);
        out.writeString(mM3u8FilePath);
        out.writeByte((byte) (mPaused ? 1 : 0));
        out.writeString(mName);
        out.writeByte((byte) (merged ? 1 : 0));
        out.writeString(header);
        out.writeString(sourceUrl);
        out.writeString(suffix);
        out.writeInt(newFile);
        out.writeString(videoLengthStr);
        out.writeLong(videoLength);
        out.writeLong(estimateSize);
        out.writeByte((byte) (privateFile ? 1 : 0));
        out.writeString(groupId);
        out.writeString(quality);
        out.writeInt(sort);
        out.writeByte((byte) (overwrite ? 1 : 0));
        out.writeString(downloadGroup);
        out.writeString(method);
        out.writeInt(sort2);
        out.writeLong(createTime);
        out.writeString(contentType);
        out.writeInt(notificationId);
        out.writeByte((byte) (notify ? 1 : 0));
        out.writeByte((byte) (onlyWifi ? 1 : 0));
    }

    /**
     * 0 means no file descriptors are written in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Puts this task into a start intent for DownloadService.
     */
    public void putExtra(Intent intent) {
        // The task is put in as a Parcelable, and the receiver reads it back with getItemByIntent.
        intent.putExtra(EXTRA_TASK_ITEM, this);
    }

    /**
     * The task a start intent carries, or null.
     */
    public static VideoTaskItem getItemByIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Without this class loader, the extras Bundle might not find the VideoTaskItem class when
        // it unparcels the task.
        intent.setExtrasClassLoader(VideoTaskItem.class.getClassLoader());
        // Gives null when the intent has no extra under this key.
        return intent.getParcelableExtra(EXTRA_TASK_ITEM);
    }

    public String getUrl() {
        return mUrl;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public String getCoverPath() {
        return mCoverPath;
    }

    public void setCoverPath(String coverPath) {
        mCoverPath = coverPath;
    }

    public int getTaskState() {
        return mTaskState;
    }

    public void setTaskState(int taskState) {
        mTaskState = taskState;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public String getFinalUrl() {
        return mFinalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        mFinalUrl = finalUrl;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getVideoType() {
        return mVideoType;
    }

    public void setVideoType(int videoType) {
        mVideoType = videoType;
    }

    public int getTotalTs() {
        return mTotalTs;
    }

    public void setTotalTs(int totalTs) {
        mTotalTs = totalTs;
    }

    public int getCurTs() {
        return mCurTs;
    }

    public void setCurTs(int curTs) {
        mCurTs = curTs;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        mPercent = percent;
    }

    public String getPercentString() {
        // Example: 45.678 becomes "45.68". Locale.US keeps a dot as the decimal separator whatever
        // the device locale is.
        return String.format(Locale.US, "%.2f", mPercent);
    }

    /**
     * The speed as text, e.g. "1.50MB/s" (mSpeed is in bytes per second).
     */
    public String getSpeedString() {
        // The limit is 1048576 bytes per second. 1572864 gives "1.50MB/s", 512000 gives
        // "500.00KB/s", and 0 gives "0.00KB/s".
        if (mSpeed >= 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB/s", mSpeed / (1024 * 1024));
        }
        return String.format(Locale.US, "%.2fKB/s", mSpeed / 1024);
    }

    public long getDownloadSize() {
        return mDownloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        mDownloadSize = downloadSize;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public void setTotalSize(long totalSize) {
        mTotalSize = totalSize;
    }

    public String getFileHash() {
        return mFileHash;
    }

    public void setFileHash(String fileHash) {
        mFileHash = fileHash;
    }

    public String getSaveDir() {
        return mSaveDir;
    }

    public void setSaveDir(String saveDir) {
        mSaveDir = saveDir;
    }

    public boolean isCompleted() {
        return mIsCompleted;
    }

    public void setIsCompleted(boolean completed) {
        mIsCompleted = completed;
    }

    public boolean isInDatabase() {
        return mIsInDatabase;
    }

    public void setIsInDatabase(boolean inDatabase) {
        mIsInDatabase = inDatabase;
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        mLastUpdateTime = lastUpdateTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void setPaused(boolean paused) {
        mPaused = paused;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isHlsType() {
        return mVideoType == 1;
    }

    public boolean isRunningTask() {
        // Connecting (-1) counts as running. Done (5), error (6) and paused (7) do not.
        return mTaskState == -1 || mTaskState == 1 || mTaskState == 2 || mTaskState == 3;
    }

    public boolean isErrorState() {
        return mTaskState == 6;
    }

    public boolean isSuccessState() {
        return mTaskState == 5;
    }

    /**
     * Two tasks are the same task when they have the same url.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoTaskItem)) {
            return false;
        }
        // Only the url is compared, so two tasks with the same url are equal whatever their other
        // fields hold. TextUtils.equals also treats two null urls as equal.
        return TextUtils.equals(mUrl, ((VideoTaskItem) o).mUrl);
    }

    @Override
    public int hashCode() {
        // A null url hashes to 0, so hashCode agrees with equals for tasks with null urls.
        return mUrl == null ? 0 : mUrl.hashCode();
    }
}
