/*
 * A general holder whose three untyped slots, primary, secondary and tertiary, take a different
 * meaning for each constructor, and which serves several unrelated callbacks by casting those
 * slots to what each role needs. The roles are: image header parsing and bitmap decoding over a
 * ByteBuffer; bookmark storage through a Room database, its insertion adapter and a delete
 * statement; choosing a media extractor by sniffing a stream; handling dialog confirm and cancel;
 * and requesting runtime permissions. Each method assumes the slots were filled by the matching
 * constructor, and on a holder built for another role it fails with a cast or null error. Some
 * methods also write slots for later calls: sniffAndExtract stores its reader and chosen
 * extractor, and requestPermissions caches its text config, fragment and callback.
 */
package app.media3;

import app.useragent.UserAgentHolder;

import app.action.HeaderBuilder;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bridge.EventSender;


import cache.CacheHost;
import cache.ResultCache;

import app.callback3.RequestState;
import app.callback3.TaggedDelegate;


import com.lanlato.downloader.model.VideoTaskItem;
import com.lanlato.permissionhelper.PermissionFragment;
import com.lanlato.permissionhelper.R;
import com.lanlato.permissionhelper.PermissionResultCallback;
import com.lanlato.permissionhelper.i_rmpz9_2;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FileTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.ads._im9zrp;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.constants.StringConstants;

import androidx.room.util.CursorUtil;

import app.m3u8.DownloadManager;

import encoders.DecodeException;
import encoders.Encoder;
import encoders.ObjectEncoder;

import encoding.EncodeConfig;
import encoding.EncodeContext;


import extractor.ExtractorRegistry;

import app.filter.ShortRankFragment;

import app.holder.AppContextHolder;

import image.DetailViewModel;

import app.net.AppHelper;
import app.net.BackgroundExecutor;

import app.mapper.ResponseMapper;

import payload.ValueType;

import policy.RequestPolicy;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import task.BindResult;
import task.ExtractorOutput;
import task.FetchResult;
import task.PageEntry;
import task.TaskHost;
import task.TaskSettings;
import task.ValueProvider;

import app.download.tasks.TaskRunnable;

import app.video.ListViewModel;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import z.ju.ma.db.AppDatabase_Impl;
import z.ju.ma.db.BookmarkBean;
import z.ju.ma.model.VideoInfo2;
import app.ui.activity.DownloadManageActivity;
import app.widget.ConfirmDialog;
import app.widget.DialogListener;

public final class MultiHolder implements ExtractorOutput, DetailViewModel, DialogListener {
    /**
     * Shared holder created on the first call to getInstance with the no-argument constructor, so
     * its slots start empty.
     */
    public static MultiHolder instance;
    public static MultiHolder altInstance;
    // Selects which role this shared holder plays; the meaning of the three slots depends on it.
    public final int type;
    /**
     * Role-specific objects set by the constructors or later by methods; which type each slot
     * holds depends on the constructor that built this holder.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Sets type 2 and leaves all three slots null; getInstance uses this constructor for the
     * shared holder.
     */
    public MultiHolder() {
        this.type = 2;
    }

