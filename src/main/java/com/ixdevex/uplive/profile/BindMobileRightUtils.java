/*
 * Blocks actions such as posting, commenting and room chat until the user binds a mobile number,
 * using a per-country switch whose actions string lists the blocked flags. checkBindMobileRight
 * finds the switch in the UserSession cache or the database, caches what it finds, and can show
 * one shared bind prompt. dismissBindMobileDialog closes that prompt. The static bindDialog is
 * shared by both and cleared whenever the dialog is dismissed.
 */
package com.ixdevex.uplive.profile;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.model.db.BindMobileSwitchModel;
import com.ixdevex.uplive.settings.ui.BindMobileActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import unnamed.ComponentManager;
import unnamed.AppConfig;
import unnamed.DatabaseManager;
import unnamed.UserSession;
import unnamed.AlertDialogBuilder;
import unnamed.Navigator;
import unnamed.ActivityStack;
import unnamed.ErrorLogger;
import unnamed.CommonDialog;

/**
 * @description 绑定手机权限相关的工具类
 */
public class BindMobileRightUtils {

    /**
     * Returns false when the current country's switch lists this right and the user has no mobile
     * number. With showDialog set, the bind prompt is also shown in that case. Every other case
     * returns true, including an empty country or an exception. Here allowed is false when binding
     * is required.
     */
    public static boolean checkBindMobileRight(ComponentManager manager, BindMobileRight rightType, boolean showDialog) {
        try {
            boolean allowed = true;
            if(!TextUtils.isEmpty(UserSession.getCountry())) {
                BindMobileSwitchModel bindModel = null;
                // The cached switch is used only when its country code matches the current
                // country; otherwise the switch is loaded from the database by country key.
                if(UserSession.bindMobileSwitch != null && UserSession.bindMobileSwitch.getCountryCode().equals(UserSession.getCountry())) {
                    bindModel = UserSession.bindMobileSwitch;
                } else {
                    bindModel = DatabaseManager.getDaoSession().getBindMobileSwitchModelDao().load(UserSession.getCountry());
                }
                if(bindModel != null) {
                    if(!TextUtils.isEmpty(bindModel.getActions())) {
                        // contains is a substring test. With actions "dynamic,comment",
                        // DYNAMIC_COMMENT matches, and with no mobile number set, allowed becomes
                        // false.
                        if(bindModel.getActions().contains(rightType.getRightFlag()) && TextUtils.isEmpty(UserSession.getMobile())) {
                            allowed = false;
                        }
                    }
                }
                // The cache is filled only when it is empty. If nothing was loaded, a placeholder
                // for this country with empty actions is stored, so later calls for this country
                // skip the database and allow everything. A cache that holds another country is
                // left as it is, so that country's lookups go to the database each time.
                if(UserSession.bindMobileSwitch == null) {
                    if(bindModel == null) {
                        UserSession.bindMobileSwitch = new BindMobileSwitchModel();
                        UserSession.bindMobileSwitch.setCountryCode(UserSession.getCountry());
                        UserSession.bindMobileSwitch.setActions("");
                    } else {
                        UserSession.bindMobileSwitch = bindModel;
                    }
                }
            }
            // Without showDialog the computed result is returned. With it, only the denied case
            // changes: the prompt is shown and false is returned.
            if(!showDialog) {
                return allowed;
            }
            if(!allowed) {
                showBindMobileDialog(manager, rightType.getResId());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return true;
    }

    /**
     * At most one prompt exists at a time. While it is set it is re-shown instead of rebuilt, and
     * the dismiss listener resets it so the next call builds a new one for the current activity.
     */
    private static CommonDialog bindDialog;
    public static void showBindMobileDialog(ComponentManager manager, int resId) {
        try {
            if(manager == null) {
                return;
            }
            // There is no prompt without a live activity to attach it to.
            if(manager.getActivity() == null || manager.getActivity().isFinishing()) {
                return;
            }
            if(bindDialog != null) {
                if (!bindDialog.isShowing()) {
                    bindDialog.show();
                }
            } else {
                // Built with an empty title and negative label and a null negative listener; only
                // the bind_now button has an action.
                bindDialog = new AlertDialogBuilder(manager.getActivity()).buildDialog("", manager.getString(resId), "", manager.getString(R.string.bind_now),
                        null, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                // The activity is read from the manager at click time, not when
                                // the dialog was built.
                                Navigator.startActivity(manager.getActivity(), BindMobileActivity.class);
                            }
                        });
                bindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing here makes the next showBindMobileDialog build a new dialog
                        // instead of reusing this one.
                        bindDialog = null;
                    }
                });
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
    public static void dismissBindMobileDialog() {
        try {
            if(bindDialog != null) {
                // Dismisses only when the dialog is showing and its owner is the last activity in
                // AppConfig.activityList. The reference is dropped in both cases.
                if(ActivityStack.isNotEmpty(AppConfig.activityList) && bindDialog.getOwnerActivity() == AppConfig.activityList.get(AppConfig.activityList.size() - 1) && bindDialog.isShowing()) {
                    bindDialog.dismiss();
                }
                bindDialog = null;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Each right pairs a prompt string with the flag searched for in the switch's actions string.
     * Both chat rights share one prompt.
     */
    public enum BindMobileRight {
        DYNAMIC_PUBLISH(R.string.bind_mobile_to_post, "dynamic"),
        DYNAMIC_COMMENT(R.string.bind_mobile_to_comment, "comment"),
        LIVE_ROOM_MESSAGE(R.string.bind_mobile_to_chat, "txt"),
        LIVE_ROOM_BARRAGE(R.string.bind_mobile_to_chat, "barrage");

        //提示内容资源
        private int resId;
        //与开关配置 actions 匹配的标识
        private String rightFlag;
        BindMobileRight(int res, String right) {
            this.resId = res;
            this.rightFlag = right;
        }

        public int getResId() {
            return this.resId;
        }
        public String getRightFlag() {
            return this.rightFlag;
        }
    }
}
