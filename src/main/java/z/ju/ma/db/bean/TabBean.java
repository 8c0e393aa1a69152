package z.ju.ma.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A browser tab: its title, its address, the text searched in it and the saved icon of its site.
 * Handed to the web page fragment as the "tab" argument.
 */
public class TabBean implements Parcelable {

    public static final Parcelable.Creator<TabBean> CREATOR = new Parcelable.Creator<TabBean>() {
        @Override
        public TabBean createFromParcel(Parcel in) {
            return new TabBean(in);
        }

        @Override
        public TabBean[] newArray(int size) {
            return new TabBean[size];
        }
    };

    public String title;
    public String url;
    public String query;
    public String iconPath;

    public TabBean() {
    }

    protected TabBean(Parcel in) {
        title = in.readString();
        url = in.readString();
        query = in.readString();
        iconPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(url);
        out.writeString(query);
        out.writeString(iconPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
