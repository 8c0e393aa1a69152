/*
 * Routes the keyboard action key of three different text inputs, chosen by the type passed in. The
 * history search box filters the history list. The environment-switch box sends its text under the
 * key password to a server path. The web-search box loads either the typed text or a URL built
 * from it. The constructor stores the target and type, and onEditorAction reads both on each key
 * press. Every branch returns true, so the action is reported as handled even for action ids that
 * no branch uses.
 */
package app.action;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.HashMap;

import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.TaggedDelegate;
import app.codec.UrlCodec;
import app.constants.StringConstants;
import app.filter.SearchWebFragment;
import app.handler.ResultHandler;
import app.net.AppHelper;
import params.ParamMapFactory;
import app.mapper.ResponseMapper;
import app.ui.activity.EnvSwitchActivity;
import app.ui.activity.HistoryActivity;
import app.util3.CommonUtils;
import app.video.HistoryViewModel;

/**
 * The class of target depends on type: 0 is HistoryActivity, 1 is EnvSwitchActivity and any
 * other value is SearchWebFragment. A mismatch throws ClassCastException.
 */
public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final Object target;

    public InputEditorActionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView v, int id, KeyEvent event) {
        Object object = this.target;
        switch(this.type) {
            case 0:
                HistoryActivity activity = (HistoryActivity) object;
                // Action id 3 is the IME search action; any other id does nothing visible on this
                // screen.
                if (id == 3) {
                    // The text is trimmed before filtering, so "  abc " filters on "abc".
                    if (activity.binding.editText.getText() != null) {
                        activity.filterItems(activity.binding.editText.getText().toString().trim());
                    }
                } else {
                    int defaultType = HistoryActivity.DEFAULT_TYPE;
                    activity.getClass();
                }

                break;
            case 1:
                EnvSwitchActivity envSwitchActivity = (EnvSwitchActivity) object;
                // Action id 2 is the IME go action; other ids send nothing.
                if(id == 2) {
                    HistoryViewModel localVieModel = envSwitchActivity.viewModel;
                    localVieModel.getClass();
                    String password = envSwitchActivity.binding.editText.getText().toString();
                    // The request path is decoded at run time and becomes the request text, while
                    // the url field gets the shared default string.
                    String requestPath = AppHelper.base64Decode("L3ZpZGVvL2RlYnVn");
                    HashMap attributes = ParamMapFactory.create("password", password);
                    TaggedDelegate helper = TaggedDelegate.getInstance();
                    helper.getClass();
                    EventSender provider = TaggedDelegate.newTagged(1);
                    HashMap info = AppHelper.getNetworkInfo();
                    // The headers, url, path, parameters and both callbacks are all written to the
                    // sender's state before send() is called.
                    RequestState request = provider.state;
                    request.headers = info;
                    request.url = StringConstants.defaultString;
                    request.text = requestPath;
                    request.attributes = attributes;
                    request.textCallback = new ResultHandler(20);
                    request.errorCallback = new ResponseMapper(14);
                    provider.send();
                } else {
                    int defaultState = EnvSwitchActivity.INITIAL_VALUE;
                }

                break;
            default:
                SearchWebFragment webFragment = (SearchWebFragment) object;
                webFragment.getClass();
                // Only the go action triggers a load, and the keyboard is hidden before the input
                // is examined.
                if (id == 2) {
                    try {
                        String keyword = webFragment.binding.first.inputEdit.getText().toString();
                        if(webFragment.getActivity() != null) {
                            CommonUtils.hideKeyboard(webFragment.getActivity(), webFragment.binding.first.inputEdit);
                        }

                        if(!TextUtils.isEmpty(keyword)) {
                            if(keyword.startsWith("http")) {
                                webFragment.loadSearchText(keyword);
                            } else if(!UrlCodec.isUrl(keyword)) {
                                webFragment.loadDecodedUrl(keyword);
                            } else if(!keyword.startsWith("http")) {
                                webFragment.loadSearchText("http://".concat(keyword));
                            } else {
                                webFragment.loadDecodedUrl(keyword);
                            }
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
        return true;

    }
}
