/* Stand-in for the maker's picture picker library (not served by any registry):
 * opens the device's own picker through the activity result registry. */
package com.fenghuajueli.lib_pictureselect;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig;
import com.fenghuajueli.lib_pictureselect.entity.SelectMediaEntity;
import com.fenghuajueli.lib_pictureselect.interfaces.OnSelectResultListener;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorBuilder {
    private final FragmentActivity activity;
    private int maxCount = 1;
    private int minCount = 1;
    private ActivityResultLauncher<Intent> launcher;

    private PhotoSelectorBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(FragmentActivity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        return this;
    }

    public PhotoSelectorBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public void listener(OnSelectResultListener<List<SelectMediaEntity>> l) {
        launcher = activity.getActivityResultRegistry().register("PhotoSelector",
                new ActivityResultContracts.StartActivityForResult(), r -> {
                    launcher.unregister();
                    Intent data = r.getData();
                    if (r.getResultCode() != Activity.RESULT_OK || data == null) return;
                    List<SelectMediaEntity> list = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    int n = clip != null ? clip.getItemCount() : 1;
                    for (int i = 0; i < n && list.size() < maxCount; i++) {
                        Uri u = clip != null ? clip.getItemAt(i).getUri() : data.getData();
                        if (u != null) list.add(new SelectMediaEntity(u.getPath(), u.toString()));
                    }
                    if (!list.isEmpty() && list.size() >= minCount) l.onResult(list);
                });
        Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (maxCount > 1) i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        launcher.launch(i);
    }
}
