/*
 * Holds the views of an edit form as final fields, each set once by the constructor: twenty-one
 * EditTexts, one ScrollView and two TextViews. The constructor passes a local field count of 0 to
 * ViewDataBinding, and the class declares no bound variables.
 */
package app.databinding;

import android.view.View;

/**
 * Abstract; VideoEditFormBindingImpl supplies the dirty-flag and variable methods that
 * ViewDataBinding leaves abstract.
 */
public abstract class VideoEditFormBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fields and parameters run in alphabetical order by name, which is the order the constructor
     * expects.
     */
    public final android.widget.EditText actor;
    public final android.widget.EditText area;
    public final android.widget.EditText classa;
    public final android.widget.EditText classb;
    public final android.widget.EditText content;
    public final android.widget.EditText director;
    public final android.widget.EditText etId;
    public final android.widget.EditText groupTitle;
    public final android.widget.EditText latest;
    public final android.widget.EditText name;
    public final android.widget.EditText pic;
    public final android.widget.EditText play;
    public final android.widget.EditText position;
    public final android.widget.EditText pubDate;
    public final android.widget.EditText rateCount;
    /**
     * The only field that VideoEditFormBindingImpl's id table does not match.
     */
    public final android.widget.ScrollView rootScrollView;
    public final android.widget.EditText score;
    public final android.widget.EditText tab;
    public final android.widget.EditText tabPosition;
    public final android.widget.EditText tag;
    /**
     * tvAdd and tvSet are the only TextView fields, and they sit next to each other in the
     * parameter list.
     */
    public final android.widget.TextView tvAdd;
    public final android.widget.TextView tvSet;
    public final android.widget.EditText updateTime;
    public final android.widget.EditText year;

    /**
     * Views are positional, and all but rootScrollView, tvAdd and tvSet are EditText. Two swapped
     * arguments still compile and silently wire the wrong fields.
     */
    public VideoEditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.EditText actor
        , android.widget.EditText area
        , android.widget.EditText classa
        , android.widget.EditText classb
        , android.widget.EditText content
        , android.widget.EditText director
        , android.widget.EditText etId
        , android.widget.EditText groupTitle
        , android.widget.EditText latest
        , android.widget.EditText name
        , android.widget.EditText pic
        , android.widget.EditText play
        , android.widget.EditText position
        , android.widget.EditText pubDate
        , android.widget.EditText rateCount
        , android.widget.ScrollView rootScrollView
        , android.widget.EditText score
        , android.widget.EditText tab
        , android.widget.EditText tabPosition
        , android.widget.EditText tag
        , android.widget.TextView tvAdd
        , android.widget.TextView tvSet
        , android.widget.EditText updateTime
        , android.widget.EditText year
    ) {
        // With 0 local fields no observable is registered, which matches
        // VideoEditFormBindingImpl's onFieldChange returning false for all input.
        super(bindingComponent, root, 0);
        // Each parameter is stored in the field of the same name with no null check, so a missing
        // view stays null in its field.
        this.actor = actor;
        this.area = area;
        this.classa = classa;
        this.classb = classb;
        this.content = content;
        this.director = director;
        this.etId = etId;
        this.groupTitle = groupTitle;
        this.latest = latest;
        this.name = name;
        this.pic = pic;
        this.play = play;
        this.position = position;
        this.pubDate = pubDate;
        this.rateCount = rateCount;
        this.rootScrollView = rootScrollView;
        this.score = score;
        this.tab = tab;
        this.tabPosition = tabPosition;
        this.tag = tag;
        this.tvAdd = tvAdd;
        this.tvSet = tvSet;
        this.updateTime = updateTime;
        this.year = year;
    }
}
