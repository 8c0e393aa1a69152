package app.video;

import androidx.lifecycle.MutableLiveData;

import z.ju.ma.model.Abc;
import z.ju.ma.model.HotSearchData;
import z.ju.ma.utils.Korp;

import app.callback3.ErrorCallback;
import app.callback3.ValueCallback;

/**
 * Реализация {@link ValueCallback} и {@link ErrorCallback}
 * для загрузки списков в {@link VideoListViewModel}.
 *
 * <p>Режим задаётся полем {@code kind}:</p>
 * <ul>
 *     <li><b>0</b> - ответ {@link HotSearchData}, список уходит в shortResult
 *     и сохраняется в {@link Korp}</li>
 *     <li><b>иначе</b> - ответ {@link Abc}, список уходит в videoResult</li>
 * </ul>
 * <p>При ошибке режим 1 обнуляет shortResult, остальные - videoResult.</p>
 *
 * @see ValueCallback
 * @see ErrorCallback
 * @see VideoListViewModel
 */
public final class ListLoadCallback implements ValueCallback, ErrorCallback {

    // Режим обработки ответа
    public final int kind;
    // ViewModel для обновления LiveData
    public final VideoListViewModel viewModel;




    /**
     * Конструктор класса.
     *
     * @param viewModel ViewModel для обновления LiveData.
     * @param kind режим обработки ответа.
     */
    public ListLoadCallback(VideoListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }




    /**
     * Обработка успешного результата загрузки.
     *
     * @param info объект ответа: {@link HotSearchData} при kind == 0, иначе {@link Abc}.
     */
    @Override
    public void onValue(Object info) {
        switch (kind) {
            case 0 -> {
                HotSearchData videoInfo2 = (HotSearchData) info;
                // A null response passes null to shortResult and returns early, leaving
                // Korp.instance.items as it was.
                MutableLiveData target = viewModel.shortResult;

                if (videoInfo2 == null) {
                    target.setValue(null);
                    return;
                }

                // shortResult gets the list first; Korp.instance.items then holds the same list
                // instance.
                target.setValue(videoInfo2.list);
                Korp.instance.items = (java.util.List) videoInfo2.list;
            }
            default -> {
                // Every kind other than 0 lands here, so kind 1 is also parsed as Abc.
                Abc videoInfo = (Abc) info;
                MutableLiveData target = viewModel.videoResult;

                if (videoInfo == null) {
                    target.setValue(null);
                    return;
                }

                target.setValue(videoInfo.list);
            }
        }
    }




    /**
     * Обработка ошибки загрузки: обнуляет соответствующий результат
     * и выводит stack trace исключения.
     *
     * @param code код ошибки (не используется).
     * @param e исключение, вызвавшее ошибку.
     */
    @Override
    public void onError(int code, Exception e) {
        // Here only kind 1 clears shortResult; kind 0 and all others clear videoResult. e is
        // dereferenced, so it must not be null.
        switch (kind) {
            default -> {
                viewModel.videoResult.setValue(null);
                e.printStackTrace();
            }
            case 1 -> {
                viewModel.shortResult.setValue(null);
                e.printStackTrace();
            }
        }
    }
}
