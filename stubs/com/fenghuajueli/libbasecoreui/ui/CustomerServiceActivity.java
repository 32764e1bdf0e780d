/* Stand-in for the maker's base UI library (not served by any registry): customer service screen. */
package com.fenghuajueli.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.fenghuajueli.libbasecoreui.mvp.BaseActivity;

public class CustomerServiceActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView t = new TextView(this);
        t.setText("联系客服");
        setContentView(t);
    }
}
