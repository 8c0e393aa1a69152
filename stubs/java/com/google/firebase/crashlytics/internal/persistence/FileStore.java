package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

/**
 * Stand-in for Firebase Crashlytics' file store, which isn't served: the files it keeps under one
 * directory.
 */
public final class FileStore {
    private final File dir;

    public FileStore(File dir) {
        this.dir = dir;
    }

    public File getCommonFile(String name) {
        return new File(dir, name);
    }
}
