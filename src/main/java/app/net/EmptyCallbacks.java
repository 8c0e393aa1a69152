/*
 * Each call builds a fresh classic-style header or footer from the passed context, and the layout
 * argument is not used, so every refresh layout gets the same look.
 */
package app.net;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * The default header and footer creators for every SmartRefreshLayout.
 */
public final class EmptyCallbacks implements DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A new view comes back on every call, so no header is shared between layouts.
        return new ClassicsHeader(context);
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }
}
