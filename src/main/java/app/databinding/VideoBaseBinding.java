package app.databinding;

import android.view.View;

import androidx.databinding.i_rzpm9_2;

public abstract class VideoBaseBinding extends i_rzpm9_2 {

    /**
     * Passes all three arguments through unchanged and holds no views itself.
     */
    public VideoBaseBinding(int _localFieldCount, View _root, Object _internalBindingComponent) {
        super(_localFieldCount, _root, _internalBindingComponent);
    }
}
