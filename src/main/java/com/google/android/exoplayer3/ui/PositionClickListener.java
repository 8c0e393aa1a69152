/*
 * Handles clicks on several unrelated list and dialog views, choosing the action by kind and
 * casting target and extra to the types that action expects. Depending on kind, it forwards a
 * click and sets a speed index, toggles an item's checkbox or opens its detail screen, loads a
 * tapped search suggestion, or shows a popup menu for an offline video task. Branches that need an
 * owner, such as a bridge channel, a search callback or a dispatcher, do nothing when that owner
 * is null.
 */
package com.google.android.exoplayer3.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.HashMap;
import java.util.Map;

import app.ui.activity.DetailActivity2;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.FavoriteActivity;
import z.ju.ma.ui.activity.VideoDetailActivity;
import app.widget.ItemMenuView;
import app.bridge.Bridge;
import app.holder.MultiHolder;
import app.util3.CommonUtils;
import app.multi.MultiDispatcher;
import app.entity.ListItem;
import app.entity.NameHolder;
import app.filter.SearchItemCallback;
import app.filter.SearchWebFragment;
import app.net.AppHelper;
import app.ui.list.BindingViewHolder;
import app.ui.list.VideoHolder;
import app.speed.dialog.SpeedListAdapter;
import app.codec.UrlCodec;
import selection.SpeedSelectionHost;

/** Click listener whose action is chosen by {@code kind}. */
public final class PositionClickListener implements View.OnClickListener {

  /**
   * kind picks the branch in onClick: 0 casts target to ToggleHolder (in
   * PositionClickListenerRoles.java), 1 to SpeedSelectionHost, 2 to BindingViewHolder, 3 to SpeedListAdapter, and any other value, including negatives, to
   * VideoHolder.
   */
  public final int kind;
  /**
   * Its runtime type is fixed by kind and it is cast again on every click.
   */
  public final Object target;
  /**
   * Per-item payload for the chosen branch: a click listener, ListItem, NameHolder or
   * VideoTaskItem.
   */
  public final Object extra;

  public PositionClickListener(Object target, int kind, Object ex) {
    this.kind = kind;
    this.target = target;
    this.extra = ex;
  }

  @Override
  public final void onClick(View v) {
    Object target = this.target;
    Object extra = this.extra;
    switch (kind) {
      case 1:
        SpeedSelectionHost host = (SpeedSelectionHost) target;
        // For kind 1, extra must be a View.OnClickListener. It receives the clicked view before
        // the host index is changed.
        View.OnClickListener listener = (View.OnClickListener) extra;
        listener.onClick(v);
        host.setIndex(1);
        break;
      case 2:
        final BindingViewHolder holder1 = (BindingViewHolder) target;
        // In selection mode a tap only flips the checkbox and opens nothing.
        if (holder1.adapter.selectable) {
          holder1.binding.checkBox.setChecked(!holder1.binding.checkBox.isChecked());
        } else {
          Bridge channel = holder1.adapter.channel;
          if (null != channel) {
            int state = AppHelper.getVerifyState();
            ListItem item = (ListItem) extra;
            // A verify state of 1 opens the detail through AppHelper. Any other state launches a
            // detail activity chosen by isShortPackage.
            if (state == 1) {
              AppHelper.openDetail((FavoriteActivity) channel.arg1, item.url);
            } else {
              if (AppHelper.isShortPackage()) {
                DetailActivity2.launch((FavoriteActivity) channel.arg1, item.url);
              } else {
                VideoDetailActivity.start((FavoriteActivity) channel.arg1, item.url);
              }
            }
          }
        }
        break;
      case 3:
        SpeedListAdapter adapter = (SpeedListAdapter) target;
        SearchItemCallback resultCallback = (SearchItemCallback) adapter.host;
        if (resultCallback != null) {
          SearchWebFragment owner = resultCallback.owner;
          // Skips loading when the owning fragment has no activity or its activity is finishing.
          if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
            NameHolder host2 = (NameHolder) extra;
            if (host2 != null && !TextUtils.isEmpty(host2.name)) {
              String url = host2.name;
              if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                  owner.loadSearchText(url);
                } else {
                  if (!UrlCodec.isUrl(url)) {
                    owner.loadDecodedUrl(url);
                  } else {
                    if (!url.startsWith("http")) {
                      owner.loadSearchText("http://" + url);
                    } else {
                      owner.loadDecodedUrl(url);
                    }
                  }
                }
                // The keyboard is hidden after any of these loads, but not when the name is empty.
                CommonUtils.hideKeyboard(owner.getActivity(), owner.binding.first.inputEdit);
              }
            }
          }
        }
        break;
      // Every kind other than 1, 2 and 3, including 0 and negatives, lands here and treats target
      // as a VideoHolder.
      default:
        MultiDispatcher dispatcher = (MultiDispatcher) ((VideoHolder) target).adapter.extra;
        if (dispatcher != null) {
          ItemMenuView menuView = new ItemMenuView((OfflineTaskActivity) dispatcher.target);
          VideoTaskItem item1 = (VideoTaskItem) extra;
          String mName = item1.mName;
          TextView titleView = menuView.titleView;
          if (titleView != null) {
            titleView.setText(mName);
          }
          // The menu callback carries both the dispatcher and the task item, so a chosen menu
          // entry is handled with this item.
          MultiHolder call = new MultiHolder(dispatcher, 25, item1);
          menuView.callback = call;
          menuView.showPopupWindow();
        }
    }
  }

  /** The third argument is not used. */
  public PositionClickListener(Object target, Object ex, int unused, int kind) {
    // Sets the same fields as the other constructor, but takes extra second and kind last.
    this.kind = kind;
    this.target = target;
    this.extra = ex;
  }
}
