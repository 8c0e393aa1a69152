/*
 * One listener serves two kinds of row, chosen by action. Action 0 treats target as a SpeedAdapter
 * and applies the clicked speed. Any other action treats target as a TextItemHolder and shows a
 * toast for position.
 */
package app.speed.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.bridge.Bridge;
import app.ui.list.TextItemHolder;
import app.util2.AppUtils;

import cn.dorrivio.av.controller.AvNormalPlayController;

public final class SpeedClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int position;

    public SpeedClickListener(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                SpeedAdapter adapter = (SpeedAdapter) target;
                // The steps run in order: the dialog's speed is set, then passed to the controller
                // held in the Bridge's arg1, then saved under "last_play_speed" in the "app"
                // preferences. After that the list is redrawn so the highlight moves, and the
                // dialog is dismissed.
                adapter.controller.currentSpeed = (String) adapter.speeds.get(position);
                SpeedDialog2 dialog1 = adapter.controller;
                Bridge callback = (Bridge) (dialog1.callback);
                String currentSpeed = dialog1.currentSpeed;
                AvNormalPlayController playController = (AvNormalPlayController) callback.arg1;
                playController.playSpeed = currentSpeed;
                playController.setSpeed(currentSpeed);
                SharedPreferences sp = playController.context.getSharedPreferences("app", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("last_play_speed", currentSpeed);
                // apply writes to disk asynchronously, so the click does not block on storage.
                edit.apply();
                adapter.notifyDataSetChanged();
                dialog1.dismiss();
            }
            break;
            default: {
                TextItemHolder holder = (TextItemHolder) target;
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound, so the
                // click is ignored.
                if (holder.getAbsoluteAdapterPosition() == -1) {
                    return;
                }
                AppUtils.showToast(position);
            }
            break;
        }
    }
}
