/*
 * Text field that shows a clear icon at its right edge while it has focus and holds text, and
 * clears itself when that icon is tapped. It also forwards every text change to a HistoryActivity
 * filter. The icon is the right compound drawable from the layout, or a default drawable when none
 * is set. Focus and text listeners registered on itself keep the icon's visibility in sync.
 */
package z.ju.ma.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.action.OpenResultCallback;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.webapi.WebListener;

import yingshidaquan.non_market.R;

import app.ui.activity.HistoryActivity;

public class ClearableEditText extends AppCompatEditText
        implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Held separately because the right compound slot is emptied whenever the icon is hidden.
     */
    public final Drawable clearIcon;

    public WebListener textChangeListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Index 2 is the right drawable, so a right drawable given in XML becomes the clear icon.
        Drawable icon = getCompoundDrawables()[2];
        if (icon == null) {
            icon = ContextCompat.getDrawable(context, R.drawable.nbjycw);
        }
        this.clearIcon = icon;

        // Bounds are required because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with each drawable's existing bounds.
        this.clearIcon.setBounds(
                0, 0,
                this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight()
        );
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    /**
     * Only the right slot changes; the left, top and bottom drawables are passed back unchanged.
     */
    public void setClearIconVisible(boolean visible) {

        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(
                drawables[0], drawables[1],
                visible ? this.clearIcon : null, drawables[3]
        );
    }

    public void setOnTextChangeListener(WebListener listener) {
        this.textChangeListener = listener;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            // On gaining focus the icon appears only if there is text; losing focus always hides
            // it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public final void onTextChanged(CharSequence cs, int s, int t, int m) {

        setClearIconVisible(cs.length() > 0);
        if (this.textChangeListener != null) {

            int flags = HistoryActivity.DEFAULT_TYPE;

            // Assumes the listener is an OpenResultCallback, whose target activity filters its
            // items by the new text.
            HistoryActivity activity = ((OpenResultCallback) this.textChangeListener).target;

            activity.filterItems(cs.toString());
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A tap released over the trailing icon clears the text
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            // The hit band lies between the drawable's start and the plain right padding. With
            // width 500, total right padding 60 and right padding 12, x must be above 440 and
            // below 488. setText("") fires onTextChanged, which hides the icon and refilters with
            // empty text.
            setText("");
        }

        // The event still reaches the superclass, so normal cursor and focus handling happen.
        return super.onTouchEvent(event);
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int s, int t, int y) {

    }
}
