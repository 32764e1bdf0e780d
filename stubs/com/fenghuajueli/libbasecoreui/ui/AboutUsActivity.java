/* Stand-in for the maker's base UI library (not served by any registry): about screen. */
package com.fenghuajueli.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.TextView;
import com.fenghuajueli.libbasecoreui.mvp.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView t = new TextView(this);
        t.setText("关于我们");
        setContentView(t);
    }
}
