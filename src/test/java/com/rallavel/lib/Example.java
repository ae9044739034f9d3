/*
 * Runs a Robolectric activity through StatusView's loading, empty and content states, then through
 * a coloured clickable span and a two-button dialog, printing what each step leaves visible. The
 * fields status and loading are set at the start of run, and step reads both, so step must not be
 * called before they are set. LibraryTest reuses visible to check the same states with assertions.
 */
package com.rallavel.lib;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.rallavel.lib.customdialog.CustomDialog;
import com.rallavel.lib.customdialog.CustomDialogAction;
import com.rallavel.lib.util.StatusConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** An app's use of the library, step by step: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private StatusView status;
    private SampleLoadingLayout loading;

    /** The names of the children that the StatusView shows. */
    static String visible(StatusView status) {
        // Joins, in child order, the resource entry names of the children that are VISIBLE. With
        // one visible child the result is that child's id name alone, for example content.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < status.getChildCount(); i++) {
            View child = status.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                // A child with no id would make getResourceEntryName throw
                // Resources.NotFoundException.
                names.append(status.getResources().getResourceEntryName(child.getId()));
            }
        }
        return names.toString();
    }

    private void step(String what) {
        System.out.println(what + ": visible " + visible(status) + ", animating " + loading.animating);
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.status_view);
        status = activity.findViewById(R.id.status);
        SampleEmptyLayout empty = activity.findViewById(R.id.sample_empty);
        loading = activity.findViewById(R.id.sample_loading);

        status.showLoading();
        step("showLoading");
        status.setEmptyType(StatusConstant.NET_ERROR);
        // The listener calls showLoading, so the click further down should leave sample_loading
        // visible again.
        status.setEmptyClick(v -> {
            System.out.println("empty clicked: calling showLoading");
            status.showLoading();
        });
        status.showEmpty();
        step("showEmpty with type " + empty.emptyType + " (NET_ERROR " + StatusConstant.NET_ERROR + ")");
        // performClick on the empty layout runs the listener given through setEmptyClick.
        empty.performClick();
        step("after the click");
        status.showContent();
        step("showContent");

        TextView text = new TextView(activity);
        SpannableString link = new SpannableString("Retry");
        CustomizedClickableSpan span = new CustomizedClickableSpan(R.color.link, activity,
                v -> System.out.println("span clicked: listener got its TextView " + (v == text)));
        // The span covers all five characters of Retry.
        link.setSpan(span, 0, link.length(), 0);
        text.setText(link);
        TextPaint paint = new TextPaint();
        // updateDrawState is called by hand to read the colour and underline flag that the span
        // applies.
        span.updateDrawState(paint);
        System.out.printf("span drawn: colour #%08X, underline %b%n", paint.getColor(), paint.isUnderlineText());
        span.onClick(text);

        CustomDialog dialog = new CustomDialog(activity, (d, which) -> {
            System.out.println("dialog callback: " + which + ", dismissing");
            d.dismiss();
        });
        dialog.addButton(CustomDialogAction.POSITIVE, "OK");
        dialog.addButton(CustomDialogAction.NEGATIVE, "Cancel");
        dialog.show();
        System.out.println("dialog shown: " + dialog.isShowing());
        ArrayList<View> ok = new ArrayList<>();
        // Finds the OK button by its text in the dialog's window. The callback dismisses, so the
        // second print reports false.
        dialog.getWindow().getDecorView().findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        System.out.println("dialog shown: " + dialog.isShowing());
    }
}
