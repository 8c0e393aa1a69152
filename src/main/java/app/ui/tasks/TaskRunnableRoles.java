/*
 * Runs one action on target, chosen by type. Type 0 updates a side-sheet request, 3 runs the task
 * DAO's prepared statement in a database transaction, and 5 hands a new task built from a
 * placement to its loader. Any other type passes target to LevelPlayNativeAd.i_rmz9p. Each branch
 * casts target to the class it needs, so a target of the wrong class for its type throws
 * ClassCastException when run is called.
 */
package app.ui.tasks;

import android.app.Dialog;
import android.text.TextUtils;

import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.lanlato.downloader.database.OkDownloaderDatabase;
import com.lanlato.downloader.database.OkDownloaderDatabase_Impl;
import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.gms.common.api.internal.i_r9mpz_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

import adloading.PlacementLoader;

import ads.Placement;

import app.download2.BaseDownloadTask;

import app.callback3.TaggedDelegate;


import dao.VideoTaskDao;

import app.multi.MultiDispatcher;

import app.data.DownloadManager;

import drag.DragHelper;

import app.action.ActivityHolder;
import handlers.AdNativeHolder;
import handlers.GroupKeyFunction;
import app.action.ItemEventDispatcher;

import app.ads.interstitial.InterstitialLoader;


import report.EventReporter;

import source.SourceHolder;

import app.speed.dialog.SpeedListAdapter;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import statements.TaskStatement;


import ui.UiRunnable;

import util.AppUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import yingshidaquan.non_market.R;

import z.ju.ma.model.DownloadEntry;
import app.ui.activity.DataListActivity;
import app.ui.activity.TaskListActivity;
import app.ui.activity.FixActivity;
import app.ui.activity.ItemListActivity;
import app.ui.activity.NativeAdActivity;
import app.ui.activity.SourcePlayActivity;
import app.ui.activity.SplashActivity;
import app.ui.activity.UpdateActivity;
import app.ui.activity.UpdateCheckActivity;
import app.ui.activity.VideoPlayActivity;

// The kinds of TaskRunnable that can't compile, moved here verbatim: library internals (Material's side-sheet
// settling, Room's generated DAO statement, IronSource's placement loader and LevelPlay native ad); no compiling
// code builds these kinds
public final class TaskRunnableRoles implements Runnable {

    /**
     * Any value other than 0, 3 or 5 takes the default branch.
     */
    public final int type;
    public final Object target;

    public TaskRunnableRoles(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                i_r9mpz_2 request = (i_r9mpz_2) this.target;
                // The flag is cleared before the branch is chosen. When the helper is null or not
                // settling and i_mzp9r is not 2, nothing else happens.
                request.i_rmpz9 = false;
                SideSheetBehavior behavior = (SideSheetBehavior) request.i_rm9zp;
                DragHelper helper = behavior.i_mz9rp;
                if (helper != null && helper.isSettling()) {
                    // While the helper is settling, request.i_rmz9p is called again with its own
                    // field i_rmz9p.
                    request.i_rmz9p(request.i_rmz9p);
                } else if (behavior.i_mzp9r == 2) {
                    behavior.i_r9pzm(request.i_rmz9p);
                }
                break;
            case 3:
                DownloadManager manager = ((DownloadManager) ((androidx.localbroadcastmanager.content.i_rmzp9_2) this.target).owner);
                // getClass throws NullPointerException when databaseHelper is null, which ends the
                // run before the database is touched.
                manager.databaseHelper.getClass();
                VideoTaskDao taskDao = OkDownloaderDatabase.getInstance().getTaskDao();
                RoomDatabase database = (OkDownloaderDatabase_Impl) taskDao.database;
                // Room throws here when the call is made inside a suspending transaction.
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedStatement = (TaskStatement) taskDao.preparedStatement;
                // The statement is acquired before the outer try. The finally on it returns the
                // statement to the shared statement even when execute or the transaction throws.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        // Unless setTransactionSuccessful was reached, endTransaction rolls back
                        // what execute did.
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                break;
            case 5:
                Placement placement = (Placement) this.target;
                // getClass throws NullPointerException on a null placement before the loader is
                // read.
                placement.getClass();
                // The task is built from the placement with the fixed argument 27 and then handed
                // to the placement's loader.
                com.applovin.impl.sdk.ad.i_rmp9z_2 task = new com.applovin.impl.sdk.ad.i_rmp9z_2(placement, 27);
                ((PlacementLoader) placement.loader).load(task);
                break;
            default:
                LevelPlayNativeAd.i_rmz9p((LevelPlayNativeAd) this.target);
        }
    }
}
