/*
 * Turns a message into a byte array. It sizes the array from the message, looks up a schema for
 * the message's class in a shared registry, and has that schema write the message through a writer
 * over the array.
 */
package app.cast;

import com.google.android.gms.internal.cast.i_9mrpz;
import com.google.android.gms.internal.cast.i_9zpmr_2;
import com.google.android.gms.internal.cast.i_pr9zm_2;
import com.google.android.gms.internal.cast.ir_9pzm_2;
import com.google.android.gms.internal.cast.ir_zp9m_2;
import com.google.android.gms.internal.cast.irm_zp9_2;

import function.Function;

import java.io.IOException;

public final class ParcelableSerializer implements Function {
    /**
     * The class has no instance fields, so one shared instance serves every caller.
     */
    public static final ParcelableSerializer INSTANCE = new ParcelableSerializer();

    @Override
    public final Object apply(Object obj) {
        byte[] bytes;
        // The cast throws ClassCastException for any input that is not an i_pr9zm_2.
        i_9zpmr_2 message = (i_pr9zm_2) obj;
        try {
            // This reported size sets the array length exactly, and the check after the write
            // compares against it.
            int size = message.i_rzm9p();
            bytes = new byte[size];
            i_9mrpz output = new i_9mrpz(bytes, size);
            message.getClass();
            ir_9pzm_2 registry = ir_9pzm_2.i_rmpz9;
            registry.getClass();
            irm_zp9_2 schema = registry.i_rmzp9(message.getClass());
            ir_zp9m_2 writer = output.i_rmpz9;
            // The writer already held by output is reused; a new one is built only when output
            // holds none.
            if (writer == null) {
                writer = new ir_zp9m_2(output);
            }
            schema.i_rmp9z(message, writer);
            // The whole buffer must have been filled by the write.
            if (size - output.i_rm9pz != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException e) {
            // The IOException is rethrown unchecked, with i_pr9zm_2's class name in the message.
            String name = i_pr9zm_2.class.getName();
            StringBuilder sb = new StringBuilder(name.length() + 72);
            sb.append("Serializing ");
            sb.append(name);
            sb.append(" to a byte array threw an IOException (should never happen).");
            throw new RuntimeException(sb.toString(), e);
        }
        return bytes;
    }
}
