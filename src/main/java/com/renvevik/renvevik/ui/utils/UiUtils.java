package com.renvevik.renvevik.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.res.ResourcesCompat;

import com.renvevik.renvevik.BuildConfig;

import java.util.Calendar;
import java.util.Date;

/**
 * Small static helpers shared by the screens: text checks, unit conversion, fonts, the keyboard,
 * ages and the minimum app version.
 */
public class UiUtils {

    private UiUtils() {
    }

    /**
     * True for null, "" and text made only of white space.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * Converts density-independent pixels to pixels for the context's screen.
     */
    public static float getPxFromDp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the text with the font resource applied from start (inclusive) to end (exclusive).
     * If the font cannot be loaded the text is returned without the span.
     */
    public static SpannableString setCustomFontTypeSpan(Context context, String text, int start, int end, int fontRes) {
        SpannableString spannableString = new SpannableString(text);
        Typeface typeface = null;
        try {
            typeface = ResourcesCompat.getFont(context, fontRes);
        } catch (Exception e) {
            Log.d("wowUiUtils", "font not loaded: " + e.getMessage());
        }
        if (typeface != null) {
            spannableString.setSpan(new CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Hides the soft keyboard of the activity's focused view, or of its window when nothing has
     * focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Full years from the date of birth until today.
     */
    public static int getAge(Date dateOfBirth) {
        if (dateOfBirth == null) return 0;
        Calendar dob = Calendar.getInstance();
        dob.setTime(dateOfBirth);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * True when this app's version name is at least minAppVersion. Versions are compared part by
     * part as numbers ("2.0.10" is above "2.0.9"); an empty minimum always passes.
     */
    public static boolean validateAppVersion(Context context, String minAppVersion) {
        if (isEmpty(minAppVersion)) return true;
        String currentVersion = BuildConfig.VERSION_NAME;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null && !isEmpty(info.versionName)) {
                currentVersion = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("wowUiUtils", "package not found, using the build's version name");
        }
        return compareVersions(currentVersion, minAppVersion) >= 0;
    }

    private static int compareVersions(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            int x = i < a.length ? parseVersionPart(a[i]) : 0;
            int y = i < b.length ? parseVersionPart(b[i]) : 0;
            if (x != y) return x < y ? -1 : 1;
        }
        return 0;
    }

    /**
     * Reads the leading digits of one version part, so "3-beta" counts as 3 and "" as 0.
     */
    private static int parseVersionPart(String part) {
        int value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }

    /**
     * Applies a Typeface to a span of text; TypefaceSpan only takes a Typeface from API 28.
     */
    private static class CustomTypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        CustomTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            Typeface old = paint.getTypeface();
            int oldStyle = old != null ? old.getStyle() : 0;
            int fake = oldStyle & ~typeface.getStyle();
            if ((fake & Typeface.BOLD) != 0) paint.setFakeBoldText(true);
            if ((fake & Typeface.ITALIC) != 0) paint.setTextSkewX(-0.25f);
            paint.setTypeface(typeface);
        }
    }
}
