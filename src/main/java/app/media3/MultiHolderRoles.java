/*
 * Sends a text message over a Cast connection as a Play Services remote call. Before accept runs,
 * primary must hold the CastClientImpl, secondary the namespace and tertiary the payload. accept
 * takes the bound service and a task completion source, files the source in the client's
 * requestTasks map under a new request id, then writes namespace, payload and id into a parcel and
 * sends it. If sending throws a RemoteException, the entry is removed again and the caller's task
 * fails with that exception. On success the source stays in the map under its id.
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

import cast.client.CastClientImpl;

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
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.ads._im9zrp;
import com.google.android.gms.internal.cast.i_rz9mp_2;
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

/**
 * app.media3.MultiHolder's Play Services cast role, moved here verbatim (out of the build, see
 * README): the message call of the cast client (RemoteCall on CastClientImpl).
 */
final class MultiHolderRoles implements RemoteCall {
    /**
     * These are untyped, and accept casts them: primary to CastClientImpl, and secondary and
     * tertiary to String. A value of another type makes accept throw ClassCastException before
     * anything is sent.
     */
    Object primary, secondary, tertiary;

    @Override
    public void accept(Object handle, Object completion) {
        String namespace = (String) this.secondary;
        String payload = (String) this.tertiary;
        GmsClient service = (GmsClient) handle;
        TaskCompletionSource source = (TaskCompletionSource) completion;
        CastClientImpl impl = (CastClientImpl) this.primary;
        // This map belongs to the client, so entries added here are visible to the client's other
        // code, keyed by request id.
        HashMap requestTasks = impl.requestTasks;
        // The id is drawn before checkConnected, so a failed check still uses up an id. With the
        // generator at 4, this call uses 5.
        long requestId = impl.requestIdGenerator.incrementAndGet();
        // This runs before the id is stored, so if it throws, requestTasks gains no entry.
        impl.checkConnected();
        try {
            // The long id is boxed to a Long key here, and the removal below boxes it the same
            // way, so both refer to the same entry.
            requestTasks.put(requestId, source);
            // The bound service object is cast to the message interface that supplies the parcel
            // and carries out the send.
            i_rz9mp_2 iMessageManager = (i_rz9mp_2) service.getService();
            Parcel parcel = iMessageManager.i_mzpr9();
            // Namespace, payload and request id are written in this order, and the receiving side
            // reads them in the same order.
            parcel.writeString(namespace);
            parcel.writeString(payload);
            parcel.writeLong(requestId);
            iMessageManager.i_zpmr9(9, parcel);
        } catch (RemoteException e) {
            requestTasks.remove(Long.valueOf(requestId));
            // Failing the source completes the caller's task with the remote error, so whoever
            // waits on it sees the failure.
            source.setException(e);
        }
    }
}
