/*
 * Lays out five DraggableItem slots and lets the user drag a filled slot onto another to swap
 * their places, or tap a slot to report it to a listener. Every touch on a slot goes through
 * onTouch, which latches the first touched item as the current drag and measures bounds; drag then
 * runs a small state machine over DOWN, MOVE and UP or CANCEL. Two sets of rects are shared state:
 * origin rects hold each slot's home position, and live rects hold where each item currently sits,
 * which the release hit test reads. The slot map, the slot tags and curMainPhotoId record which
 * item sits in which slot and which one is enlarged as the main photo. All of these are first
 * filled in the runnable posted from initRect, so a touch before that runnable runs finds them
 * empty.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DraggableGalleryView extends FrameLayout implements View.OnTouchListener{

    /**
     * Bound in initUi; layout1 starts as the main photo in slot 0, and layout2 to layout5 follow
     * in slots 1 to 4.
     */
    @BindView(R.id.draggableViewMainLayout1) DraggableItem layout1;
    @BindView(R.id.draggableViewMainLayout2) DraggableItem layout2;
    @BindView(R.id.draggableViewMainLayout3) DraggableItem layout3;
    @BindView(R.id.draggableViewMainLayout4) DraggableItem layout4;
    @BindView(R.id.draggableViewMainLayout5) DraggableItem layout5;
    private static final String TAG = "wowDraggable";
    private long startClickTime;
    private boolean isDragging;
    private boolean isInitialized;
    /**
     * dX and dY are the offset from the finger to the view's top-left, set on DOWN; the max values
     * are the parent's edges in its own coordinates and width and height are the dragged item's
     * size, all used to clamp each move.
     */
    private float dX, dY, maxLeft, maxRight, maxTop, maxBottom, width, height;
    private View parent;

    /**
     * Home position of each item's slot in parent coordinates; replaceViews swaps these between
     * two items and snaps use them as targets.
     */
    private Rect originLay1Rect, originLay2Rect, originLay3Rect, originLay4Rect, originLay5Rect;

    /**
     * Current hit rect of each item, refreshed during and after drags; getIntersectsView tests the
     * finger against these, so they must be re-read after any snap animation ends, hence the
     * delays below.
     */
    private Rect layout1rect = new Rect();
    private Rect layout2rect = new Rect();
    private Rect layout3rect = new Rect();
    private Rect layout4rect = new Rect();
    private Rect layout5rect = new Rect();

    /**
     * Slot index 0 to 4 mapped to the item now occupying that slot; getPhotos reads photos in this
     * map's iteration order.
     */
    private Map<Integer, DraggableItem> viewPositionMap;
    private View curDraggingView;
    /**
     * View id of the enlarged item; replaceViews moves it when the main item takes part in a swap.
     */
    private int curMainPhotoId;
    private DraggableGalleryListener listener;

    public void setDraggableGalleryListener(DraggableGalleryListener   listener){
        this.listener = listener;
    }

    public DraggableGalleryView(@NonNull Context context) {
        super(context);
        initUi();
    }

    public DraggableGalleryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUi();
    }

    public DraggableGalleryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi();
    }

    /**
     * Inflating into this view must come before binding so the five ids can be found; one listener
     * instance handles all five items.
     */
    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.draggable_gallery_view, this);
        ButterKnife.bind(this);
        initRect();
        layout1.setOnTouchListener(this);
        layout2.setOnTouchListener(this);
        layout3.setOnTouchListener(this);
        layout4.setOnTouchListener(this);
        layout5.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Only the first touch after onDragFinish starts a drag, and updateBounds needs
        // curDraggingView and parent set, hence this order; while a drag is latched, touches on
        // other items still reach drag, but MOVE animates curDraggingView.
        if(curDraggingView == null) {
            curDraggingView = view;
            parent = (View) view.getParent();
            isInitialized = false;
            isDragging = false;
            updateBounds();
        }
        // The cast holds because only the five DraggableItem children get this listener.
        return drag((DraggableItem)view, motionEvent);
    }

    private void initRect(){
        viewPositionMap = new HashMap<>();
        // Deferred with post so the hit rects are read once the items have been measured and laid
        // out, rather than in the constructor, where their sizes are still zero.
        layout1.post(new Runnable() {
            @Override
            public void run() {
                originLay1Rect = new Rect();
                layout1.getHitRect(originLay1Rect);
                getLayout1rect().set(originLay1Rect);
                layout1.setTag("1");
                // The main photo starts with layout1, matching slot 0.
                curMainPhotoId = layout1.getId();
                viewPositionMap.put(0, layout1);

                originLay2Rect = new Rect();
                layout2.getHitRect(originLay2Rect);
                getLayout2rect().set(originLay2Rect);
                layout2.setTag("2");
                viewPositionMap.put(1, layout2);

                originLay3Rect = new Rect();
                layout3.getHitRect(originLay3Rect);
                getLayout3rect().set(originLay3Rect);
                layout3.setTag("3");
                viewPositionMap.put(2, layout3);

                originLay4Rect = new Rect();
                layout4.getHitRect(originLay4Rect);
                getLayout4rect().set(originLay4Rect);
                layout4.setTag("4");
                viewPositionMap.put(3, layout4);

                originLay5Rect = new Rect();
                layout5.getHitRect(originLay5Rect);
                getLayout5rect().set(originLay5Rect);
                layout5.setTag("5");
                viewPositionMap.put(4, layout5);
                Log.d(TAG, "lay 5 pos: top: " + originLay5Rect.top + ", left: " + originLay5Rect.left);
            }
        });
    }

    /**
     * Copies the item's current hit rect, which includes the offset from any x or y animation,
     * into its live rect; ids outside the five are ignored.
     */
    private void updateRectOnDrag(View draggedView){
        Rect newRect = new Rect();
        draggedView.getHitRect(newRect);
        switch (draggedView.getId()){
            case R.id.draggableViewMainLayout1:
                getLayout1rect().set(newRect);
                break;
            case R.id.draggableViewMainLayout2:
                getLayout2rect().set(newRect);
                break;
            case R.id.draggableViewMainLayout3:
                getLayout3rect().set(newRect);
                break;
            case R.id.draggableViewMainLayout4:
                getLayout4rect().set(newRect);
                break;
            case R.id.draggableViewMainLayout5:
                getLayout5rect().set(newRect);
                break;
        }
    }

    /**
     * Overwrites the stored origin rect in place, so a caller that still needs the old value must
     * copy it first, as replaceViews does.
     */
    private void updateOriginPosition(View draggedView, Rect posRect){
        switch (draggedView.getId()){
            case R.id.draggableViewMainLayout1:
                originLay1Rect.set(posRect);
                break;
            case R.id.draggableViewMainLayout2:
                originLay2Rect.set(posRect);
                break;
            case R.id.draggableViewMainLayout3:
                originLay3Rect.set(posRect);
                break;
            case R.id.draggableViewMainLayout4:
                originLay4Rect.set(posRect);
                break;
            case R.id.draggableViewMainLayout5:
                originLay5Rect.set(posRect);
                break;
        }
    }


    /**
     * Milliseconds that separate a tap from a drag: MOVE events sooner than this after DOWN don't
     * move the item, and an UP or CANCEL sooner than this counts as a click.
     */
    private int CLICK_ACTION_THRESHOLD = 100;
    /**
     * Returns false only for events other than DOWN that arrive while no drag is active, so that
     * gesture is declined; every other event is consumed.
     */
    public boolean drag(final DraggableItem view, MotionEvent event){
        if(!isDragging){
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    isDragging = true;
                    if(!isInitialized){
                        updateBounds();
                    }
                    // The offset keeps the finger on the same point of the item; for example, with
                    // x at 100 and rawX at 250, dX is -150, so a later rawX of 300 places the item
                    // at 150.
                    dX = view.getX() - event.getRawX();
                    dY = view.getY() - event.getRawY();
                    break;

                default:
                    return false;
            }
        }else{
            // left, top, right, bottom of the dragged view, clamped to the parent bounds
            float[] boundsPosisition = new float[4];
            // Clamp the left edge first, then push back from the right; with the parent 500 wide,
            // width 120 and rawX plus dX at 420, the right edge 540 becomes 500 and the left
            // becomes 380.
            boundsPosisition[0] = event.getRawX() + dX;
            if(boundsPosisition[0] < maxLeft){
                boundsPosisition[0] = maxLeft;
            }
            boundsPosisition[2] = boundsPosisition[0] + width;
            if(boundsPosisition[2] > maxRight){
                boundsPosisition[2] = maxRight;
                boundsPosisition[0] = boundsPosisition[2] - width;
            }

            boundsPosisition[1] = event.getRawY() + dY;
            if(boundsPosisition[1] < maxTop){
                boundsPosisition[1] = maxTop;
            }
            boundsPosisition[3] = boundsPosisition[1] + height;
            if(boundsPosisition[3] > maxBottom){
                boundsPosisition[3] = maxBottom;
                boundsPosisition[1] = boundsPosisition[3] - height;
            }
            // Refreshed on each event, so the live rect follows the position animated by the
            // previous MOVE.
            updateRectOnDrag(view);
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Empty slots never move; they can only be tapped.
                    if(hasPicture(view)){
                        if (Calendar.getInstance().getTimeInMillis() - startClickTime > CLICK_ACTION_THRESHOLD) {
                            updateDragUi();
                            // A duration of 0 jumps straight to the clamped position on every
                            // MOVE.
                            curDraggingView.animate().x(boundsPosisition[0]).y(boundsPosisition[1]).setDuration(0).start();
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A quick release is reported as a click whether or not the slot has a
                    // picture, and the break here skips the swap and snap-back logic.
                    if(Calendar.getInstance().getTimeInMillis() - startClickTime < CLICK_ACTION_THRESHOLD){
                        onViewClick(view, true);
                        onDragFinish();
                        break;
                    }else{
                        updatePlacedUi();
                    }
                    // Refreshed again so the hit test below uses the dragged item's final
                    // position.
                    updateRectOnDrag(view);
                    // Passing the dragged item's own live rect object is what makes
                    // getIntersectsView skip it.
                    Rect draggableItemRect = getRectByView(view);
                    final DraggableItem intersectedView = getIntersectsView(event, draggableItemRect);
                    if (intersectedView != null){
                        replaceViews(view, getIntersectsView(event, draggableItemRect));
                    }else{
                        // With no target, the item returns to its own slot; the 300 ms delay
                        // outlasts the 50 ms snap so the live rect records the settled position.
                        Rect originPos = getOriginalRectPositionByView(view);
                        snapToPosition(view, originPos);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateRectOnDrag(view);
                            }
                        }, 300);
                    }
                    // Clears the latch so the next touch can start a new drag.
                    onDragFinish();
                    break;

            }
        }
        return true;
    }

    /**
     * Hit-tests a 1x1 point at the raw finger position, converted into the parent's coordinates.
     * Returns the first of items 1..5 whose live rect contains that point, skips the rect passed
     * in by reference, and returns null when there is no match.
     */
    private DraggableItem getIntersectsView(MotionEvent event, Rect touchRect){
        // Live rects are in parent coordinates, so the raw screen point is shifted by the parent's
        // screen origin; with the parent at 0,200 and the finger at 150,450, the test point is
        // 150,250.
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        int left = (int) event.getRawX() - parentLocation[0];
        int top = (int) event.getRawY() - parentLocation[1];
        Rect curDraggingFingerRect = new Rect(left, top, left + 1, top + 1);
        Log.d("wowFingerTest", "touchRect: " + curDraggingFingerRect);
        if(touchRect == getLayout1rect() || !getLayout1rect().contains(curDraggingFingerRect)){
        }else{
            Log.d("wowFingerTest", "intersect: " + getLayout1rect());
            Log.d("wowFingerTest", "1");
            return layout1;
        }
        if(touchRect == getLayout2rect() || !getLayout2rect().contains(curDraggingFingerRect)){
        }else{
            Log.d("wowFingerTest", "intersect: " + getLayout2rect());
            Log.d("wowFingerTest", "2");
            return layout2;
        }
        if(touchRect == getLayout3rect() || !getLayout3rect().contains(curDraggingFingerRect)){
        }else{
            Log.d("wowFingerTest", "intersect: " + getLayout3rect());
            Log.d("wowFingerTest", "3");
            return layout3;
        }
        if(touchRect == getLayout4rect() || !getLayout4rect().contains(curDraggingFingerRect)){
        }else{
            Log.d("wowFingerTest", "intersect: " + getLayout4rect());
            Log.d("wowFingerTest", "4");
            return layout4;
        }
        if(touchRect == getLayout5rect() || !getLayout5rect().contains(curDraggingFingerRect)){
        }else{
            Log.d("wowFingerTest", "intersect: " + getLayout5rect());
            Log.d("wowFingerTest", "5");
            return layout5;
        }

        return null;
    }

    /**
     * A false btnClick does nothing; the only caller passes true.
     */
    private void onViewClick(DraggableItem view, boolean btnClick){
        if(btnClick){
            if(listener != null){
                listener.onEmptySlotClick(view);
            }
        }
    }

    private void replaceViews(final DraggableItem draggableView, final DraggableItem replacedView) {
        // Copies are needed because updateOriginPosition below overwrites these rects in place,
        // and the second update would otherwise read the value the first one just wrote.
        Rect draggedOrigin = new Rect(getOriginalRectPositionByView(draggableView));
        Rect replacedOrigin = new Rect(getOriginalRectPositionByView(replacedView));
        // Main status follows the slot: whichever item lands in the main item's home becomes main
        // and is enlarged, and the other is shrunk.
        if(isMainPhoto(draggableView)){
            curMainPhotoId = replacedView.getId();
            replacedView.scaleUpAnimation();
            draggableView.scaleDownAnimation();
        }else if (isMainPhoto(replacedView)){
            curMainPhotoId = draggableView.getId();
            draggableView.scaleUpAnimation();
            replacedView.scaleDownAnimation();
        }
        // Tags hold the slot number shown on each item, so the two numbers swap along with the
        // positions.
        String previousTag = (String)draggableView.getTag();
        setNewNumber(draggableView, (String) replacedView.getTag());
        setNewNumber(replacedView, previousTag);
        snapToPosition(draggableView, replacedOrigin);
        snapToPosition(replacedView, draggedOrigin);
        // 200 ms lets both 50 ms snap animations finish before the live rects are read back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateRectOnDrag(draggableView);
                updateRectOnDrag(replacedView);
            }
        }, 200);
        updateOriginPosition(draggableView, replacedOrigin);
        updateOriginPosition(replacedView, draggedOrigin);
        // Replacing the value of an existing key is not a structural change to a HashMap, so put
        // is allowed while iterating; dragging the slot 0 item onto the slot 2 item exchanges the
        // values of keys 0 and 2.
        for (Map.Entry<Integer, DraggableItem> entry : viewPositionMap.entrySet()) {
            DraggableItem moved = entry.getValue();
            if(moved == draggableView){
                viewPositionMap.put(entry.getKey(), replacedView);
            }else if(moved == replacedView){
                viewPositionMap.put(entry.getKey(), draggableView);
            }
        }
    }

    private boolean hasPicture(DraggableItem view){
        return view.hasPicture();
    }
    private void setNewNumber(DraggableItem view, String number){
        view.setTag(number);
        view.setNumber(number);
    }

    private void updateDragUi(){
        curDraggingView.setAlpha(0.6f);
        curDraggingView.setRotation(15f);
    }

    private void updatePlacedUi(){
        curDraggingView.setAlpha(1);
        curDraggingView.setRotation(0f);
    }

    /**
     * Returns the stored object itself, so changing the result moves that item's home position;
     * null for a null or unknown view.
     */
    private Rect getOriginalRectPositionByView(View draggedView){
        if(draggedView != null){
            switch (draggedView.getId()){
                case R.id.draggableViewMainLayout1:
                    return originLay1Rect;
                case R.id.draggableViewMainLayout2:
                    return originLay2Rect;
                case R.id.draggableViewMainLayout3:
                    return originLay3Rect;
                case R.id.draggableViewMainLayout4:
                    return originLay4Rect;
                case R.id.draggableViewMainLayout5:
                    return originLay5Rect;
            }
        }
        return null;
    }

    /**
     * Returns the live rect object itself, not a copy, which lets getIntersectsView compare it by
     * reference; null for a null or unknown view.
     */
    public Rect getRectByView(View draggedView){
        if(draggedView == null){
            return null;
        }
        switch (draggedView.getId()){
            case R.id.draggableViewMainLayout1:
                return getLayout1rect();
            case R.id.draggableViewMainLayout2:
                return getLayout2rect();
            case R.id.draggableViewMainLayout3:
                return getLayout3rect();
            case R.id.draggableViewMainLayout4:
                return getLayout4rect();
            case R.id.draggableViewMainLayout5:
                return getLayout5rect();
        }
        return  null;
    }

    /**
     * Moves by the rect's top-left in parent coordinates over 50 ms; the item's size is untouched.
     */
    private void snapToPosition(View view, Rect targetPosition){
        Log.d(TAG, "snap " + view.getTag() + " to position: x: " + targetPosition.left + ", y: " + targetPosition.top);
        view.animate().x(targetPosition.left).y(targetPosition.top).setDuration(50).start();
    }

    private void onDragFinish(){
        dX = 0;
        dY = 0;
        isDragging = false;
        curDraggingView = null;
    }

    /**
     * Needs curDraggingView and parent to be set, which onTouch does before calling.
     */
    public void updateBounds(){
        updateViewBounds();
        updateParentBounds();
        isInitialized = true;
    }

    /**
     * dX and dY are zeroed here and set again on DOWN.
     */
    public void updateViewBounds(){
        width = curDraggingView.getWidth();
        height = curDraggingView.getHeight();
        dX = 0;
        dY = 0;
    }

    /**
     * Bounds run from 0 to the parent's size, matching the parent-relative x and y that drag
     * animates.
     */
    public void updateParentBounds(){
        maxLeft = 0;
        maxTop = 0;
        maxRight = maxLeft + parent.getWidth();
        maxBottom = maxTop + parent.getHeight();
    }

    /**
     * Skips empty slots, so the list can hold fewer than five photos.
     */
    public List<Photo> getPhotos(){
        List<Photo> photos = new ArrayList<>();
        for (Map.Entry<Integer, DraggableItem> entry : viewPositionMap.entrySet()) {
            DraggableItem item = entry.getValue();
            if(item.getPhoto() != null){
                photos.add(item.getPhoto());
            }
        }
        return photos;
    }

    public List<String> getPhotosPath(){
        List<String> paths = new ArrayList<>();
        paths.add(layout1.getPhotoPath());
        return paths;
    }

    public Rect getLayout1rect() {
        return layout1rect;
    }

    public Rect getLayout2rect() {
        return layout2rect;
    }

    public Rect getLayout3rect() {
        return layout3rect;
    }

    public Rect getLayout4rect() {
        return layout4rect;
    }

    public Rect getLayout5rect() {
        return layout5rect;
    }

    public boolean isMainPhoto(View draggedView){
        return draggedView.getId() == curMainPhotoId;
    }

    /**
     * List index i fills item i+1; null entries and missing indexes leave the item unchanged, so a
     * list of two fills items 1 and 2 and keeps what items 3 to 5 already showed.
     */
    public void setPhotos(List<Photo> photos){
        if (photos.size() >= 1) {
            if (photos.get(0) != null) {
                layout1.setPhoto(photos.get(0));
            }
        }

        if (photos.size() >= 2) {
            if (photos.get(1) != null) {
                layout2.setPhoto(photos.get(1));
            }
        }

        if (photos.size() >= 3) {
            if (photos.get(2) != null) {
                layout3.setPhoto(photos.get(2));
            }
        }

        if (photos.size() >= 4) {
            if (photos.get(3) != null) {
                layout4.setPhoto(photos.get(3));
            }
        }

        if (photos.size() >= 5) {
            if (photos.get(4) != null) {
                layout5.setPhoto(photos.get(4));
            }
        }
    }

    /**
     * Only fills layout1; a null photo leaves it as it is.
     */
    public void setSinglePhotos(Photo photo){
        if(photo != null) {
            layout1.setPhoto(photo);
        }

    }

    /**
     * Fired by a quick tap on any item, whether it is filled or empty.
     */
    public interface DraggableGalleryListener{
        void onEmptySlotClick(DraggableItem view);
    }

}
