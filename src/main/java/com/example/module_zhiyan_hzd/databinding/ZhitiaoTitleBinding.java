// Hand-written stand-in for the view binding of layout/zhitiao_title.
package com.example.module_zhiyan_hzd.databinding;

import android.view.View;
import android.widget.TextView;
import com.example.module_zhiyan_hzd.R;

/**
 * Binds an already inflated title bar and keeps no root of its own. EditorTest clicks ivBack to
 * close the editor and tvSave to save, and reads tvMode for the mode name.
 */
public final class ZhitiaoTitleBinding {
  public final TextView ivBack, tvMode, tvSave;

  private ZhitiaoTitleBinding(View v) {
    ivBack = (TextView) v.findViewById(R.id.ivBack);
    tvMode = (TextView) v.findViewById(R.id.tvMode);
    tvSave = (TextView) v.findViewById(R.id.tvSave);
  }

  public static ZhitiaoTitleBinding bind(View root) { return new ZhitiaoTitleBinding(root); }
}
