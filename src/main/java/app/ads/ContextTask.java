/*
 * Runnable that passes its stored Context to i_rmzp9 on the i_rz9pm_2 object kept in a
 * MultiHolder's secondary field. The type code picks a switch branch, but every branch makes the
 * same call, so any int gives the same result.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.i_rz9pm_2;

import app.holder.MultiHolder;

public final class ContextTask implements Runnable {

    public final MultiHolder holder;

    public final int type;
    public final Context context;

    /**
     * Arguments arrive as holder, context, type, in a different order from the fields.
     */
    public ContextTask(MultiHolder plcode, Context what1, int what2) {
        this.type = what2;
        this.holder = plcode;
        this.context = what1;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                // The cast throws ClassCastException if secondary holds an object of another type.
                i_rz9pm_2 holder = (i_rz9pm_2) this.holder.secondary;
                holder.i_rmzp9(context);
            }
            case 1 -> {
                i_rz9pm_2 ins1   = (i_rz9pm_2) this.holder.secondary;
                ins1.i_rmzp9(context);
            }
            default -> {
                i_rz9pm_2 ops   = (i_rz9pm_2) this.holder.secondary;
                ops.i_rmzp9(context);
            }
        }
    }
}
