/*
 * Types 2 and 3 follow one path: pick the page number from the flag and the activity's pageNumber,
 * run the shared limit/offset query, map every row into the screen's item type, then post a lambda
 * that merges the page into the activity's list and settles its refresh layout and empty view. The
 * activity's pageNumber and items are the state carried between runs, since a load-more run reads
 * pageNumber and the posted step writes it back. The remaining branch runs no query and only
 * refreshes views.
 */
package com.applovin.impl;

import android.database.Cursor;

import java.util.ArrayList;

import app.entity.ListItem;
import app.entity.VideoDetail;
import app.ui.activity.DownloadManageActivity;
import app.ui.activity.FavoriteActivity;
import app.ui.activity.HistoryActivity;
import yingshidaquan.non_market.R;
import z.ju.ma.db.AppDatabase;

/**
 * The app's list loads. Type 2 reads a page of watch history (HistoryActivity) and type 3 a page of
 * favourites (FavoriteActivity) from jinri.db off the UI thread, then hands the page to the screen on
 * the UI thread; flag true starts again from the first page, false appends the next one. Type 4 runs
 * on the UI thread and shows DownloadManageActivity's downloading list, flag telling whether a task
 * is running.
 */
public final class i_zm9rp implements Runnable {
    /**
     * Rows per page, and also the end-of-data test: a page with fewer rows than this tells the
     * refresh layout there is nothing more to load.
     */
    public static final int PAGE_SIZE = 20;

    public final Object target;
    /**
     * For types 2 and 3, true reloads from page 0 and false asks for the page after pageNumber;
     * for the download branch it picks setAllState(1) or setAllState(0).
     */
    public final boolean flag;
    /**
     * Every value other than 2 and 3 takes the download branch, so the target must then be a
     * DownloadManageActivity or the cast throws ClassCastException.
     */
    public final int type;

    public i_zm9rp(Object target, boolean flag, int type) {
        this.target = target;
        this.flag = flag;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 2:
                loadHistory((HistoryActivity) target);
                break;
            case 3:
                loadFavorites((FavoriteActivity) target);
                break;
            default:
                DownloadManageActivity activity = (DownloadManageActivity) target;
                // A finishing activity gets no view updates.
                if (activity.isFinishing()) {
                    return;
                }
                activity.binding.emptyView.showContent();
                activity.adapter.notifyDataSetChanged();
                activity.setAllState(flag ? 1 : 0);
                break;
        }
    }

    /**
     * Table and order column are concatenated into the SQL, so only the fixed names used in this
     * class belong here; limit and offset are bound as arguments. Example: page 2 gives limit 20
     * offset 40, rows 41 to 60 in descending order of the column.
     */
    private Cursor queryPage(String table, String order, int page) {
        return AppDatabase.getInstance().query("select * from " + table + " order by " + order + " desc limit ? offset ?",
                new Object[]{PAGE_SIZE, page * PAGE_SIZE});
    }

    private void loadHistory(HistoryActivity activity) {
        // The page is chosen here but stored only by the UI step; example: pageNumber 1 with flag
        // false queries page 2.
        int page = flag ? 0 : activity.pageNumber + 1;
        ArrayList<VideoDetail> rows = new ArrayList<>();
        // The cursor is closed before the UI step is posted, so the posted lambda works only on
        // the copied rows.
        try (Cursor cursor = queryPage("HistoryBean", "timestamp", page)) {
            while (cursor.moveToNext()) {
                VideoDetail item = new VideoDetail();
                item.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                item.pic = cursor.getString(cursor.getColumnIndexOrThrow("pic"));
                item.year = cursor.getInt(cursor.getColumnIndexOrThrow("year"));
                item.progress = cursor.getFloat(cursor.getColumnIndexOrThrow("progress"));
                // currentPosition is read as a long and narrowed into the int duration field;
                // values beyond int range wrap.
                item.duration = (int) cursor.getLong(cursor.getColumnIndexOrThrow("currentPosition"));
                item.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                rows.add(item);
            }
        }
        // Runs later on the UI thread, so the finishing check is repeated there; it captures rows
        // and page.
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            // A reload or the first load starts a new list; otherwise the page is appended to the
            // existing one.
            if (flag || activity.items == null) {
                activity.items = new ArrayList();
            }
            activity.items.addAll(rows);
            activity.pageNumber = page;
            // The adapter is pointed at the activity's list itself, so both hold the same object.
            activity.adapter.items = activity.items;
            activity.adapter.notifyDataSetChanged();
            activity.binding.refreshLayout.finishRefresh();
            // The last argument is true for a short page: 20 rows keeps load-more open, 7 rows
            // ends it.
            activity.binding.refreshLayout.finishLoadMore(0, true, rows.size() < PAGE_SIZE);
            // Tests the whole list, not the page, so an empty load-more page after earlier pages
            // still shows content.
            if (activity.items.isEmpty()) {
                activity.binding.emptyView.showEmpty(0, activity.getString(R.string.nodata));
            } else {
                activity.binding.emptyView.showContent();
            }
        });
    }

    private void loadFavorites(FavoriteActivity activity) {
        int page = flag ? 0 : activity.pageNumber + 1;
        ArrayList<ListItem> rows = new ArrayList<>();
        try (Cursor cursor = queryPage("BookmarkBean", "time", page)) {
            while (cursor.moveToNext()) {
                ListItem item = new ListItem();
                // The delete reads the favourite's id from name, the row's tap from url.
                item.name = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                item.url = item.name;
                item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                item.prefix = item.title;
                item.suffix = "";
                // classa and area may be null and are then left out of the subtitle.
                String classa = cursor.getString(cursor.getColumnIndexOrThrow("classa"));
                String area = cursor.getString(cursor.getColumnIndexOrThrow("area"));
                int year = cursor.getInt(cursor.getColumnIndexOrThrow("year"));
                // Parts are joined with spaces, skipping a year of 0 or less and null parts; year
                // 2020, null area and classa "Drama" give "2020 Drama", and all three missing give
                // "".
                item.subtitle = (year > 0 ? year + " " : "") + (area != null ? area + " " : "") + (classa != null ? classa : "");
                // id holds the time column, the same value the page is ordered by.
                item.id = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                rows.add(item);
            }
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (flag || activity.items == null) {
                activity.items = new ArrayList();
            }
            activity.items.addAll(rows);
            activity.pageNumber = page;
            activity.adapter.items = activity.items;
            activity.adapter.notifyDataSetChanged();
            activity.binding.refreshLayout.finishRefresh();
            activity.binding.refreshLayout.finishLoadMore(0, true, rows.size() < PAGE_SIZE);
            if (activity.items.isEmpty()) {
                activity.binding.emptyView.showEmpty(0, activity.getString(R.string.nodata));
            } else {
                activity.binding.emptyView.showContent();
            }
        });
    }
}
