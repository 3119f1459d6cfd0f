// Stand-in for GuideView's guide (com.binioter.guideview, served by no registry here): an overlay
// on the activity (or a given parent) that dims all but rounded holes over the targets, places
// each component below or above them, and closes on a tap as its builder set.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    List<View> targets = new ArrayList<>();
    final List<Component> components = new ArrayList<>();
    GuideBuilder.OnVisibilityChangedListener listener;
    int alpha = 150;
    int cornerDp;
    int paddingDp;
    boolean targetTakesTap;
    boolean dismissOnTap = true;
    private Overlay overlay;

    public void show(Activity activity) {
        show(activity, (ViewGroup) activity.getWindow().getDecorView());
    }

    public void A8ppppp375A(Activity activity) {
        show(activity);
    }

    public void show(Activity activity, ViewGroup parent) {
        if (overlay != null) return;
        overlay = new Overlay(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : components) {
            overlay.addView(component.getView(inflater), new FrameLayout.LayoutParams(-2, -2));
        }
        parent.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onShown();
    }

    /** Closes the guide. */
    public void A3ssssAs899() {
        if (overlay == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (listener != null) listener.onDismiss();
    }

    @SuppressLint("ViewConstructor")
    private final class Overlay extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        Overlay(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(alpha, 0, 0, 0));
            setWillNotDraw(false);
        }

        /** The targets' holes, in this overlay's coordinates. */
        private List<RectF> holes() {
            int[] origin = new int[2];
            getLocationInWindow(origin);
            float pad = paddingDp * density;
            List<RectF> holes = new ArrayList<>();
            for (View target : targets) {
                int[] at = new int[2];
                target.getLocationInWindow(at);
                float left = at[0] - origin[0];
                float top = at[1] - origin[1];
                holes.add(new RectF(left - pad, top - pad, left + target.getWidth() + pad, top + target.getHeight() + pad));
            }
            return holes;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            RectF around = new RectF();
            for (RectF hole : holes()) around.union(hole);
            for (int i = 0; i < components.size(); i++) {
                Component component = components.get(i);
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x = (int) (component.getFitPosition() == Component.FIT_CENTER ? around.centerX() - w / 2f : around.left);
                int y = (int) (component.getAnchor() == Component.ANCHOR_BOTTOM ? around.bottom : around.top - h);
                x += (int) (component.getXOffset() * density);
                y += (int) (component.getYOffset() * density);
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            float corner = cornerDp * density;
            for (RectF hole : holes()) path.addRoundRect(hole, corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            if (targetTakesTap) {
                List<RectF> holes = holes();
                for (int i = 0; i < holes.size(); i++) {
                    if (holes.get(i).contains(event.getX(), event.getY())) {
                        A3ssssAs899();
                        targets.get(i).performClick();
                        return true;
                    }
                }
            }
            if (dismissOnTap) A3ssssAs899();
            return true;
        }
    }
}
