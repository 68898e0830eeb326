/*
 * Builds a new dialog from dialog_page3woman on each click and stores it, its buttons, layouts,
 * edit field and text view in public fields of the period page. It then attaches the lock, open,
 * confirm, yes and no listeners and shows the dialog. Because the views are kept on the page,
 * those listeners reach them through page. A second click replaces every reference with the new
 * dialog's views.
 */
package app.exercise.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.R;

public class WorkOutPeriodDialogListener implements View.OnClickListener {
    public final Page3_WorkOutPeriod page;
    public WorkOutPeriodDialogListener(Page3_WorkOutPeriod page) { this.page = page; }

    @Override
    public void onClick(View view) {
        // Builds the lock dialog and wires up its buttons
        page.dialog = new Dialog ( page );
        // requestWindowFeature must come before setContentView, because Android throws if a
        // feature is requested after content has been added.
        page.dialog.requestWindowFeature ( Window.FEATURE_NO_TITLE );
        Window window = page.dialog.getWindow ();
        page.dialog.setContentView ( R.layout.dialog_page3woman );
        window.setLayout ( WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT );
        page.dialog.getWindow ().setBackgroundDrawableResource ( android.R.color.transparent );
        // These lookups run after setContentView because, before it, the dialog holds no views and
        // each lookup would return null.
        page.btnYes = page.dialog.findViewById ( R.id.btn_dialog_pageyes );
        page.btnNo = page.dialog.findViewById ( R.id.btn_dialog_pageno );
        page.btnLock = page.dialog.findViewById ( R.id.btn_dialog_lock );
        page.btnOpen = page.dialog.findViewById ( R.id.btn_dialog_open );
        page.lnOpenLock = page.dialog.findViewById ( R.id.ln_profile_open_lock );
        page.lnLock = page.dialog.findViewById ( R.id.ln_profile_lock );
        page.lnChange = page.dialog.findViewById ( R.id.ln_profile_change );
        page.edtPageYes = page.dialog.findViewById ( R.id.edt_dialog_pageyes );
        page.btnConfirmOpen = page.dialog.findViewById ( R.id.btn_dialog_taeed_open );
        page.txtHodod = page.dialog.findViewById ( R.id.txt_page3_hodod );
        page.dialog.setCancelable ( true );

        page.btnLock.setOnClickListener ( new WorkOutPeriodHideListener ( page ) );
        page.btnOpen.setOnClickListener ( new WorkOutPeriodHintClick ( page ) );

        page.btnConfirmOpen.setOnClickListener ( new PeriodDayInputListener ( page ) );

        page.btnYes.setOnClickListener ( new PeriodRestartListener ( page ) );
        page.btnNo.setOnClickListener ( new WorkOutPeriodDialogDismissListener ( page ) );
        page.dialog.show ();
    }
}
