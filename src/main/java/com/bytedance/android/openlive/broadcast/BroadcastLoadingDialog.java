/*
 * Shows a small loading dialog while broadcast initialization runs, and dismisses it when
 * initialization reports success or failure. One static weak reference holds the last dialog
 * created. show() uses it to reuse that dialog for the same activity, and the two result callbacks
 * use it to find the dialog. Once the dialog has been collected, the reference yields null and the
 * callbacks do nothing.
 */
package com.bytedance.android.openlive.broadcast;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.bytedance.android.dy.sdk.api.DSToast;

import java.lang.ref.WeakReference;

public class BroadcastLoadingDialog {

    /**
     * Weak so that this static field does not keep the dialog, or the activity it is owned by,
     * alive.
     */
    private static WeakReference<AlertDialog> loadingDialogRef;

    private static AlertDialog create(final Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        View contentView = activity.getLayoutInflater().inflate(
                R.layout.broadcast_init_progress_dialog, null);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        dialog.setOwnerActivity(activity);
        View cancel = contentView.findViewById(R.id.live_progress_cancel);
        // Cancelling only reports a cancel action through BroadcastUtils and then dismisses the
        // dialog.
        cancel.setOnClickListener(view -> {
            BroadcastUtils.triggerEvalSummary("action_init_broadcast_cancel");
            dialog.dismiss();
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0f);

            // The dialog is shown here only when it has a window. Its size is set after show(),
            // converting 92 by 80 dp to pixels; for example, density 2.0 gives 184 by 160.
            dialog.show();
            float density = activity.getResources().getDisplayMetrics().density;
            dialog.getWindow().setLayout(Math.round(92 * density), Math.round(80 * density));
        }
        return dialog;
    }

    public static void onInitializeFail() {
        if (loadingDialogRef != null) {
            AlertDialog loadingDialog = loadingDialogRef.get();
            if (loadingDialog != null) {
                // The failure toast appears only if the dialog was still on screen, so a dialog
                // that was cancelled or already dismissed gets no message.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    DSToast.show("加载失败，请稍后重试~", Toast.LENGTH_LONG);
                }
            }
        }
    }

    public static void onInitializeSuccess() {
        if (loadingDialogRef != null) {
            AlertDialog loadingDialog = loadingDialogRef.get();
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    }

    public static void show(Activity activity) {
        // Nothing is shown once broadcasting is ready, or for an activity that is going away.
        if (activity == null || DouyinBroadcastApi.isBroadcastReady() || activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }

        if (loadingDialogRef != null) {
            final AlertDialog loadingDialog = loadingDialogRef.get();
            if (loadingDialog != null) {
                // A remembered dialog is reused only for the same activity. In every other case a
                // new dialog is created, and create() shows it.
                if (loadingDialog.getOwnerActivity() == activity) {
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    return;
                }
            }
        }
        loadingDialogRef = new WeakReference<>(create(activity));
    }
}
