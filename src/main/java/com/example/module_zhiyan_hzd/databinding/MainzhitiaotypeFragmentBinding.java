// Hand-written stand-in for the view binding of layout/mainzhitiaotype_fragment.
package com.example.module_zhiyan_hzd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import com.shenhua.libs.gpuimage.GPUImageView;
import com.example.module_zhiyan_hzd.R;

/**
 * Holds the views of layout mainzhitiaotype_fragment. EditorTest expects exactly one of the
 * canvases clOne, clTwo and clThree to be visible, matching the mode. It also expects the
 * ImageViews such as ivZhuban, ivZhitiao and ivZhuanshi to take the drawable of each pick.
 */
public final class MainzhitiaotypeFragmentBinding {
  private final LinearLayout root;
  public final ZhitiaoTitleBinding includ;
  public final ImageView ivZhuban, ivZhitiao, ivZhuanshi, ivZhipian, ivZsZp, ivPhoto, ivXiangkuan, ivZtZhuanshi;
  public final FrameLayout clOne, clTwo, clThree;
  public final GPUImageView gpuImageView;
  public final SeekBar seekb;

  /**
   * The inflated root must be a LinearLayout or the cast throws. Each lookup searches the whole
   * tree, so ids must be unique within this layout.
   */
  private MainzhitiaotypeFragmentBinding(View v) {
    root = (LinearLayout) v;
    // The included title bar is bound from its own root, so its ids resolve inside the include. A
    // missing includ id would pass null to bind, which fails at its first findViewById.
    includ = ZhitiaoTitleBinding.bind(v.findViewById(R.id.includ));
    ivZhuban = (ImageView) v.findViewById(R.id.ivZhuban);
    clOne = (FrameLayout) v.findViewById(R.id.clOne);
    clTwo = (FrameLayout) v.findViewById(R.id.clTwo);
    clThree = (FrameLayout) v.findViewById(R.id.clThree);
    ivZhitiao = (ImageView) v.findViewById(R.id.ivZhitiao);
    ivZhuanshi = (ImageView) v.findViewById(R.id.ivZhuanshi);
    ivZhipian = (ImageView) v.findViewById(R.id.ivZhipian);
    ivZsZp = (ImageView) v.findViewById(R.id.ivZsZp);
    ivPhoto = (ImageView) v.findViewById(R.id.ivPhoto);
    // EditorTest casts this view to ImageView to read the picked photo's drawable and its colour
    // filter.
    gpuImageView = (GPUImageView) v.findViewById(R.id.gpuImageView);
    ivXiangkuan = (ImageView) v.findViewById(R.id.ivXiangkuan);
    ivZtZhuanshi = (ImageView) v.findViewById(R.id.ivZtZhuanshi);
    // EditorTest expects this bar to be visible after colour pick 1 and invisible after pick 0.
    // Its progress must change the photo's colour matrix.
    seekb = (SeekBar) v.findViewById(R.id.seekb);
  }

  public LinearLayout getRoot() { return root; }

  public static MainzhitiaotypeFragmentBinding inflate(LayoutInflater inflater) {
    return new MainzhitiaotypeFragmentBinding(inflater.inflate(R.layout.mainzhitiaotype_fragment, null, false));
  }
}
