/* Stand-in for the maker's base UI library (not served by any registry): confirm dialog. */
package com.fenghuajueli.libbasecoreui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class CommonTipsDialog extends AlertDialog {
    public CommonTipsDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }

    public void setCancelListener(View.OnClickListener l) {
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, w) -> l.onClick(getButton(w)));
    }

    public void setConfirmListener(View.OnClickListener l) {
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", (d, w) -> l.onClick(getButton(w)));
    }
}
