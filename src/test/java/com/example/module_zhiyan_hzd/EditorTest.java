/*
 * The editor, opened from the picker's start button as the app opens it: each mode's
 * canvas and tabs, the picks that change the canvas, the photo, the filters, save and back.
 */
package com.example.module_zhiyan_hzd;

import static com.example.module_zhiyan_hzd.ZhiTiaoActivityTest.drawableOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.module_zhiyan_hzd.ui.activity.MainZhiTiaoTypeActivity;
import com.example.module_zhiyan_hzd.ui.activity.ZhiTiaoActivity;
import com.fenghuajueli.libbasecoreui.user.UserInfoUtils;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the real picker and editor activities under Robolectric. The static helpers open the
 * editor the way the start button does, then reach tab pages, lists and images by view id.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Expected top-level tab titles, one row per mode, so TABS[mode - 1] is the row for a mode
     * numbered from 1.
     */
    static final String[][] TABS = {{"模板", "纸条", "背景", "装饰"}, {"模板纸片", "纸片", "背景", "装饰"}, {"模板纸与图", "颜色", "背景", "装饰"}};
    /**
     * The two storage permissions that photo picking and saving ask for. Tests grant both on the
     * application shadow, or deny both through onRequestPermissionsResult.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Takes the intent recorded by the start click instead of launching it, so the editor sees
     * exactly the extras the picker set. setup then runs it through create, start, resume and
     * visible.
     */
    static ActivityController<MainZhiTiaoTypeActivity> start(ZhiTiaoActivity picker) {
        picker.findViewById(R.id.tvStart).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        ActivityController<MainZhiTiaoTypeActivity> editor = Robolectric.buildActivity(MainZhiTiaoTypeActivity.class, intent).setup();
        // Runs the work posted during setup, such as fragment transactions, so tabs and pages
        // exist before the caller looks.
        idle();
        return editor;
    }

    static MainZhiTiaoTypeActivity open(ZhiTiaoActivity picker) {
        return start(picker).get();
    }

    static ActivityController<MainZhiTiaoTypeActivity> started(int mode) {
        ZhiTiaoActivity picker = ZhiTiaoActivityTest.launch().get();
        // The picker opens on mode 1 and each click advances one mode. For mode 3 the loop runs
        // for i = 1 and 2, giving two clicks.
        for (int i = 1; i < mode; i++) picker.findViewById(R.id.changTheme).performClick();
        return start(picker);
    }

    static MainZhiTiaoTypeActivity editor(int mode) {
        return started(mode).get();
    }

    /**
     * Robolectric's paused main looper holds posted work until it is idled.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the titles in tab order from the TabLayout with the given id inside root. A tab
     * without text would throw at toString.
     */
    static List<String> titles(View root, int tabLayout) {
        TabLayout tabs = root.findViewById(tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    /** Shows page index of the ViewPager pager inside root and returns the page's view. */
    static View page(View root, int pager, int index) {
        ViewPager vp = root.findViewById(pager);
        // Disabling smooth scroll and then idling lets the pager attach the page at once. Without
        // this, getView can still be null.
        vp.setCurrentItem(index, false);
        idle();
        // This works only if getItem returns the instance the pager already attached, as a
        // list-backed adapter does. A freshly built fragment would have a null view.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView();
    }

    /**
     * Depth-first search, root included, that returns the first RecyclerView found. It returns
     * null when the view holds none, and tap then throws.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps item position of the list on the given page. */
    static void tap(View page, int position) {
        RecyclerView rv = list(page);
        // A list outside a laid-out window has no view holders yet. An explicit 1000 by 200 pixel
        // measure and layout creates holders, but only for positions that fit in that box; others
        // return null below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 200);
        // Clicks iv_pic, the view the adapter listens on, not the row itself.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_pic).performClick();
    }

    static int image(Activity activity, int id) {
        return drawableOf(activity.findViewById(id));
    }

    /**
     * Reads the text at android.R.id.message in the latest toast's view. With no toast at all this
     * throws NullPointerException.
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Writes the private userInfoEntity field of the UserInfoUtils singleton by reflection, so a
     * test sets the current user directly; null means no user.
     */
    static void setUser(UserInfoUtils.UserInfoEntity user) throws Exception {
        Field field = UserInfoUtils.class.getDeclaredField("userInfoEntity");
        field.setAccessible(true);
        field.set(UserInfoUtils.getInstance(), user);
    }

    /**
     * Clears the user after each test so a paid user set in one test does not carry into the next.
     */
    @After
    public void logOut() throws Exception {
        setUser(null);
    }

    @Test
    public void eachModeShowsItsCanvasTitleAndTabs() {
        int[] canvases = {R.id.clOne, R.id.clTwo, R.id.clThree};
        String[] modes = {"纸条模式", "纸片模式", "纸与图模式"};
        // For mode 2, clTwo must be VISIBLE while clOne and clThree are GONE. The title bar must
        // show modes[1] and TABS[1], and the first page's list must hold two items, like the
        // two-entry drawable lists.
        for (int mode = 1; mode <= 3; mode++) {
            MainZhiTiaoTypeActivity editor = editor(mode);
            for (int i = 0; i < 3; i++) {
                assertEquals(i == mode - 1 ? View.VISIBLE : View.GONE, editor.findViewById(canvases[i]).getVisibility());
            }
            assertEquals(modes[mode - 1], ((TextView) editor.findViewById(R.id.tvMode)).getText().toString());
            assertEquals(List.of(TABS[mode - 1]), titles(editor.getWindow().getDecorView(), R.id.tablayout));
            // Passing the ViewPager as its own root works because findViewById checks the view
            // itself first.
            assertEquals(2, list(page(editor.findViewById(R.id.viewPager), R.id.viewPager, 0)).getAdapter().getItemCount());
        }
    }

    @Test
    public void recreatedEditorKeepsItsModesTabs() {
        // Recreation destroys the activity and restores its fragments from saved state. Every
        // restored page must still show mode 3's tabs, so the mode has to survive beyond the first
        // intent.
        ActivityController<MainZhiTiaoTypeActivity> editor = started(3).recreate();
        idle();
        for (Fragment page : editor.get().getSupportFragmentManager().getFragments()) {
            // requireView throws for any listed fragment without a view, which fails the test.
            assertEquals(List.of(TABS[2]), titles(page.requireView(), R.id.tablayout));
        }
    }

    @Test
    public void stripsAndStripTemplatesChangeTheCanvas() {
        MainZhiTiaoTypeActivity editor = editor(1);
        View root = editor.findViewById(R.id.fl_layout);
        // On page 1 of mode 1, item 1 is zt_2, the second entry of zhitiaoList.
        tap(page(root, R.id.viewPager, 1), 1);
        assertEquals(R.drawable.zt_2, image(editor, R.id.ivZhitiao));
        // Template item 1 is built from mb_2 in every slot, so strip, background and decoration
        // all show mb_2.
        tap(page(root, R.id.viewPager, 0), 1);
        for (int id : new int[] {R.id.ivZhitiao, R.id.ivZhuban, R.id.ivZhuanshi}) assertEquals(R.drawable.mb_2, image(editor, id));
    }

    @Test
    public void paperPiecesAndTheirTemplatesChangeTheCanvas() {
        MainZhiTiaoTypeActivity editor = editor(2);
        View root = editor.findViewById(R.id.fl_layout);
        // The paper-piece page reuses zhitiaoList, so item 1 again sets zt_2.
        tap(page(root, R.id.viewPager, 1), 1);
        assertEquals(R.drawable.zt_2, image(editor, R.id.ivZhipian));
        // Template item 0 is built from mbzp_1 in every slot, so all three views show mbzp_1.
        tap(page(root, R.id.viewPager, 0), 0);
        for (int id : new int[] {R.id.ivZhuban, R.id.ivZsZp, R.id.ivZhipian}) assertEquals(R.drawable.mbzp_1, image(editor, id));
    }

    @Test
    public void paperWithPictureTemplatesSetBackgroundAndFrame() {
        MainZhiTiaoTypeActivity editor = editor(3);
        // Zhi2TuBean from zyt_2 gives the same id to both background and frame.
        tap(page(editor.findViewById(R.id.fl_layout), R.id.viewPager, 0), 1);
        assertEquals(R.drawable.zyt_2, image(editor, R.id.ivZhuban));
        assertEquals(R.drawable.zyt_2, image(editor, R.id.ivXiangkuan));
    }

    @Test
    public void backgroundPagesSetTheBackground() {
        MainZhiTiaoTypeActivity editor = editor(2);
        // The background page nests its own tabs and pager, so page and tap are reused with the
        // inner pager id.
        View backgrounds = page(editor.findViewById(R.id.fl_layout), R.id.viewPager, 2);
        assertEquals(List.of("纹理图案", "纯色渐变"), titles(backgrounds, R.id.tablayout_beijin));
        // Item 1 of the texture list sets wl_2. The later gradient pick, item 0, then replaces it
        // with jb_1 on the same view.
        tap(page(backgrounds, R.id.view_pager_beijin, 0), 1);
        assertEquals(R.drawable.wl_2, image(editor, R.id.ivZhuban));
        tap(page(backgrounds, R.id.view_pager_beijin, 1), 0);
        assertEquals(R.drawable.jb_1, image(editor, R.id.ivZhuban));
    }

    @Test
    public void decorationPagesSetTheDecorations() {
        MainZhiTiaoTypeActivity editor = editor(1);
        View decorations = page(editor.findViewById(R.id.fl_layout), R.id.viewPager, 3);
        assertEquals(List.of("植物", "花卉", "羽毛", "胶带", "印文", "几何"), titles(decorations, R.id.tablayout_zhuanshi));
        // Tapping item 1 of each group posts, for example, ("YUMAO", 1), which must set zs_ym_2.
        int[] seconds = {R.drawable.zs_zw_2, R.drawable.zs_hk_2, R.drawable.zs_ym_2, R.drawable.zs_jd_2, R.drawable.zs_yw_2, R.drawable.zs_jh_2};
        for (int i = 0; i < seconds.length; i++) {
            tap(page(decorations, R.id.view_pager_zhuanshi, i), 1);
            // All three decoration views must take the pick, including those on canvases that are
            // hidden in mode 1.
            for (int id : new int[] {R.id.ivZhuanshi, R.id.ivZsZp, R.id.ivZtZhuanshi}) assertEquals(seconds[i], image(editor, id));
        }
    }

    @Test
    public void photoIsPickedAfterPermissionAndShown() throws Exception {
        assertTrue(pickedPhotoShows());
    }

    @Test
    public void photoIsShownOnAndroid9Too() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to 28 so the photo path runs as on Android 9. The finally block restores
        // the real level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            assertTrue(pickedPhotoShows());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    static boolean pickedPhotoShows() throws Exception {
        // With both permissions granted up front, the click goes straight to the content picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainZhiTiaoTypeActivity editor = editor(3);
        File photo = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8 by 8 PNG so that decoding the picked file can succeed.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.findViewById(R.id.ivPhoto).performClick();
        // Expects the click to start an activity for result; if nothing was started, this line
        // throws.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers a file Uri as if the picker returned it, then idles to run whatever the result
        // handling posted.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        return ((ImageView) editor.findViewById(R.id.gpuImageView)).getDrawable() != null;
    }

    @Test
    public void deniedPermissionOnlyToasts() {
        MainZhiTiaoTypeActivity editor = editor(3);
        editor.findViewById(R.id.ivPhoto).performClick();
        // Nothing was granted, so the click requested permissions. The test answers that same
        // request code, denying both.
        int request = shadowOf(editor).getLastRequestedPermission().requestCode;
        editor.onRequestPermissionsResult(request, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("请开启权限", toast());
        // Drains every started intent; none may be a content pick.
        for (Intent next; (next = shadowOf(editor).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_GET_CONTENT.equals(next.getAction()));
        }
    }

    /**
     * Copies the 4 by 5 colour matrix out of the view. It throws if the view has no
     * ColorMatrixColorFilter, so each call expects one to be set.
     */
    static float[] matrixOf(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void colourFiltersReplaceTheFilterAndTheSeekBarAdjustsIt() {
        MainZhiTiaoTypeActivity editor = editor(3);
        View colours = page(editor.findViewById(R.id.fl_layout), R.id.viewPager, 1);
        ImageView photo = editor.findViewById(R.id.gpuImageView);
        SeekBar seek = editor.findViewById(R.id.seekb);
        // Colour 1 must show the seek bar. Setting progress to 100 must then change the matrix.
        tap(colours, 1);
        assertEquals(View.VISIBLE, seek.getVisibility());
        float[] before = matrixOf(photo);
        seek.setProgress(100);
        assertFalse(java.util.Arrays.equals(before, matrixOf(photo)));
        // Colour 0 must hide the bar, keeping its space, and reset the filter to the identity of a
        // new ColorMatrix, compared with zero tolerance.
        tap(colours, 0);
        assertEquals(View.INVISIBLE, seek.getVisibility());
        assertArrayEquals(new ColorMatrix().getArray(), matrixOf(photo), 0f);
    }

    static File[] saved() {
        // listFiles returns null when the directory is missing or is a file, which
        // unpaidSaveWritesNothing allows for.
        return new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
    }

    @Test
    public void paidSaveWritesTheCanvasWithThePhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // A user whose second field is true. Save must write exactly one non-empty file, show the
        // success toast, and leave ivPhoto off ic_photo.
        setUser(new UserInfoUtils.UserInfoEntity(new UserInfoUtils.UserInfo("user", true)));
        MainZhiTiaoTypeActivity editor = editor(3);
        editor.findViewById(R.id.tvSave).performClick();
        assertEquals(1, saved().length);
        assertTrue(saved()[0].length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(R.drawable.ic_photo, image(editor, R.id.ivPhoto));
    }

    @Test
    public void failedSaveSaysSoAndScansNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        setUser(new UserInfoUtils.UserInfoEntity(new UserInfoUtils.UserInfo("user", true)));
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // A plain file sits where DCIM/Camera must be a directory, so the save cannot write. The
        // test expects the failure toast and no path handed to the media scanner.
        camera.getParentFile().mkdirs();
        // createNewFile returns false if anything already exists there, which would undo the
        // setup.
        assertTrue(camera.createNewFile());
        editor(1).findViewById(R.id.tvSave).performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void unpaidSaveWritesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // No user is set, so save must write no file and show no toast at all.
        editor(1).findViewById(R.id.tvSave).performClick();
        assertTrue(saved() == null || saved().length == 0);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backClosesTheEditorWhichOpensAgain() {
        ZhiTiaoActivity picker = ZhiTiaoActivityTest.launch().get();
        // Back must finish the first editor. The same picker must then open a second editor with
        // four tabs and a two-item strip list.
        MainZhiTiaoTypeActivity first = open(picker);
        first.findViewById(R.id.ivBack).performClick();
        assertTrue(first.isFinishing());
        MainZhiTiaoTypeActivity second = open(picker);
        assertEquals(4, titles(second.getWindow().getDecorView(), R.id.tablayout).size());
        assertEquals(2, list(page(second.findViewById(R.id.fl_layout), R.id.viewPager, 1)).getAdapter().getItemCount());
    }
}
