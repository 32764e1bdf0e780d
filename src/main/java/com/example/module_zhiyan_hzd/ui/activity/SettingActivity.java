/*
 * Settings screen that shows the user's name plus VIP and avatar entries, and sends each row tap
 * to another screen. onCreate inflates the binding, registers with EventBus, sets the name and
 * visibility, then wires every clickable view to onClick, which dispatches by view id. The
 * clear-cache row opens a confirm dialog kept in commonTipsDialog, which showCommTipDialog and
 * hideCommTipDialog share. Login-related events refresh the name, and onDestroy dismisses the
 * dialog and unregisters.
 */
package com.example.module_zhiyan_hzd.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.example.module_zhiyan_hzd.R;
import com.example.module_zhiyan_hzd.databinding.ActivitySettingBinding;
import com.fenghuajueli.lib_data.constants.EventBusConstants;
import com.fenghuajueli.lib_data.entity.eventbus.EventEntity;
import com.fenghuajueli.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.fenghuajueli.libbasecoreui.dialog.CommonTipsDialog;
import com.fenghuajueli.libbasecoreui.feedback.OneFeedbackActivity;
import com.fenghuajueli.libbasecoreui.feedback.TwoFeedbackActivity;
import com.fenghuajueli.libbasecoreui.mvp.BaseActivity;
import com.fenghuajueli.libbasecoreui.ui.CustomerServiceActivity;
import com.fenghuajueli.libbasecoreui.ui.PrivacyWebActivity;
import com.fenghuajueli.libbasecoreui.user.UserInfoUtils;
import com.fenghuajueli.libbasecoreui.utils.JumpActivityUtils;
import com.fenghuajueli.libbasecoreui.utils.MyStatusBarUtils;
import com.fenghuajueli.libbasecoreui.utils.PrivacyConstantsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding for the layout; set in onCreate and cleared in onDestroy, so view access only
     * works between those two calls.
     */
    private ActivitySettingBinding binding;

    /**
     * Clear-cache confirmation dialog that is currently open, or null when none is;
     * hideCommTipDialog dismisses it and resets it to null.
     */
    private CommonTipsDialog commonTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        MyStatusBarUtils.setStatusBar(SettingActivity.this, "#FFFFFF");
        // Binding is inflated before registering with EventBus, because the event handler writes
        // to binding views.
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // Name and visibility are set once here; after this only the name is refreshed, by events,
        // while the VIP visibility stays as computed at creation.
        initUserInfo();
        changVipShowStatus();
        binding.yszc.setOnClickListener(this);
        binding.yhxy.setOnClickListener(this);
        binding.qchc.setOnClickListener(this);
        binding.yjfk.setOnClickListener(this);
        binding.gywm.setOnClickListener(this);
        binding.lxkf.setOnClickListener(this);
        binding.ivVip.setOnClickListener(this);
        binding.ivTx.setOnClickListener(this);
    }

    /**
     * Shows the VIP icon, name and avatar only when the pay switch is on. Otherwise the avatar
     * becomes INVISIBLE and keeps its layout space, while the VIP icon and name become GONE and
     * take no space.
     */
    private void changVipShowStatus(){
        //判断支付状态是否展示
        if (SwitchKeyUtils.getPayStatus()) {
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.tvName.setVisibility(View.VISIBLE);
            binding.ivTx.setVisibility(View.VISIBLE);
        } else {
            binding.ivVip.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.GONE);
            binding.ivTx.setVisibility(View.INVISIBLE);

        }
    }

    //设置用户信息
    private void initUserInfo() {
        // Shows the stored user_name when logged in, and the fixed 未登录 label in every other state;
        // called from onCreate and from the event handler.
        if (UserInfoUtils.getInstance().isLogin()) {
            binding.tvName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
        } else {
            binding.tvName.setText("未登录");
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each branch opens one destination, and ids not
        // listed here do nothing.
        if (v.getId() == R.id.yszc) {
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();
        } else if (v.getId() == R.id.yjfk) {
            // Which feedback screen opens depends on the switch value: 1 opens
            // OneFeedbackActivity, 2 opens TwoFeedbackActivity, and any other value makes the tap
            // do nothing.
            if (SwitchKeyUtils.getFeedbackType() == 1) {
                JumpActivityUtils.goNormalActivity(this, OneFeedbackActivity.class);
            } else if (SwitchKeyUtils.getFeedbackType() == 2) {
                JumpActivityUtils.goNormalActivity(this, TwoFeedbackActivity.class);
            }
        } else if (v.getId() == R.id.qchc) {
            showCommTipDialog();
        } else if (v.getId() == R.id.gywm) {
            JumpActivityUtils.goAboutUsActivity(this);
        } else if (v.getId() == R.id.lxkf) {
            CustomerServiceActivity.start(this);
        } else if (v.getId() == R.id.yhxy) {
            PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
        } else if (v.getId() == R.id.ivVip) {
            // VIP and avatar taps both fall back to the login route when no user is logged in, so
            // those screens are only reached by a logged-in user.
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            }
        } else if (v.getId() == R.id.ivTx) {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            }
        }
    }

    //显示提示弹窗
    private void showCommTipDialog() {
        // Dismisses any earlier dialog first, so repeated taps never stack two confirmation
        // dialogs.
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(this, "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog and shows the loading indicator. After 1500 ms,
                // queued on the qchc view, it hides the indicator and shows a success toast.
                hideCommTipDialog();
                showLoadingDialog();
                binding.qchc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                }, 1500);

            }
        });
        commonTipsDialog.show();
    }

    //隐藏提示弹窗
    private void hideCommTipDialog() {
        // The null check lets this run when no dialog is open, as on the first showCommTipDialog
        // call or in onDestroy; nulling the field records that none is shown.
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window; the unregister
        // pairs with the register in onCreate.
        hideCommTipDialog();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Delivered on the main thread, so initUserInfo can touch views directly. Register, login,
     * logout, account deletion and profile-update codes all refresh the name; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity entity) {
        if (entity.getCode() == EventBusConstants.REGISTER_SUCCESS) {
            initUserInfo();
        }
        if (entity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            initUserInfo();
        }
        if (entity.getCode() == EventBusConstants.LOGIN_OUT) {
            initUserInfo();
        }
        if (entity.getCode() == EventBusConstants.DELETE_USER) {
            initUserInfo();
        }
        if (entity.getCode() == EventBusConstants.UPDATE_USER_INFO) {
            initUserInfo();
        }
    }
}
