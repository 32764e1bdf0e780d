/* Stand-in for the maker's base UI library (not served by any registry): feedback screen. */
package com.fenghuajueli.libbasecoreui.feedback;

import android.os.Bundle;
import android.widget.TextView;
import com.fenghuajueli.libbasecoreui.mvp.BaseActivity;

public class TwoFeedbackActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView t = new TextView(this);
        t.setText("意见反馈");
        setContentView(t);
    }
}
