package app.video;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Locale;

import app.useragent.UserAgentHolder;
import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.RequestViewModel;
import app.callback3.TaggedDelegate;
import app.mapper.ResponseMapper;
import app.net.AppPrefs;
import app.suggest.SuggestHandler;
import app.util4.CacheUtils;

import z.ju.ma.utils.Korp;

/**
 * ViewModel подсказок поиска.
 * <p>
 * Запрашивает подсказки для введённого текста с заголовками
 * user-agent и Accept-Language.
 */
public class SearchViewModel extends RequestViewModel {

    public final MutableLiveData headersResult = new MutableLiveData();
    public final MutableLiveData suggestResult = new MutableLiveData();
    public final MutableLiveData extraResult;
    /** The suggestion service's address, the text appended; a setting, pointed at the stand-in server in runs and tests. */
    public static String suggestAddress = "http://google.com/complete/search?output=toolbar&q=";


    public SearchViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData();
        extraResult = new MutableLiveData();
    }


    // -------------------------------------------------------------------------
    public final void loadSuggestions(String text) {
        HashMap<String, String> headers = new HashMap<>();
        // user-agent: кэш, затем настройки, затем WebView, затем системное свойство
        String userAgent = UserAgentHolder.userAgent;
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = AppPrefs.getString2("user_agent_v2");
            UserAgentHolder.userAgent = userAgent;
        }
        if (TextUtils.isEmpty(userAgent)) {
            try {
                Korp korp = Korp.instance;
                // getDefaultUserAgent can throw; the catch falls back to the http.agent property,
                // which may itself be null.
                userAgent = WebSettings.getDefaultUserAgent(CacheUtils.getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
                userAgent = System.getProperty("http.agent");
            }
        }
        // When every source is empty or null, the fixed mobile browser string is sent instead.
        headers.put("user-agent",
                TextUtils.isEmpty(userAgent)
                ? "Mozilla/5.0 (Linux; Android 8.0.0; Pixel 2 XL Build/OPD1.170816.004) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.111 Mobile Safari/537.36"
                : userAgent);
        // Only the language code is sent, e.g. "en" for en_US, without the country.
        headers.put("Accept-Language", Locale.getDefault().getLanguage());

        TaggedDelegate.getInstance();
        EventSender sender = TaggedDelegate.newTagged(0);
        RequestState state = (RequestState) sender.state;
        state.headers = headers;
        // The suggestion service is reached by the full URL in url; no path is set.
        state.url = com.ironsource.i_rmz9p_2.i_rzmp9(suggestAddress, Uri.encode(text));
        state.textCallback = new SuggestHandler(this, 7, text);
        state.errorCallback = new ResponseMapper(22);
        sender.send();
    }
}
