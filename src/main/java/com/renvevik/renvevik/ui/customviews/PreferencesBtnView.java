/*
 * A two-option toggle made of a left and a right button, labelled from the first two entries of
 * its PreferencesBtnView styleable attributes. User clicks (onPrefClick) and setSelection both
 * first clear both buttons to black, unselected and light font. They then mark one button selected
 * in white and semi-bold and record it in selection as LEFT or RIGHT. Only clicks notify the
 * listener; setSelection changes the state silently. Until either runs, selection stays 0, so
 * getSelection returns null and hasUserSelected false.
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

public class PreferencesBtnView extends FrameLayout {

  @BindView(R.id.prefBtnLeft)
  Button prefBtnLeft;

  @BindView(R.id.prefBtnRight)
  Button prefBtnRight;
  private Typeface faceBold;
  private Typeface face;
  private PreferencesListener listener;
  /**
   * 0 before any choice, LEFT or RIGHT after one; setSelection can also store other values, which
   * read as no choice.
   */
  private int selection;
  public interface PreferencesListener {

    /**
     * selectionRight is true for the right button and false for the left.
     */
    void onPreferencesClick(boolean selectionRight);
  }

  public static final int LEFT = 1;
  public static final int RIGHT = 2;

  @OnClick({R.id.prefBtnRight, R.id.prefBtnLeft})
  void onPrefClick(View view) {
    // Clearing first ensures only one button looks selected, whichever was highlighted before.
    clear();
    view.setSelected(true);
    Button selectedBtn = (Button) view;
    int selectedColor = ContextCompat.getColor(getContext(), R.color.white);
    selectedBtn.setTextColor(selectedColor);
    selectedBtn.setTypeface(faceBold);

    switch (view.getId()) {
      case R.id.prefBtnLeft:
        selection = LEFT;
        break;
      case R.id.prefBtnRight:
        selection = RIGHT;
        break;
      // Not reached for the two bound buttons; selection would keep its previous value.
      default:
        break;
    }

    if (listener != null) {
      listener.onPreferencesClick(selection == RIGHT);
    }
  }

  public void setPreferencesListener(PreferencesListener listener) {
    this.listener = listener;
  }

  public PreferencesBtnView(@NonNull Context context) {
    super(context);
    initUI(context, null);
  }

  public PreferencesBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initUI(context, attrs);
  }

  public PreferencesBtnView(@NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initUI(context, attrs);
  }

  private void initUI(Context context, AttributeSet attrs) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // ButterKnife.bind must follow inflation, because its lookups need both buttons to already be
    // children of this view.
    inflater.inflate(R.layout.preferences_btn_view, this, true);
    ButterKnife.bind(this);
    faceBold = ResourcesCompat.getFont(context, R.font.assistant_semi_bold);
    face = ResourcesCompat.getFont(context, R.font.assistant_light);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreferencesBtnView);
    // Index 0 holds the left label and index 1 the right, following the attribute order in the
    // styleable.
    String leftText = a.getString(0);
    String rightText = a.getString(1);
    a.recycle();
    this.prefBtnLeft.setText(leftText);
    this.prefBtnRight.setText(rightText);
    setNormalFont();
  }

  public void clear() {
    this.prefBtnRight.setSelected(false);
    this.prefBtnLeft.setSelected(false);
    this.prefBtnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    this.prefBtnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    setNormalFont();
  }

  private void setNormalFont(){
    this.prefBtnRight.setTypeface(face);
    this.prefBtnLeft.setTypeface(face);
  }

  /**
   * Tri-state result: true for RIGHT, false for LEFT, null when nothing is chosen, so callers must
   * check for null before unboxing.
   */
  public Boolean getSelection() {
    if (selection == RIGHT) {

      return true;
    } else if (selection == LEFT) {
      return false;
    } else {
      return null;
    }
  }

  public Boolean hasUserSelected() {
    if (selection == RIGHT || selection == LEFT) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Example: setSelection(RIGHT) highlights the right button and getSelection then returns true;
   * setSelection(0) or any other value clears both buttons and getSelection returns null.
   */
  public void setSelection(int selection) {
    clear();
    this.selection = selection;

    switch (selection) {
      case LEFT:
        this.prefBtnLeft.setSelected(true);
        this.prefBtnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        this.prefBtnLeft.setTypeface(faceBold);
        break;
      case RIGHT:
        this.prefBtnRight.setSelected(true);
        this.prefBtnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        this.prefBtnRight.setTypeface(faceBold);
        break;
      default:
        // Repeats the clear done at the start, leaving both buttons in the normal style.
        clear();
    }
  }
}
