/*
 * Tests SettingActivity as the app opens it (launcher ZhiTiaoActivity, then ivSettingg): the user
 * line, the rows and clearing the cache.
 */
package com.example.module_zhiyan_hzd;

import static android.os.Looper.getMainLooper;
import static com.fenghuajueli.lib_data.constants.EventBusConstants.*;
import static com.example.module_zhiyan_hzd.EditorTest.idle;
import static com.example.module_zhiyan_hzd.EditorTest.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_zhiyan_hzd.ui.activity.*;
import com.fenghuajueli.lib_data.entity.eventbus.EventEntity;
import com.fenghuajueli.libbasecoreui.feedback.*;
import com.fenghuajueli.libbasecoreui.ui.*;
import com.fenghuajueli.libbasecoreui.user.UserInfoUtils;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Holds the one SettingActivity a test has open, so that open() and tearDown() can close it
     * before a new one is built or the test ends.
     */
    private ActivityController<SettingActivity> settings;

    @After
    public void tearDown() throws Exception {
        // Takes the open screen through pause, stop and destroy, then signs out, so the next test
        // starts with no user and no live activity.
        if (settings != null) settings.pause().stop().destroy();
        login(null);
    }

    private static void login(String name) throws Exception {
        // A null name means signed out; any other name becomes a non-VIP user with that name (the
        // false passed to UserInfo).
        EditorTest.setUser(name == null ? null : new UserInfoUtils.UserInfoEntity(new UserInfoUtils.UserInfo(name, false)));
    }

    private void open(boolean pay, int feedback) {
        // Writes the two switches into the "switch_keys" preferences that SwitchKeyUtils reads.
        // commit() writes them at once, so they are stored before the activity is built and reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("switch_keys", 0).edit()
                .putBoolean("pay_status", pay).putInt("feedback_type", feedback).commit();
        // Tests call open() more than once, for example once per feedback type, so the earlier
        // screen is closed first.
        if (settings != null) settings.pause().stop().destroy();
        // Reaches settings the way a user does: the launcher picker, then its settings button,
        // then the intent that click started, which must name SettingActivity before it is used to
        // build the screen.
        ZhiTiaoActivity picker = ZhiTiaoActivityTest.launch().get();
        picker.findViewById(R.id.ivSettingg).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
    }

    private View view(int id) { return settings.get().findViewById(id); }

    private void click(int id) { view(id).performClick(); idle(); }

    /**
     * Returns the router path opened by a click, taken from the log. Logging is switched on and
     * old logs are cleared, so only this click's lines are searched. The first line that contains
     * "path [" is cut down to the text between the brackets, so "... path
     * [/usermodule/route/USER_LOGIN] ..." gives "/usermodule/route/USER_LOGIN". If no such line
     * exists, the method returns null.
     */
    private String route(int id) {
        ARouter.openLog();
        ShadowLog.clear();
        click(id);
        for (ShadowLog.LogItem l : ShadowLog.getLogs())
            if (l.msg.contains("path [")) return l.msg.replaceAll(".*path \\[([^\\]]+)].*", "$1");
        return null;
    }

    /**
     * Returns the next intent the settings screen started after the click, or null if the click
     * started none; the feedback test relies on that null.
     */
    private Intent started(int id) { click(id); return shadowOf(settings.get()).getNextStartedActivity(); }

    private String name() { return ((TextView) view(R.id.tvName)).getText().toString(); }

    /**
     * Wraps the code in an EventEntity, posts it on the default EventBus and lets the main looper
     * run, so the screen has handled it before the next assert.
     */
    private void post(int code) { EventBus.getDefault().post(new EventEntity(code)); idle(); }

    @Test
    public void userLine_nameFollowsLoginAndUserEvents() throws Exception {
        open(true, 1);
        // Signed out, the name line shows the not-logged-in text.
        assertEquals("未登录", name());
        login("Ann");
        // Code 99 is none of the user event codes, so signing in without a matching event leaves
        // the old text in place.
        post(99);
        assertEquals("未登录", name());
        // Each of the five user codes (1 to 5 in the constants) comes with a different name, so
        // each assert proves that this exact event made the screen read the user again.
        for (int code : new int[] {REGISTER_SUCCESS, LOGIN_SUCCESS, LOGIN_OUT, DELETE_USER, UPDATE_USER_INFO}) {
            login("u" + code);
            post(code);
            assertEquals("u" + code, name());
        }
        login("Bob");
        // A fresh screen reads the current user when it is created, with no event needed.
        open(true, 1);
        assertEquals("Bob", name());
    }

    @Test
    public void userLine_paySwitchShowsOrHidesVipNameAndAvatar() {
        open(true, 1);
        for (int id : new int[] {R.id.ivVip, R.id.tvName, R.id.ivTx}) assertEquals(View.VISIBLE, view(id).getVisibility());
        open(false, 1);
        assertEquals(View.GONE, view(R.id.ivVip).getVisibility());
        assertEquals(View.GONE, view(R.id.tvName).getVisibility());
        // With pay off, the avatar is INVISIBLE rather than GONE, so it keeps its space in the
        // layout while the VIP icon and the name take none.
        assertEquals(View.INVISIBLE, view(R.id.ivTx).getVisibility());
    }

    @Test
    public void rows_privacyVipAndAvatarRouteByLogin() throws Exception {
        open(true, 1);
        assertEquals("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY", route(R.id.yszc));
        assertEquals("/usermodule/route/USER_LOGIN", route(R.id.ivVip));
        assertEquals("/usermodule/route/USER_LOGIN", route(R.id.ivTx));
        // No event is posted after signing in, so the next two routes show that the VIP and avatar
        // rows check the login state at click time.
        login("Ann");
        assertEquals("/usermodule/route/USER_OPEN_VIP_ACTIVITY", route(R.id.ivVip));
        assertEquals("/usermodule/route/USER_INFO_ACTIVITY", route(R.id.ivTx));
    }

    @Test
    public void rows_openAgreementAboutUsAndCustomerService() {
        open(true, 1);
        Intent agreement = started(R.id.yhxy);
        assertEquals(PrivacyWebActivity.class.getName(), agreement.getComponent().getClassName());
        // The extra holds the protocol type's enum name, which is what PrivacyWebActivity.start
        // puts in.
        assertEquals("USER_PROTOCOL", agreement.getStringExtra("type"));
        assertEquals(AboutUsActivity.class.getName(), started(R.id.gywm).getComponent().getClassName());
        assertEquals(CustomerServiceActivity.class.getName(), started(R.id.lxkf).getComponent().getClassName());
    }

    @Test
    public void rows_feedbackFollowsSwitch() {
        // Indexed by feedback_type minus one: 1 opens OneFeedbackActivity, 2 opens
        // TwoFeedbackActivity, and 3 starts nothing, so started() gives null.
        String[] expected = {OneFeedbackActivity.class.getName(), TwoFeedbackActivity.class.getName(), null};
        for (int type = 1; type <= 3; type++) {
            open(true, type);
            Intent i = started(R.id.yjfk);
            assertEquals(expected[type - 1], i == null ? null : i.getComponent().getClassName());
        }
    }

    @Test
    public void clearCache_confirmDialogThenLoadingThenToast() {
        open(true, 1);
        click(R.id.qchc);
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        assertEquals("你确定要清除缓存吗？", shadowOf(tips).getMessage().toString());
        // The tips dialog's buttons only call the listeners they are given, so the dialog closing
        // here shows that the screen's own cancel listener dismisses it.
        tips.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(tips.isShowing());
        click(R.id.qchc);
        tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        tips.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(tips.isShowing());
        // The latest dialog after confirming must be a different one from the tips dialog: the
        // loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(tips, loading);
        assertTrue(loading.isShowing());
        // At 1000 ms the loading dialog is still up and no toast has been shown; after 500 ms more
        // (1500 in all) it is gone and the success toast has appeared. The clearing therefore
        // takes more than 1000 ms and at most 1500 ms of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(loading.isShowing());
        assertNull(ShadowToast.getLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(loading.isShowing());
        assertEquals("清理成功", toast());
    }
}
