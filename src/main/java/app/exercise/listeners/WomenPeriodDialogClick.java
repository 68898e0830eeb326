/*
 * Click listener that builds and shows the period page's options dialog. Each click creates a new
 * Dialog and stores it, and every view found in it, on the page's fields. It then wires the lock,
 * open, confirm, yes and no buttons to listeners that receive the same page. Those listeners reach
 * the dialog and its views through these page fields.
 */
package app.exercise.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.R;

public class WomenPeriodDialogClick implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod page;

    public WomenPeriodDialogClick(Page3_WorkoutWomenPeriod page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.dialog = new Dialog(page);
        // This must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        page.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = page.dialog.getWindow();
        page.dialog.setContentView(R.layout.dialog_page3woman);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        page.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // These views live in the dialog's layout, so they are looked up on the dialog and only
        // after setContentView. Otherwise the lookups would return null.
        page.yesButton = page.dialog.findViewById(R.id.btn_dialog_pageyes);
        page.noButton = page.dialog.findViewById(R.id.btn_dialog_pageno);
        page.lockButton = page.dialog.findViewById(R.id.btn_dialog_lock);
        page.openButton = page.dialog.findViewById(R.id.btn_dialog_open);
        page.menuLayout = page.dialog.findViewById(R.id.ln_profile_open_lock);
        page.firstLayout = page.dialog.findViewById(R.id.ln_profile_lock);
        page.secondLayout = page.dialog.findViewById(R.id.ln_profile_change);
        page.daysInput = page.dialog.findViewById(R.id.edt_dialog_pageyes);
        page.confirmOpenButton = page.dialog.findViewById(R.id.btn_dialog_taeed_open);
        // A cancelable dialog can be dismissed with the back key.
        page.dialog.setCancelable(true);
        page.lockButton.setOnClickListener(new WomenPeriodHideListener(page));
        page.openButton.setOnClickListener(new WomenPeriodSwitchListener(page));
        page.confirmOpenButton.setOnClickListener(new WomenPeriodSubmitListener(page));
        page.yesButton.setOnClickListener(new WorkoutWomenFinishClickListener(page));
        page.noButton.setOnClickListener(new WorkoutWomenDismissClickListener(page));
        page.dialog.show();
    }
}
