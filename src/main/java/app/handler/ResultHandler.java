package app.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.callback3.StringCallback;
import app.useragent.UserAgentHolder;
import app.util2.AppUtils;

/**
 * Reply of a text request, chosen by kind. Kind 20: the editor login (/video/debug with the
 * password); a reply carrying a token keeps it for the token requests, any other reply is shown.
 */
public final class ResultHandler implements StringCallback {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onText(String response) {
        JSONObject reply = null;
        try {
            reply = JSON.parseObject(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String token = reply != null ? reply.getString("token") : null;
        if (!TextUtils.isEmpty(token)) {
            UserAgentHolder.token = token;
            AppUtils.showToast("token ok");
        } else {
            AppUtils.showToast("" + response);
        }
    }
}
