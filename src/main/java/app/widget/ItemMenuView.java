/*
 * A bottom popup menu with a title and four action entries. Each entry gets a
 * VideoTaskClickListener that holds this popup and an action code from 0 to 3. getContentLayoutId
 * supplies popup_item_menu to BottomPopup, and initViews looks up the views and attaches the
 * listeners.
 */
package app.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.holder.MultiHolder;

import yingshidaquan.non_market.R;

public class ItemMenuView extends BottomPopup {

    public MultiHolder callback;
    public TextView titleView;
    public TextView covertView;
    public TextView locationView;
    public TextView deleteView;
    public TextView fixView;

    @Override
    public final int getContentLayoutId() {
        return R.layout.popup_item_menu;
    }

    public ItemMenuView(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void initViews() {
        // Setting BOTTOM gravity here docks the popup at the bottom edge.
        setPopupGravity(Gravity.BOTTOM);
        // The title view is only looked up here; no click listener is attached to it.
        titleView = (TextView) findViewById(R.id.title);
        covertView = (TextView) findViewById(R.id.covert);
        locationView = (TextView) findViewById(R.id.location);
        deleteView = (TextView) findViewById(R.id.tvDelete);
        fixView = (TextView) findViewById(R.id.tvFix);
        // Codes by view: 0 covert, 1 location, 2 delete, 3 fix. Each listener receives the code
        // for its view.
        covertView.setOnClickListener(new VideoTaskClickListener(this, 0));
        locationView.setOnClickListener(new VideoTaskClickListener(this, 1));
        deleteView.setOnClickListener(new VideoTaskClickListener(this, 2));
        fixView.setOnClickListener(new VideoTaskClickListener(this, 3));
    }

}
