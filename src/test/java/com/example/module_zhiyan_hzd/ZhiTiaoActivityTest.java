/*
 * The mode picker, opened as the launcher opens it: start-up calls, the arrows and
 * their bounds, and the two screens it opens.
 */
package com.example.module_zhiyan_hzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_zhiyan_hzd.ui.activity.MainZhiTiaoTypeActivity;
import com.example.module_zhiyan_hzd.ui.activity.SettingActivity;
import com.example.module_zhiyan_hzd.ui.activity.ZhiTiaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZhiTiaoActivityTest {
    /**
     * Resolves the package's launcher intent and asserts that it names ZhiTiaoActivity, so every
     * test that uses this also checks the manifest entry. setup() then creates, starts and resumes
     * the picker. SettingActivityTest uses this too.
     */
    static ActivityController<ZhiTiaoActivity> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.module_zhiyan_hzd");
        assertEquals(ZhiTiaoActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(ZhiTiaoActivity.class, launch).setup();
    }

    /**
     * Counts captured log lines that contain the text. The user provider,
     * BaseActivity.checkAppUpdate and the ad manager only log, so these counts stand for calls.
     */
    static int count(String text) {
        return (int) ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
    }

    /**
     * The drawable resource id that Robolectric recorded when the image view's drawable was
     * loaded.
     */
    static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startRefreshesUserChecksUpdateAndAsksForAdOnEveryResume() {
        ActivityController<ZhiTiaoActivity> picker = launch();
        assertEquals(1, count("updateUserInfoByToken"));
        assertEquals(1, count("checkAppUpdate"));
        // One launch gives one ad request, tagged NewInteractionAdTag, with isOpenAd true and vip
        // false, since no user is signed in.
        assertEquals(1, count("loadInteractionAd NewInteractionAdTag open=true vip=false"));
        // A pause and resume with no new create adds exactly one request, which shows the ad is
        // asked for on resume.
        picker.pause().resume();
        assertEquals(2, count("loadInteractionAd"));
    }

    @Test
    public void arrowsStepTitleBannerAndBackgroundAndStopAtTheEnds() {
        ZhiTiaoActivity picker = launch().get();
        TextView title = picker.findViewById(R.id.zhitiaoType);
        ImageView banner = picker.findViewById(R.id.ivTheme);
        ImageView background = picker.findViewById(R.id.ivBackground);
        String[] titles = {"纸条模式\nNOTE PATTERN", "纸片模式\nPAPER PATTERN", "纸与图模式\nPAPER WITH GRAPH PAT"};
        int[] banners = {R.drawable.banner_ztms, R.drawable.banner_zpms, R.drawable.banner_zytms};
        int[] backgrounds = {R.drawable.bg_ztms, R.drawable.bg_zpms, R.drawable.bg_zytms};
        // Expected mode after each click, starting from mode 1. Going right gives 2, 3, then 3
        // again, because it stops at the last mode. Going left then gives 2, 1, then 1 again,
        // because it stops at the first mode. Each mode picks its title, banner and background at
        // index mode minus one.
        int[] right = {2, 3, 3};
        int[] left = {2, 1, 1};
        for (int[] steps : new int[][] {right, left}) {
            for (int mode : steps) {
                // Compares array references to decide which arrow to press in this pass.
                picker.findViewById(steps == right ? R.id.changTheme : R.id.changThemeLeft).performClick();
                assertEquals(mode, picker.getSum());
                assertEquals(titles[mode - 1], title.getText().toString());
                assertEquals(banners[mode - 1], drawableOf(banner));
                assertEquals(backgrounds[mode - 1], drawableOf(background));
            }
        }
    }

    @Test
    public void startOpensTheEditorWithTheSelectedMode() {
        ZhiTiaoActivity picker = launch().get();
        // One right-arrow click moves to mode 2, and Start must pass 2 as the "type" int extra.
        // The default of 0 would show the extra is missing.
        picker.findViewById(R.id.changTheme).performClick();
        picker.findViewById(R.id.tvStart).performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainZhiTiaoTypeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getIntExtra("type", 0));
    }

    @Test
    public void settingsButtonOpensSettings() {
        ZhiTiaoActivity picker = launch().get();
        picker.findViewById(R.id.ivSettingg).performClick();
        assertTrue(shadowOf(picker).getNextStartedActivity().getComponent().getClassName()
                .equals(SettingActivity.class.getName()));
    }
}
