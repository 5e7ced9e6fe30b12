/*
 * A three-button single-choice control whose buttons come from a layout resource and take their
 * labels from XML attributes. A click on any button is accepted only while the view is activated.
 * It resets all three buttons through clear, styles the clicked one white and semi-bold, records
 * LEFT, CENTER or RIGHT in selection, then notifies the listener, which reads the outcome through
 * getSelection or hasUserSelected. setSelection applies the same styling from code without
 * checking activated and without notifying. The activated flag starts false, so setActivated(true)
 * must be called before any user click has an effect.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;

/**
 * Activated == is enabled
 */
public class ThreeWayPrefencesBtnView extends FrameLayout {

    /**
     * Selection codes stored in selection; 0, the field default, matches none of them and means
     * nothing is chosen yet.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int CENTER = 3;

    /**
     * The callback carries no arguments, so a listener has to query getSelection afterwards to
     * learn which button was picked.
     */
    public interface ThreeWayPreferencesListener{
        void onItemClick();
    }

    private Typeface faceBold;
    private Typeface face;

    public ThreeWayPreferencesListener listener;
    public void setThreeWayListener(ThreeWayPreferencesListener listener){
        this.listener = listener;
    }

    /**
     * Holds LEFT, CENTER or RIGHT after a click or setSelection; clear does not reset it, so the
     * last choice outlives a visual clear.
     */
    private int selection;

    @BindView(R.id.threePrefBtnRight) Button threePrefBtnRight;
    @BindView(R.id.threePrefBtnCenter) Button threePrefBtnCenter;
    @BindView(R.id.threePrefBtnLeft) Button threePrefBtnLeft;
    /**
     * Own flag behind isActivated and setActivated; it gates onThreeWayPrefClick and nothing else.
     */
    private boolean activated;

    public ThreeWayPrefencesBtnView(@NonNull Context context) {
        super(context);
        initUI(context, null);
    }

    public ThreeWayPrefencesBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    public ThreeWayPrefencesBtnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    /**
     * Inflation and binding must come before any button access, and both fonts must be loaded
     * before setNormalFont runs at the end, or the typefaces applied would still be null.
     */
    private void initUI(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.threeway_prefences_btn_view, this, true);
        ButterKnife.bind(this);
        faceBold = ResourcesCompat.getFont(context, R.font.assistant_semi_bold);
        face = ResourcesCompat.getFont(context, R.font.assistant_light);

        // attrs is null from the one-argument constructor. The left label is read from index 1 and
        // the centre label from index 0, so reordering entries in the styleable changes which
        // button gets which text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThreeWayPreferencesBtnView);
        String leftText = a.getString(1);
        String centerText = a.getString(0);
        String rightText = a.getString(2);
        // The TypedArray is recycled only after all three strings are read; a missing attribute
        // yields a null label.
        a.recycle();
        threePrefBtnLeft.setText(leftText);
        threePrefBtnCenter.setText(centerText);
        threePrefBtnRight.setText(rightText);
        setNormalFont();
    }

    /**
     * Shared handler for all three buttons; v is the button that was tapped.
     */
    @OnClick({R.id.threePrefBtnRight, R.id.threePrefBtnCenter, R.id.threePrefBtnLeft})
    void onThreeWayPrefClick(View v) {
        // While inactive the click is swallowed: no styling change, no selection update and no
        // callback.
        if (activated){
            // Clearing first keeps exactly one button highlighted; for example, tapping LEFT after
            // CENTER unselects CENTER before LEFT turns white and bold.
            clear();
            v.setSelected(true);
            Button clickedButton = (Button)v;
            clickedButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            clickedButton.setTypeface(faceBold);
            switch (v.getId()){
                case R.id.threePrefBtnRight:
                    selection = RIGHT;
                    break;
                case R.id.threePrefBtnCenter:
                    selection = CENTER;
                    break;
                case R.id.threePrefBtnLeft:
                    selection = LEFT;
                    break;
            }
            //Notify
            if(listener!=null) listener.onItemClick();
        }
    }

    /**
     * Returns all three buttons to black, unselected and the light font, but leaves the selection
     * value untouched, so hasUserSelected stays true after a clear.
     */
    public void clear() {
        threePrefBtnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        threePrefBtnCenter.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        threePrefBtnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        threePrefBtnLeft.setSelected(false);
        threePrefBtnCenter.setSelected(false);
        threePrefBtnRight.setSelected(false);
        setNormalFont();
    }

    private void setNormalFont(){
        threePrefBtnLeft.setTypeface(face);
        threePrefBtnCenter.setTypeface(face);
        threePrefBtnRight.setTypeface(face);
    }

    /**
     * Maps the stored code to a string: RIGHT gives "male", CENTER "female" and LEFT "any". Any
     * other value, including the initial 0, gives null.
     */
    public String getSelection(){
        if ( selection == RIGHT) return "male";
        if ( selection == CENTER) return "female";
        if ( selection == LEFT) return "any";
        else return null;
    }

    /**
     * True only for the three known codes; for example, after setSelection(5) this returns false
     * even though selection holds 5.
     */
    public Boolean hasUserSelected(){
        if ( selection == RIGHT) return true;
        if ( selection == CENTER) return true;
        if ( selection == LEFT) return true;
        else return false;
    }

    /**
     * Stores the value before styling, so an unknown code is kept as is while every button shows
     * cleared; no listener call is made here.
     */
    public void setSelection(int selection){
        clear();
        this.selection = selection;
        switch (selection){
            case RIGHT:
                threePrefBtnRight.setSelected(true);
                threePrefBtnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                threePrefBtnRight.setTypeface(faceBold);
                break;
            case CENTER:
                threePrefBtnCenter.setSelected(true);
                threePrefBtnCenter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                threePrefBtnCenter.setTypeface(faceBold);
                break;
            case LEFT:
                threePrefBtnLeft.setSelected(true);
                threePrefBtnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                threePrefBtnLeft.setTypeface(faceBold);
                break;
            default:
                clear();
                break;
        }
    }

    @Override
    public boolean isActivated() {
        return activated;
    }

    /**
     * Reads and writes only the local flag that gates clicks.
     */
    @Override
    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
