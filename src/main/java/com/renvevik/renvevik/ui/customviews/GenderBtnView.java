package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renvevik.renvevik.R;

/**
 * One choice of the gender picker. Its gender ("female", "male" or "unknown") follows from its id
 * in the picker's layout (femaleGenderBtn, maleGenderBtn, unisexGenderBtn); an android:tag with one
 * of those values takes precedence. A tap reports the gender and then marks this button, so a
 * listener that clears all buttons first leaves only the tapped one selected.
 */
public class GenderBtnView extends FrameLayout {

    public static final String FEMALE = "female";
    public static final String MALE = "male";
    public static final String UNKNOWN = "unknown";

    public interface GenderBtnListener {
        void onGenderBtnClick(String given);
    }

    private TextView text;
    private GenderBtnListener listener;
    private boolean isSelectedGender;

    public GenderBtnView(@NonNull Context context) {
        super(context);
        initUI(context);
    }

    public GenderBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public GenderBtnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_gender_btn, this, true);
        text = findViewById(R.id.genderBtnText);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onGenderBtnClick(getGender());
                select();
            }
        });
        clear();
        // The id and tag of a view from a layout are already set by View's constructor.
        text.setText(getLabel(getGender()));
    }

    public void setGenderBtnListener(GenderBtnListener listener) {
        this.listener = listener;
    }

    /**
     * The gender this button stands for.
     */
    public String getGender() {
        Object tag = getTag();
        if (FEMALE.equals(tag) || MALE.equals(tag) || UNKNOWN.equals(tag)) {
            return (String) tag;
        }
        int id = getId();
        if (id == R.id.femaleGenderBtn) return FEMALE;
        if (id == R.id.maleGenderBtn) return MALE;
        return UNKNOWN;
    }

    public boolean isGenderSelected() {
        return isSelectedGender;
    }

    /**
     * Marks this button as chosen; the listener is not called.
     */
    public void select() {
        isSelectedGender = true;
        setSelected(true);
        text.setBackground(makeBackground(R.color.aqua_marine, R.color.aqua_marine));
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void clear() {
        isSelectedGender = false;
        setSelected(false);
        text.setBackground(makeBackground(R.color.transparent, R.color.warm_grey));
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    private GradientDrawable makeBackground(int fillColor, int strokeColor) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(26 * density);
        drawable.setColor(ContextCompat.getColor(getContext(), fillColor));
        drawable.setStroke(Math.round(density), ContextCompat.getColor(getContext(), strokeColor));
        return drawable;
    }

    private String getLabel(String gender) {
        switch (gender) {
            case FEMALE:
                return "אישה";
            case MALE:
                return "גבר";
            default:
                return "אחר";
        }
    }
}
