// Stands in for MVVMHabit (me.goldze.mvvmhabit): the loading dialog a view model's showDialog(title)
// asks for (a spinner and the title), built in code.
package me.goldze.mvvmhabit.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class LoadingDialog extends Dialog {
    private final TextView titleView;

    LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setPadding(pad, 0, 0, 0);
        layout.addView(titleView);
        setContentView(layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    void setTitleText(String title) {
        titleView.setText(title == null ? "" : title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /** Shows the dialog (made on first use) with the title; returns it for the next call. */
    static LoadingDialog show(Context context, LoadingDialog dialog, String title) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        dialog.setTitleText(title);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }
}
