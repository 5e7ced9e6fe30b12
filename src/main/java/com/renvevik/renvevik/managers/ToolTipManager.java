/*
 * Shows a speech-bubble tooltip in a popup anchored to a given view. The constructor inflates the
 * bubble layout once and wraps it in one PopupWindow. showTooltip reuses that popup and its text
 * view on each call, setting text, arrow position and width before showing it. locateView supplies
 * the anchor's on-screen rectangle, and its top edge becomes the popup's vertical offset.
 */
package com.renvevik.renvevik.managers;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.utils.UiUtils;

import javax.inject.Inject;

public class ToolTipManager
{

    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * This is the only type value showTooltip acts on; for any other type the popup stays hidden.
     */
    public static final int TYPE_FINDER = 1;
    private final BubbleLayout bubbleLayout;
    private final TextView toolTipText;


    @Inject
    public ToolTipManager(Context context)
    {
        this.context = context;
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_tool_tip, null);
        popupWindow = BubblePopupHelper.create(context, bubbleLayout);
        popupWindow.setAnimationStyle(R.style.ToolTipAnimation);
        // While shown, a focusable popup takes input focus from the window beneath it.
        popupWindow.setFocusable(true);
        toolTipText = bubbleLayout.findViewById(R.id.tooltTipText);
    }

    public void showTooltip(View anchor, int type)
    {
        Rect anchorRect = locateView(anchor);
        if (type == TYPE_FINDER)
        {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // Worked numbers: suppose the screen is 1080 px wide and getPxFromDp returns 3 px per
            // dp. The arrow then sits at 1080 - 138 = 942 px, the popup is 1080 - 69 = 1011 px
            // wide, and it is shifted 249 px sideways from the top gravity position.
            int width = displayMetrics.widthPixels;
            toolTipText.setText("ב-Find Me תוכלו למצוא התאמות חדשות עם בליינים שעכשיו בפורום, צפו ברשימת ההתאמות שלכם והגדרות נוספות…");
            bubbleLayout.setArrowDirection(ArrowDirection.TOP);
            bubbleLayout.setArrowPosition(width - UiUtils.getPxFromDp(context, 46));

            int xOff = (int) UiUtils.getPxFromDp(context, 83);
            popupWindow.setWidth((int) (width - UiUtils.getPxFromDp(context, 23)));
            // The anchor's screen top is used as the y offset, so the top-pointing arrow lines up
            // with the anchor's upper edge.
            popupWindow.showAtLocation(anchor, Gravity.TOP, xOff, anchorRect.top);

        }


    }

    /**
     * Builds the view's bounds in screen coordinates from getLocationOnScreen plus its current
     * width and height. It returns null when the view is null or when the location lookup throws
     * NullPointerException.
     */
    public static Rect locateView(View view)
    {
        int[] coordinates = new int[2];
        if (view == null)
        {
            return null;
        }
        try
        {
            view.getLocationOnScreen(coordinates);
        } catch (NullPointerException e)
        {
            return null;
        }
        Rect locationRect = new Rect();
        locationRect.left = coordinates[0];
        locationRect.top = coordinates[1];
        locationRect.right = locationRect.left + view.getWidth();
        locationRect.bottom = (locationRect.top + view.getHeight());
        return locationRect;
    }
}
