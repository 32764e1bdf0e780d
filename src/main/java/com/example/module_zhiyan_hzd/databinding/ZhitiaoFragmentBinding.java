// Hand-written stand-in for the view binding of layout/zhitiao_fragment.
package com.example.module_zhiyan_hzd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.module_zhiyan_hzd.R;

/**
 * Holds the views of the picker screen, layout zhitiao_fragment. EditorTest clicks changTheme once
 * for each mode past the first, then clicks tvStart to open the editor.
 */
public final class ZhitiaoFragmentBinding {
  private final FrameLayout root;
  public final ImageView ivBackground, ivTheme;
  public final TextView zhitiaoType, changThemeLeft, changTheme, tvStart, ivSettingg;

  private ZhitiaoFragmentBinding(View v) {
    // The root must be a FrameLayout. ivSettingg and the other text fields are cast to TextView,
    // so the layout must use a TextView or a subclass under each id, or construction throws.
    root = (FrameLayout) v;
    ivBackground = (ImageView) v.findViewById(R.id.ivBackground);
    ivTheme = (ImageView) v.findViewById(R.id.ivTheme);
    zhitiaoType = (TextView) v.findViewById(R.id.zhitiaoType);
    changThemeLeft = (TextView) v.findViewById(R.id.changThemeLeft);
    changTheme = (TextView) v.findViewById(R.id.changTheme);
    tvStart = (TextView) v.findViewById(R.id.tvStart);
    ivSettingg = (TextView) v.findViewById(R.id.ivSettingg);
  }

  public FrameLayout getRoot() { return root; }

  public static ZhitiaoFragmentBinding inflate(LayoutInflater inflater) {
    return new ZhitiaoFragmentBinding(inflater.inflate(R.layout.zhitiao_fragment, null, false));
  }
}