    /**
     * Returns the shared holder, creating it on the first call and returning the same object
     * afterwards.
     */
    public static MultiHolder getInstance() {
        if (instance == null) {
            instance = new MultiHolder();
        }
        return instance;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // The buffer in primary is rewound to position 0 before it is wrapped as a stream, so each
        // decode reads the image from its first byte even if an earlier reader moved the position.
        ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) primary);
        return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options);
    }

    /**
     * Reads the position of the reader that the latest sniffAndExtract call stored in tertiary, or
     * returns -1 when no call has stored one yet.
     */
    public long getDataSize() {
        DefaultExtractorInput task = (DefaultExtractorInput) this.tertiary;
        return task != null ? task.getPosition() : -1L;
    }

    @Override
    public void onCancel() {
        // For type 11, tertiary holds the download activity, secondary the task item and primary
        // the dialog; every other type takes the rank-delete path.
        switch (type) {
            case 11: {
                DownloadManageActivity host = (DownloadManageActivity) this.tertiary;
                host.showDeleteDialog();
                // Shows the delete dialog first, then queues a TaskRunnable with code 16 for this
                // item on the background executor, so the work runs off the calling thread.
                BackgroundExecutor.execute(new TaskRunnable(host, 16, (VideoTaskItem) this.secondary));
                ((ConfirmDialog) this.primary).dismiss();
                return;
            }
            default: {
                // In this path tertiary is a HeaderBuilder whose data field holds the fragment,
                // and secondary holds the video whose id is sent in the request.
                ShortRankFragment fragment = ((ShortRankFragment) ((HeaderBuilder) this.tertiary).data);
                ListViewModel model = fragment.viewModel;
                String id = ((VideoInfo2) this.secondary).id;
                model.getClass();
                HashMap map = new HashMap<>();
                map.put("token", UserAgentHolder.token);
                // String concatenation turns a null id into the text "null" instead of failing
                // here.
                map.put("id", "" + id);
                TaggedDelegate.getInstance().getClass();
                EventSender request = TaggedDelegate.newTagged(1);
                HashMap map1 = AppHelper.getNetworkInfo();
                // The request's state is filled completely (network headers, base URL, path,
                // attributes and both callbacks) before send is called.
                RequestState state = (RequestState) request.state;
                state.headers = map1;
                state.url = StringConstants.defaultString;
                state.text = "/short/deleterank";
                state.attributes = map;
                state.textCallback = new DownloadManager(21);
                state.errorCallback = new ResponseMapper(15);
                request.send();
                ((ConfirmDialog) this.primary).dismiss();
                return;
            }
        }
    }

    /**
     * Builds a fresh context over the stream from the encoder map in primary, the object table in
     * secondary and the config in tertiary. It then encodes the value with the encoder registered
     * for ValueType. If no encoder is registered, it throws DecodeException naming the class.
     */
    public void encodeValue(ValueType value, ByteArrayOutputStream stream) throws IOException {
        Object marker = EncodeContext.marker;
        HashMap objectTable = (HashMap) this.secondary;
        HashMap encoderMap = (HashMap) this.primary;
        EncodeConfig config = (EncodeConfig) this.tertiary;
        EncodeContext context = new EncodeContext(stream, encoderMap, objectTable, config);
        Encoder encoder = (ObjectEncoder) encoderMap.get(ValueType.class);
        if (encoder == null) {
            throw new DecodeException("No encoder for " + ValueType.class);
        }
        encoder.encode(value, context);
    }

    @Override
    public int detectIndex() throws IOException {
        ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) primary);
        ArrayPool extractorParams = (ArrayPool) this.tertiary;
        int result = -1;
        if (buffer != null) {
            ArrayList detectors = (ArrayList) this.secondary;
            int size = detectors.size();
            for (int index = 0; index < size; index++) {
                ImageHeaderParser detector = (ImageHeaderParser) detectors.get(index);
                int result0;
                try {
                    result0 = detector.getOrientation(buffer, extractorParams);
                } finally {
                    // Resetting the position in finally means the next parser starts at byte 0
                    // even if this one threw or consumed part of the buffer.
                    ByteBuffer reset = (ByteBuffer) ((Buffer) buffer).position(0);
                }
                if (result0 != -1) {
                    result = result0;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Binds the key, or SQL NULL when the key is null, to the delete statement in tertiary. Under
     * SQL rules a NULL key matches no row, since "id = NULL" is never true.
     */
    public void deleteByKey(String s) {
        RoomDatabase database = (AppDatabase_Impl) this.primary;
        database.assertNotMainThread();
        SharedSQLiteStatement statement = (SharedSQLiteStatement) this.tertiary;
        SupportSQLiteStatement acquiredStatement = statement.acquire();
        if (s == null) {
            acquiredStatement.bindNull(1);
        } else {
            acquiredStatement.bindString(1, s);
        }
        // The outer finally returns the shared statement to its pool even if opening the
        // transaction fails. The inner finally ends the transaction, which commits only if
        // setTransactionSuccessful was reached.
        try {
            database.beginTransaction();
            try {
                acquiredStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(acquiredStatement);
        }
    }

    /**
     * Looks up a headless PermissionFragment by a fixed tag so repeated calls reuse the same
     * fragment. commitAllowingStateLoss lets the add go through even after the activity has saved
     * its state.
     */
    public void requestPermissions(FragmentActivity activity, String tag, String[] permissions, PermissionResultCallback callback) {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag("i_rmzp9");
            if (fragment == null) {
                fragment = new PermissionFragment();
                fragmentManager.beginTransaction().add(fragment, "i_rmzp9").commitAllowingStateLoss();
            }
            // Clears any leftover fragment fields from an earlier request and points the fragment
            // back at this holder before storing the fragment in secondary.
            fragment.helper = this;
            fragment.dialog = null;
            fragment.tag = null;
            fragment.permissions = null;
            this.secondary = fragment;
        }
        // The dialog text config is built from resources only once and then cached in primary, so
        // later calls reuse it even when activity is null.
        i_rmpz9_2 config = (i_rmpz9_2) this.primary;
        if (config == null && activity != null) {
            config = new i_rmpz9_2();
            config.i_rmzp9 = activity.getString(R.string.permission_tips);
            config.i_rmz9p = activity.getString(R.string.permission_ok);
            int cancel = R.string.permission_cancel;
            // The same cancel string fills two config fields.
            config.i_rmpz9 = activity.getString(cancel);
            config.i_rm9zp = activity.getString(R.string.permission_setting);
            config.i_rm9pz = activity.getString(cancel);
            config.i_rmp9z = activity.getString(R.string.please_open_permission);
            config.i_rzmp9 = activity.getString(R.string.allow_install_app);
            config.i_rzm9p = -16777216;
            config.i_rzpm9 = -7829368;
            config.i_rzp9m = -16777216;
            config.i_rz9mp = -16777216;
            this.primary = config;
        }
        PermissionFragment currentFragment = (PermissionFragment) this.secondary;
        // When activity is null and no earlier call stored a fragment, the callback gets (true,
        // false) right away. When activity is null but an earlier fragment is stored, that
        // fragment is reused.
        if (currentFragment == null) {
            callback.onPermissionResult(true, false);
            return;
        }
        // An empty permission array returns without calling the callback and without storing it.
        if (permissions.length == 0) {
            return;
        }
        // Stores the callback in tertiary before starting the request, so it is in place by the
        // time the request begins.
        this.tertiary = callback;
        currentFragment.request(tag, permissions);
    }

    /**
     * The insert runs inside a transaction that commits only if it returns normally.
     */
    public void insert(BookmarkBean item) {
        // Uses the adapter from the database constructor. Its INSERT OR REPLACE makes a bookmark
        // whose id already exists overwrite the old row instead of raising a conflict.
        RoomDatabase database = (AppDatabase_Impl) this.primary;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter<BookmarkBean>) this.secondary).insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public _im9zrp get() {
        Application context = (Application) ((AppContextHolder) this.primary).context;
        BindResult bindResult = (BindResult) ((ValueProvider) this.secondary).get();
        PageEntry pageEntry = (PageEntry) ((ValueProvider) this.tertiary).get();
        TaskSettings settings = TaskHost.settings;
        FetchResult.apply(settings);
        return new _im9zrp(context, bindResult, pageEntry, settings, 17);
    }

    @Override
    public void onConfirm() {
        switch (type) {
            case 11: {
                ((ConfirmDialog) this.primary).dismiss();
                return;
            }
            default: {
                ((ConfirmDialog) this.primary).dismiss();
                return;
            }
        }
    }

    /**
     * Each call wraps the input in a new reader that starts at curPosition and stores it in
     * tertiary for getDataSize. If an extractor was already chosen by an earlier call, it returns
     * here without sniffing or calling init again.
     */
    public void sniffAndExtract(DataReader input, Uri uri, Map map, long curPosition, long endPosition, com.google.android.exoplayer2.extractor.ExtractorOutput output) throws IOException {
        DefaultExtractorInput reader = new DefaultExtractorInput(input, curPosition, endPosition);
        this.tertiary = reader;
        if (((Extractor) this.secondary) != null) {
            return;
        }
        Extractor[] extractors;
        // The candidate list is built while holding the lock on the registry in primary. The type
        // from the first Content-Type header comes first, then the URI's type if it differs, then
        // the remaining types from the first 14 entries of typeOrder, skipping those two. For
        // example, a mime type of 2 and a URI type of 5 put 2's extractors first, then 5's, then
        // the others in table order.
        synchronized (this.primary) {
            ArrayList list = new ArrayList();
            List contentTypes = (List) map.get("Content-Type");
            int mimeType = FileTypes.inferFileTypeFromMimeType((contentTypes == null || contentTypes.isEmpty()) ? null : (String) contentTypes.get(0));
            if (mimeType != -1) {
                ExtractorRegistry.register(mimeType, list);
            }
            int uriType = FileTypes.inferFileTypeFromUri(uri);
            if (uriType != -1 && uriType != mimeType) {
                ExtractorRegistry.register(uriType, list);
            }
            int[] order = ExtractorRegistry.typeOrder;
            for (int index = 0; index < 14; index++) {
                int num = order[index];
                if (num != mimeType && num != uriType) {
                    ExtractorRegistry.register(num, list);
                }
            }
            extractors = (Extractor[]) list.toArray(new Extractor[list.size()]);
        }
        // A single candidate is used without sniffing. Otherwise candidates are sniffed in list
        // order and the first one that accepts the stream is kept in secondary. In both cases the
        // chosen extractor is initialised with output once, after the choice is made.
        if (extractors.length != 1) {
            int length = extractors.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    Extractor candidate = extractors[i];
                    try {
                        if (candidate.sniff(reader)) {
                            this.secondary = candidate;
                            break;
                        }
                    } catch (EOFException e) {
                        // Running out of data while sniffing just means this extractor does not match.
                    } finally {
                        // If this sniff chose no extractor, the reader must still be at
                        // curPosition. Resetting the peek position makes the next candidate peek from the
                        // same start.
                        Assertions.checkState(((Extractor) this.secondary) != null || reader.getPosition() == curPosition);
                        reader.resetPeekPosition();
                    }
                    i++;
                } else {
                    break;
                }
            }
            // If no candidate accepted the stream, the exception lists their simple class names
            // joined by ", ", for example "None of the available extractors (A, B) could read the
            // stream.", together with the URI.
            if (((Extractor) this.secondary) == null) {
                StringBuilder sb = new StringBuilder("None of the available extractors (");
                int typeCode = Util.SDK_INT;
                StringBuilder sb2 = new StringBuilder();
                for (int index = 0; index < extractors.length; index++) {
                    sb2.append(extractors[index].getClass().getSimpleName());
                    if (index < extractors.length - 1) {
                        sb2.append(", ");
                    }
                }
                sb.append(sb2.toString());
                sb.append(") could read the stream.");
                throw new UnrecognizedInputFormatException(sb.toString(), uri);
            }
        } else {
            this.secondary = extractors[0];
        }
        ((Extractor) this.secondary).init(output);
    }

    @Override
    public void onReset() {
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) primary);
        return ImageHeaderParserUtils.getType((ArrayList) this.secondary, buffer);
    }

    /**
     * Binds the id, or NULL, to a pooled query and maps only the first row into a BookmarkBean. It
     * returns null when no row matches. Missing columns make getColumnIndexOrThrow throw.
     */
    public BookmarkBean findBookmarkById(String s) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from BookmarkBean where id=? ", 1);
        if (s == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, s);
        }
        RoomDatabase database = (AppDatabase_Impl) this.primary;
        database.assertNotMainThread();
        Cursor query = database.query(statement);
        try {
            int col0 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int col1 = CursorUtil.getColumnIndexOrThrow(query, "thumb");
            int col2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int col3 = CursorUtil.getColumnIndexOrThrow(query, "classa");
            int col4 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int col5 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int col6 = CursorUtil.getColumnIndexOrThrow(query, "area");
            BookmarkBean item = null;
            // Nullable text columns are checked with isNull and set to null explicitly, while year
            // and time are read directly as int and long.
            if (query.moveToFirst()) {
                item = new BookmarkBean();
                if (query.isNull(col0)) {
                    item.id = null;
                } else {
                    item.id = query.getString(col0);
                }
                if (query.isNull(col1)) {
                    item.thumb = null;
                } else {
                    item.thumb = query.getString(col1);
                }
                if (query.isNull(col2)) {
                    item.title = null;
                } else {
                    item.title = query.getString(col2);
                }
                if (query.isNull(col3)) {
                    item.classa = null;
                } else {
                    item.classa = query.getString(col3);
                }
                item.year = query.getInt(col4);
                item.time = query.getLong(col5);
                if (query.isNull(col6)) {
                    item.area = null;
                } else {
                    item.area = query.getString(col6);
                }
            }
            return item;
        } finally {
            // The cursor is closed and the pooled query released in finally, so both happen
            // whether mapping succeeds or throws.
            query.close();
            statement.release();
        }
    }

    /**
     * The arguments do not follow slot order here: the listener goes to primary, tertiaryValue to
     * tertiary and secondaryValue to secondary.
     */
    public MultiHolder(Object tertiaryValue, View.OnCreateContextMenuListener listener, Object secondaryValue, int typeCode) {
        this.type = typeCode;
        this.tertiary = tertiaryValue;
        this.primary = listener;
        this.secondary = secondaryValue;
    }

    /**
     * Stores the three arguments in slot order under the given type code; callers choose the role
     * through i.
     */
    public MultiHolder(Object o, Object o2, Object o3, int i) {
        this.type = i;
        this.primary = o;
        this.secondary = o2;
        this.tertiary = o3;
    }

    /**
     * Database role (type 0): primary is the database, secondary the bookmark insertion adapter
     * and tertiary the shared delete statement. insert, deleteByKey and findBookmarkById read
     * these slots.
     */
    public MultiHolder(AppDatabase_Impl database) {
        this.type = 0;
        this.primary = database;
        this.secondary = new EntityInsertionAdapter<BookmarkBean>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `BookmarkBean` (`id`,`thumb`,`title`,`classa`,`year`,`time`,`area`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BookmarkBean entity) {
                // The id is bound without a null check, so every entity passed to insert must
                // carry an id. The other text fields bind NULL when they are null.
                statement.bindString(1, entity.id);
                if (entity.thumb == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.thumb);
                }
                if (entity.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.title);
                }
                if (entity.classa == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.classa);
                }
                // year and time are bound as SQL integers, matching how findBookmarkById reads
                // them back with getInt and getLong.
                statement.bindLong(5, entity.year);
                statement.bindLong(6, entity.time);
                if (entity.area == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.area);
                }
            }
        };
        this.tertiary = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "delete from BookmarkBean where id=?";
            }
        };
    }

    /**
     * Extractor role (type 7): the registry in primary also serves as the lock while the candidate
     * list is built. secondary and tertiary start null and are filled by sniffAndExtract.
     */
    public MultiHolder(ExtractorRegistry extractorRegistry) {
        this.type = 7;
        this.primary = extractorRegistry;
    }

    /**
     * Type 1: holds the context and location manager, with a new helper object created for
     * tertiary.
     */
    public MultiHolder(Context context, LocationManager locationManager) {
        this.type = 1;
        this.tertiary = new androidx.appcompat.app.i_mpz9r_2();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Type 10: a null list becomes an empty list, and a non-null list is wrapped as a read-only
     * view, so secondary is never null in this role.
     */
    public MultiHolder(int code, String string, ArrayList list, byte[] bytes) {
        this.type = 10;
        this.primary = string;
        this.secondary = list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
        this.tertiary = bytes;
    }

    /**
     * Type 9: the cache host goes to tertiary, the request policy to secondary and the result
     * cache to primary.
     */
    public MultiHolder(CacheHost cacheHost, RequestPolicy requestPolicy, ResultCache fStateManager) {
        this.type = 9;
        this.tertiary = cacheHost;
        this.secondary = requestPolicy;
        this.primary = fStateManager;
    }

}
