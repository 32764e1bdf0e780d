/* Stand-in for the maker's base UI library (not served by any registry): confirm dialog. Its
 * buttons only call the listeners given; closing it is the caller's part. */
package com.fenghuajueli.libbasecoreui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class CommonTipsDialog extends AlertDialog {
    private View.OnClickListener cancel, confirm;

    public CommonTipsDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }

    public void setCancelListener(View.OnClickListener l) {
        cancel = l;
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public void setConfirmListener(View.OnClickListener l) {
        confirm = l;
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (cancel != null) getButton(BUTTON_NEGATIVE).setOnClickListener(cancel);
        if (confirm != null) getButton(BUTTON_POSITIVE).setOnClickListener(confirm);
    }
}
