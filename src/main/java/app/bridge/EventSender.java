package app.bridge;

import app.callback3.RequestState;
import app.callback3.ValueCallback;
import app.network.RequestClient;
import bridge.MessageListener;
import app.action.NameClickListener;
import app.ui.activity.DetailActivity;
import app.widget.ConfirmTipDialog;
import app.widget.OnRatingListener;
import yingshidaquan.non_market.R;

/**
 * One request to the server, made by TaggedDelegate.newTagged: method 0 is a GET with the
 * attributes as query, 1 a form POST. The caller fills in state, then calls send().
 */
public final class EventSender implements OnRatingListener {
    public final int method;
    public int kind;
    public Object context;
    public final RequestState state = new RequestState();
    // The one instance that carries log lines (no request): the debug log of the screen that set listener.
    private static volatile EventSender instance;
    public MessageListener listener;

    public static EventSender getInstance() {
        if (instance == null) {
            synchronized (EventSender.class) {
                if (instance == null) {
                    instance = new EventSender(null, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Hands a log line to the listener, when a screen has set one.
     */
    public void send(String message) {
        MessageListener l = listener;
        if (l != null) {
            l.postMessage(message);
        }
    }

    public EventSender(int method) {
        this.method = method;
    }

    /**
     * The merged kinds (callers pass 11, 16, 25, 26, 27): context is what the kind acts on; such
     * an instance is no request (method -1).
     */
    public EventSender(Object context, int kind) {
        this.method = -1;
        this.kind = kind;
        this.context = context;
    }

    /**
     * The reply is parsed by fastjson into type and handed to callback.
     */
    public void toClassObserver(Class type, ValueCallback callback) {
        state.type = type;
        state.valueCallback = callback;
    }

    public void send() {
        RequestClient.INSTANCE.send(state, method);
    }

    /**
     * Kind 25, the review screen's rating dialog (context is its NameClickListener): the stars,
     * out of 5, are sent as the title's score out of 10; a rating of 0 is not sent and a tip opens
     * instead, as on the other detail screens.
     */
    @Override
    public void onRate(float rating) {
        DetailActivity activity = ((NameClickListener) context).target;
        if (rating == 0f) {
            ConfirmTipDialog tipDialog = new ConfirmTipDialog(activity, null);
            tipDialog.show();
            tipDialog.setTitleText(activity.getString(R.string.vodrate_desc_0));
            tipDialog.setConfirmText(activity.getString(R.string.confirm));
            return;
        }
        activity.viewModel.rateItem(activity.item.id, "" + rating * 2.0f);
    }
}
