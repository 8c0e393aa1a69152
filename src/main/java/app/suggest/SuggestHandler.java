/*
 * A pull parser walks the reply text one event at a time and collects rows into a list. That list,
 * with the keyword, is posted once to the view model's LiveData. For index 7, target must be a
 * SearchViewModel and extra the keyword string.
 */
package app.suggest;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import app.callback3.StringCallback;
import app.entity.NameHolder;
import app.video.SearchViewModel;
import z.ju.ma.model.SuggestResult;

/**
 * A text callback whose index picks the job. Index 7: the search suggestions for the keyword in
 * extra, read from the toolbar XML (each suggestion's data attribute, as a NameHolder row) into a SuggestResult for
 * SearchViewModel.headersResult. A null or unreadable reply passes null.
 */
public final class SuggestHandler implements StringCallback {
    public final Object target;
    public final int index;
    public final Object extra;

    public SuggestHandler(Object target, int index, Object extra) {
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public void onText(String response) {
        // Any index other than 7 does nothing, and nothing is posted.
        switch (index) {
            case 7: {
                SearchViewModel viewModel = (SearchViewModel) target;
                if (response == null) {
                    // setValue, unlike postValue, must run on the main thread, so this callback is
                    // expected to arrive there.
                    viewModel.headersResult.setValue(null);
                    return;
                }
                try {
                    List<NameHolder> list = new ArrayList<>();
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(new StringReader(response));
                    // Every next() call can throw on malformed XML, and that lands in the catch
                    // below.
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        // An element named suggestion counts at any depth. For example,
                        // <list><suggestion data="cat"/><suggestion/></list> yields one row,
                        // "cat".
                        if (event == XmlPullParser.START_TAG && "suggestion".equals(parser.getName())) {
                            String data = parser.getAttributeValue(null, "data");
                            // A suggestion without a data attribute adds no row. The remaining
                            // rows keep their document order.
                            if (data != null) {
                                NameHolder row = new NameHolder();
                                row.name = data;
                                list.add(row);
                            }
                        }
                    }
                    // A well-formed reply with no suggestion elements still posts a result, with
                    // an empty list rather than null.
                    SuggestResult result = new SuggestResult();
                    result.keyword = (String) extra;
                    result.list = list;
                    viewModel.headersResult.setValue(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    viewModel.headersResult.setValue(null);
                }
                break;
            }
        }
    }
}
