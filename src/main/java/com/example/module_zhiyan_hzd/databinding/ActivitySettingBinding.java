// Hand-written stand-in for the view binding of layout/activity_setting.
package com.example.module_zhiyan_hzd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.module_zhiyan_hzd.R;

/**
 * Holds the views of layout activity_setting, each looked up once by id when the binding is built.
 * An id missing from the layout leaves its field null. A view of another type throws
 * ClassCastException here, before any screen code runs.
 */
public final class ActivitySettingBinding {
  private final LinearLayout root;
  public final ImageView ivTx;
  public final TextView tvName, ivVip, yszc, yhxy, qchc, yjfk, gywm, lxkf;

  private ActivitySettingBinding(View v) {
    root = (LinearLayout) v;
    ivTx = (ImageView) v.findViewById(R.id.ivTx);
    tvName = (TextView) v.findViewById(R.id.tvName);
    ivVip = (TextView) v.findViewById(R.id.ivVip);
    yszc = (TextView) v.findViewById(R.id.yszc);
    yhxy = (TextView) v.findViewById(R.id.yhxy);
    qchc = (TextView) v.findViewById(R.id.qchc);
    yjfk = (TextView) v.findViewById(R.id.yjfk);
    gywm = (TextView) v.findViewById(R.id.gywm);
    lxkf = (TextView) v.findViewById(R.id.lxkf);
  }

  public LinearLayout getRoot() { return root; }

  /**
   * Inflates with no parent, so the root gets no layout params until the caller attaches it, for
   * example through setContentView(getRoot()).
   */
  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return new ActivitySettingBinding(inflater.inflate(R.layout.activity_setting, null, false));
  }
}
