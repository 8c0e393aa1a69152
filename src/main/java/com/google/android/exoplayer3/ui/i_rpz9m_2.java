package com.google.android.exoplayer3.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.bridge.Bridge;
import app.speed.dialog.SpeedDialog;
import app.speed.dialog.SpeedListAdapter;
import cn.dorrivio.av.controller.AvNormalPlayController;

/**
 * The app's click on a speed row of app.speed.dialog.SpeedDialog (SpeedListAdapter kind 0, kind 1
 * here): the chosen speed goes to the dialog and the play controller, is saved as
 * "last_play_speed", and the dialog closes; as app.speed.dialog.SpeedClickListener does for
 * SpeedDialog2.
 */
public final class i_rpz9m_2 implements View.OnClickListener {
    public final SpeedListAdapter adapter;
    public final int position;
    public final int kind;

    public i_rpz9m_2(SpeedListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SpeedDialog dialog = (SpeedDialog) adapter.host;
        dialog.currentSpeed = (String) adapter.items.get(position);
        String currentSpeed = dialog.currentSpeed;
        AvNormalPlayController playController = (AvNormalPlayController) ((Bridge) dialog.player).arg1;
        playController.playSpeed = currentSpeed;
        playController.setSpeed(currentSpeed);
        SharedPreferences.Editor edit = playController.context.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        edit.putString("last_play_speed", currentSpeed);
        edit.apply();
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
