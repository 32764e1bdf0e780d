// Hand-written stand-in for the view binding of layout/zhitiaopage_fragment.
package com.example.module_zhiyan_hzd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.example.module_zhiyan_hzd.R;

public final class ZhitiaopageFragmentBinding {
  private final LinearLayout root;
  public final TabLayout tablayout;
  public final ViewPager viewPager;

  private ZhitiaopageFragmentBinding(View v) {
    root = (LinearLayout) v;
    tablayout = (TabLayout) v.findViewById(R.id.tablayout);
    viewPager = (ViewPager) v.findViewById(R.id.viewPager);
  }

  public LinearLayout getRoot() { return root; }

  /**
   * Always inflates with attach false and adds the view itself, so the parent's layout params
   * apply either way. With attachToParent true, a null parent throws at addView; with false, the
   * parent may be null.
   */
  public static ZhitiaopageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View v = inflater.inflate(R.layout.zhitiaopage_fragment, parent, false);
    if (attachToParent) parent.addView(v);
    return new ZhitiaopageFragmentBinding(v);
  }
}
