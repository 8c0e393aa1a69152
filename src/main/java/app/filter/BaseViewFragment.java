/*
 * Fixes a setup order for subclass fragments: once the view exists, initViews runs first, then
 * initData.
 */
package app.filter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseViewFragment extends Fragment {
    public abstract void initViews();
    public abstract void initData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
        initData();
    }
}
