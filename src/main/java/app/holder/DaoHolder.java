package app.holder;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * What app.holder.MultiHolder's WorkDatabase_Impl constructor keeps beside the database (kind 0);
 * only the constructor called.
 */
public final class DaoHolder {
    public DaoHolder(WorkDatabase_Impl database, int kind) {
    }
}
