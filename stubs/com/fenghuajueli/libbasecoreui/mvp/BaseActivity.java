/* Stand-in for the maker's base UI library (not served by any registry): base activity. */
package com.fenghuajueli.libbasecoreui.mvp;

import android.app.Dialog;
import android.util.Log;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    private Dialog loading;

    public void showLoadingDialog() {
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void hideLoadingDialog() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    public void checkAppUpdate() {
        Log.i("BaseActivity", "checkAppUpdate: no update server");
    }
}
