package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A form field with its title above the input and a warning line below it.
 *
 * Set in the layout with standard attributes:
 * - android:hint: the title (the signup screen moves focus by it, so it must read exactly as there,
 *   e.g. "שם פרטי").
 * - android:inputType: "phone" (or another class) sets the keyboard; "date" makes a date field and
 *   "none" a field picked from a list (the city). Those two cannot be typed in: a tap on them is
 *   reported to the FloatingLabelEventListener (onDateInputClick / onCityInputClick).
 * The keyboard's Next action is reported through onFieldNext when a listener is set.
 */
public class FloatingLabelEditTextView extends FrameLayout {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_DATE = 1;
    public static final int TYPE_CITY = 2;

    private static final String DATE_FORMAT = "dd/MM/yy";

    public interface FloatingLabelEventListener {
        void onDateInputClick();

        void onCityInputClick();

        void onFieldNext(FloatingLabelEditTextView view);
    }

    private TextView titleView;
    private EditText input;
    private View line;
    private TextView warningView;
    private String title = "";
    private int fieldType = TYPE_TEXT;
    private FloatingLabelEventListener listener;

    public FloatingLabelEditTextView(@NonNull Context context) {
        super(context);
        initUI(context, null);
    }

    public FloatingLabelEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    public FloatingLabelEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    private void initUI(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_floating_label_edit_text, this, true);
        titleView = findViewById(R.id.floatingLabelTitle);
        input = findViewById(R.id.floatingLabelInput);
        line = findViewById(R.id.floatingLabelLine);
        warningView = findViewById(R.id.floatingLabelWarning);

        boolean hasInputType = false;
        int inputType = InputType.TYPE_CLASS_TEXT;
        if (attrs != null) {
            // The attribute ids must be in ascending order for obtainStyledAttributes.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
            CharSequence hint = a.getText(0);
            if (hint != null) title = hint.toString();
            hasInputType = a.hasValue(1);
            if (hasInputType) inputType = a.getInt(1, InputType.TYPE_CLASS_TEXT);
            a.recycle();
        }
        titleView.setText(title);

        if (hasInputType && inputType == InputType.TYPE_NULL) {
            fieldType = TYPE_CITY;
        } else if (hasInputType && (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_DATETIME) {
            fieldType = TYPE_DATE;
        } else {
            input.setInputType(inputType);
        }

        if (fieldType != TYPE_TEXT) {
            // Picked, not typed: the input shows the choice and passes taps to the listener.
            input.setFocusable(false);
            input.setFocusableInTouchMode(false);
            input.setCursorVisible(false);
            input.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPickerClick();
                }
            });
        }

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT && listener != null) {
                    listener.onFieldNext(FloatingLabelEditTextView.this);
                    return true;
                }
                return false;
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a value answers the warning.
                if (!UiUtils.isEmpty(s)) removeError();
            }
        });
    }

    private void onPickerClick() {
        if (listener == null) return;
        if (fieldType == TYPE_DATE) {
            listener.onDateInputClick();
        } else if (fieldType == TYPE_CITY) {
            listener.onCityInputClick();
        }
    }

    public void setEventListener(FloatingLabelEventListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The input as typed, never null.
     */
    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    /**
     * Shows the date as dd/MM/yy (9 December 2000 is "09/12/00"); null empties the field.
     */
    public void setDate(Date date) {
        if (date == null) {
            input.setText("");
        } else {
            input.setText(new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date));
        }
    }

    /**
     * A field is valid when it holds text other than white space.
     */
    public boolean isInputValid() {
        return !UiUtils.isEmpty(getText());
    }

    /**
     * Shows the warning under the field and colours its line.
     */
    public void setWarning(String warning) {
        warningView.setText(warning);
        warningView.setVisibility(VISIBLE);
        line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
    }

    public String getWarning() {
        return warningView.getVisibility() == VISIBLE ? warningView.getText().toString() : null;
    }

    public void removeError() {
        warningView.setText("");
        warningView.setVisibility(GONE);
        line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.greyish));
    }
}
