/*
 * Flattens a grouped recommendation response into one list for DetailViewModel.detailResult. It
 * posts null instead when the response or its group list is null or empty, or when the request
 * fails.
 */
package app.video;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ErrorCallback;
import app.callback3.ValueCallback;
import z.ju.ma.model.VideoInfo2;
import z.ju.ma.model.VodGroupList;

public final class RecommendListCallback implements ValueCallback, ErrorCallback {
    public final DetailViewModel viewModel;




    public RecommendListCallback(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onValue(Object info) {
        VodGroupList recommendList = (VodGroupList) info;
        MutableLiveData target = viewModel.detailResult;

        if (recommendList == null || recommendList.list == null || recommendList.list.isEmpty()) {
            target.setValue(null);
            return;
        }

        // Перед элементами каждой группы с именем идёт элемент-заголовок
        List list = new ArrayList<>();
        // For groups [{name "A", list [x, y]}, {name "", list [z]}] the result is [header A, x, y,
        // z]; each group's list must be non-null because addAll receives it directly.
        for (VodGroupList.Vod vod : recommendList.list) {
            if (!TextUtils.isEmpty(vod.name)) {
                // Header entries carry only the group name and nativeItemType = 1.
                VideoInfo2 item = new VideoInfo2();
                item.name = vod.name;
                item.nativeItemType = 1;
                list.add(item);
            }
            list.addAll(vod.list);
        }
        target.setValue(list);
    }


    @Override
    public void onError(int code, Exception e) {
        viewModel.detailResult.setValue(null);
        e.printStackTrace();
    }
}
