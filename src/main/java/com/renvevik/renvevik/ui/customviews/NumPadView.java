/*
 * A numeric keypad view that inflates its button layout into itself and appends each digit press
 * to an EditText, with a backspace key that removes the last character. The EditText is held in a
 * field rather than captured, so each listener reads the current field when clicked. Replacing it
 * through setInputEditText sends later presses to the new one. The EditText created in init
 * carries a four-character length filter, which caps how many digits can build up there.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renvevik.renvevik.R;

public class NumPadView extends LinearLayout {


  public EditText getInputEditText() {
    return inputEditText;
  }

  /**
   * The replacement keeps whatever filters it already has; the four-character limit set in init is
   * not carried over to it.
   */
  public void setInputEditText(EditText inputEditText) {
    this.inputEditText = inputEditText;
  }

  EditText inputEditText;
  Context context;

  public NumPadView(Context context) {
    super(context);
    init(context);
  }

  public NumPadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Runs from both constructors; the button lookups below depend on view_numpad having been
   * inflated into this layout first.
   */
  protected void init(Context context) {
    this.context = context;

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater != null) {
      inflater.inflate(R.layout.view_numpad, this);
    }

    inputEditText = new EditText(context);
    // Filters also apply to append and setText, so with "1234" already present a further digit
    // press leaves the text unchanged.
    inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

    findViewById(R.id.numpad_btn_0).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("0");
      }
    });

    findViewById(R.id.numpad_btn_1).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("1");
      }
    });

    findViewById(R.id.numpad_btn_2).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("2");
      }
    });

    findViewById(R.id.numpad_btn_3).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("3");
      }
    });

    findViewById(R.id.numpad_btn_4).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("4");
      }
    });

    findViewById(R.id.numpad_btn_5).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("5");
      }
    });

    findViewById(R.id.numpad_btn_6).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("6");
      }
    });

    findViewById(R.id.numpad_btn_7).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("7");
      }
    });

    findViewById(R.id.numpad_btn_8).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("8");
      }
    });

    findViewById(R.id.numpad_btn_9).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        inputEditText.append("9");
      }
    });

    findViewById(R.id.numpad_btn_backspace).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        // Returning early on empty text matters, because substring(0, -1) below would throw.
        if (inputEditText.getText().toString().isEmpty()) {
          return;
        }
        // Rebuilds the text without its final character, so "123" becomes "12".
        inputEditText.setText(inputEditText.getText().toString().substring(
            0,
            inputEditText.getText().toString().length() - 1
        ));
      }
    });
  }

}
