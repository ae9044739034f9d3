/*
 * Checks with assertions what Example prints: that StatusView shows exactly one of content, empty
 * or loading and keeps that across a detach and reattach; that the empty layout gets the type and
 * click listener whenever they are set; that the loading layout hears show and hide; and how the
 * span and CustomDialog behave. Each test inflates a layout into a fresh Robolectric activity and
 * collects listener arguments in calls.
 */
package com.rallavel.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallavel.lib.customdialog.CustomDialog;
import com.rallavel.lib.customdialog.CustomDialogAction;
import com.rallavel.lib.util.StatusConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and an
     * empty calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ArrayList<Object> calls = new ArrayList<>();

    /**
     * Replaces the activity's content with the layout and returns its view with id status.
     */
    private StatusView inflate(int layout) {
        activity.setContentView(layout);
        return activity.findViewById(R.id.status);
    }

    @Test
    public void statusViewSwitchesBetweenContentEmptyAndLoading() {
        StatusView status = inflate(R.layout.status_view);
        assertEquals("content", Example.visible(status));
        status.showLoading();
        assertEquals("sample_loading", Example.visible(status));
        status.showEmpty();
        assertEquals("sample_empty", Example.visible(status));
        status.showContent();
        assertEquals("content", Example.visible(status));
        status.showEmpty();
        // Detaching the view and attaching it again must keep the empty state visible.
        activity.setContentView(new View(activity));
        activity.setContentView(status);
        assertEquals("sample_empty", Example.visible(status));
        status.showLoading();
        assertEquals("sample_loading", Example.visible(status));
    }

    @Test
    public void contentFromAttributeIsInflatedOnceBesideDefaultLayouts() {
        StatusView status = inflate(R.layout.status_default);
        status.showEmpty();
        assertEquals("status_default_empty", Example.visible(status));
        status.showContent();
        assertEquals("content", Example.visible(status));
        // Exactly three children after both switches, so showing a state adds no further children.
        assertEquals(3, status.getChildCount());
        LinearLayout both = new LinearLayout(activity);
        both.setOrientation(LinearLayout.VERTICAL);
        // Two copies of the layout, 100 and 200 high, in a vertical column laid out over 100 by
        // 300. The first copy's first child must be 100 high, taking its height from its own
        // parent and not from the second copy.
        both.addView(View.inflate(activity, R.layout.status_default, null), 100, 100);
        both.addView(View.inflate(activity, R.layout.status_default, null), 100, 200);
        both.measure(0, 0);
        both.layout(0, 0, 100, 300);
        assertEquals(100, ((ViewGroup) both.getChildAt(0)).getChildAt(0).getHeight());
    }

    @Test
    public void emptyLayoutGetsTypeOnEachShowAndClickSetBeforeFirstShow() {
        StatusView status = inflate(R.layout.status_view);
        // The listener and type are set before the first showEmpty, and both must still reach the
        // empty layout.
        status.setEmptyClick(calls::add);
        status.setEmptyType(StatusConstant.NET_ERROR);
        status.showEmpty();
        SampleEmptyLayout empty = activity.findViewById(R.id.sample_empty);
        assertEquals(StatusConstant.NET_ERROR, empty.emptyType);
        // A second showEmpty with a new type must pass the type again, not only on the first show.
        status.setEmptyType(StatusConstant.NO_RESULT);
        status.showEmpty();
        assertEquals(StatusConstant.NO_RESULT, empty.emptyType);
        empty.performClick();
        assertEquals(1, calls.size());
    }

    @Test
    public void emptyClickSetAfterFirstShow() {
        StatusView status = inflate(R.layout.status_view);
        // Here the listener comes after the empty layout was already shown and must still take
        // effect.
        status.showEmpty();
        status.setEmptyClick(calls::add);
        activity.findViewById(R.id.sample_empty).performClick();
        assertEquals(1, calls.size());
    }

    @Test
    public void loadingLayoutIsToldWhenShownAndHidden() {
        StatusView status = inflate(R.layout.status_view);
        SampleLoadingLayout loading = activity.findViewById(R.id.sample_loading);
        status.showLoading();
        assertTrue(loading.animating);
        status.showContent();
        assertFalse(loading.animating);
        status.showLoading();
        // Going straight from loading to empty must also stop the loading layout.
        status.showEmpty();
        assertFalse(loading.animating);
    }

    @Test
    public void spanColoursWithoutUnderlineAndHandsOnClicks() {
        CustomizedClickableSpan span = new CustomizedClickableSpan(R.color.link, activity, calls::add);
        // The collection runs between construction and use; the colour and listener must still be
        // there afterwards.
        System.gc();
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        // Expects the exact ARGB value that R.color.link resolves to.
        assertEquals(0xFF1565C0, paint.getColor());
        assertFalse(paint.isUnderlineText());
        View widget = new View(activity);
        span.onClick(widget);
        assertSame(widget, calls.get(0));
    }

    @Test
    public void dialogButtonClickGoesToCallbackWithDialogAndAction() {
        CustomDialog dialog = new CustomDialog(activity, (d, which) -> {
            calls.add(d);
            calls.add(which);
        });
        dialog.addButton(CustomDialogAction.POSITIVE, "OK");
        dialog.addButton(CustomDialogAction.NEGATIVE, "Cancel");
        dialog.show();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "Cancel", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertSame(dialog, calls.get(0));
        assertSame(CustomDialogAction.NEGATIVE, calls.get(1));
        // The callback did not dismiss, and the dialog stays showing, since CustomDialog leaves
        // dismissing to it.
        assertTrue(dialog.isShowing());
    }
}
