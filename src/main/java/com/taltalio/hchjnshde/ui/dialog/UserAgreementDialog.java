package com.taltalio.hchjnshde.ui.dialog;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldemex.hchjns.R;
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.cybetro.wifiwnmyfhq3by.ui.activity.HtmlActivity;
import com.taltalio.hchjnshde.utils.SpUtils;
import com.bravanix.ad.mds.utils.AdModuleSpUtils;

/**
 * Consent dialog. Agreeing stores "is_agreement" as true and reports true to the listener.
 * Declining only reports false and leaves the dialog open.
 */
public class UserAgreementDialog extends BaseDialog {

    private TextView txt_privteId;
    private CheckBox mAgree_check;
    private TextView txt_xieyi;
    private TextView txt_yinsi;
    private TextView txt_Agree, txt_noAgree;
    public AgreementDialogListner agreementDialogListner;
    private FrameLayout frame_content;
    private RelativeLayout mAgree_agreement;
    private NewGroMoreFeedAdManager newGromoreFeedAd;

    public UserAgreementDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        frame_content = findViewById(R.id.frame_content);
        // This is registered before the other views are bound. The listener fires only after the
        // first layout pass, but it reads frame_content, so that lookup must come first.
        initAdAfterLayoutMeasured();
        txt_xieyi = findViewById(R.id.txt_xieyi);
        txt_yinsi = findViewById(R.id.txt_yinsi);
        txt_privteId = findViewById(R.id.txt_private);
        txt_Agree = findViewById(R.id.txt_Agree);
        txt_noAgree = findViewById(R.id.txt_NoAgree);
        mAgree_agreement = findViewById(R.id.mAgree_agreement);
        mAgree_check = findViewById(R.id.mAgree_check);
        // This row is the only way to accept, because txt_Agree is hidden below. It forces the
        // checkbox on, dismisses, saves consent and then calls the listener. The listener is
        // called without a null check, so setOnAgreementListener must run before the dialog is
        // shown.
        mAgree_agreement.setOnClickListener(v ->{
            if (!mAgree_check.isChecked()){
                mAgree_check.setChecked(!mAgree_check.isChecked());
            }
            dismiss();
            SpUtils.getInstance().putBoolean("is_agreement", true);
            agreementDialogListner.onDialogListener(true);
        });
        mAgree_agreement.setVisibility(View.VISIBLE);
        txt_Agree.setVisibility(View.GONE);
        txt_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HtmlActivity.class);
                intent.putExtra("url", "https://tools.example/agreement/app/yhxy.html");
                intent.putExtra("title", "用户协议");
                mContext.startActivity(intent);
            }
        });
        txt_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HtmlActivity.class);
                intent.putExtra("url", "https://tools.example/agreement/app/ysxy.html");
                intent.putExtra("title", "隐私政策");
                mContext.startActivity(intent);
            }
        });

        txt_Agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SpUtils.getInstance().putBoolean("is_agreement", true);
                agreementDialogListner.onDialogListener(true);
            }
        });
        txt_noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is dismissed or stored here; what happens next is left to the listener.
                agreementDialogListner.onDialogListener(false);
            }
        });
    }

    private  void initAdAfterLayoutMeasured() {
        // 获取 Dialog 的 DecorView
        View decorView = getWindow().getDecorView();

        // 添加布局监听器
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器防止重复调用
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 在此处获取布局确定的宽度
                int dialogWidth = decorView.getWidth();
                Log.d("FunctionGuideDialog", "Dialog宽度: " + dialogWidth);

                // 在此处进行广告加载等操作
                if (mContext instanceof Activity) {
                    BaseModuleSpUtils.getInstance().putInt("ocode", 8);
                    // Only the exact string "0" selects the normal slot; every other value selects
                    // the monitor slot.
                    if (AdModuleSpUtils.getInstance().getString("isMonitor").equals("0")) {
                        // 非监控设置
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity)mContext, "103481691", frame_content);
                    }else {
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity)mContext, "103463641", frame_content);
                    }
                    // Read inside the layout callback, so the container has its measured width
                    // rather than 0.
                    int feed_w = frame_content.getWidth();
                    newGromoreFeedAd.setFeedAdWidth(feed_w, 350); // 设置合适的高度
                    newGromoreFeedAd.loadAd();
                    setupAdHeightListener();
                } else {
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                }
            }
        });
    }

    /**
     * This listener is never removed. Every layout pass with a nonzero container height resets the
     * window height to WRAP_CONTENT, so the window grows or shrinks with the ad.
     */
    private void setupAdHeightListener() {
        frame_content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = frame_content.getHeight();
                        if (height > 0) {
                            Window window = getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams attrs = window.getAttributes();
                                // 先修改高度参数
                                attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                // 通知窗口管理器更新布局
                                window.setAttributes(attrs);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Only valid after init() has bound txt_privteId.
     */
    public void setPrivateId(String privateId) {
        txt_privteId.setText(privateId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_useragreement;
    }

    public interface AgreementDialogListner {
        void onDialogListener(Boolean aBoolean);
    }

    public void setOnAgreementListener(AgreementDialogListner listener) {
        agreementDialogListner = listener;
    }

    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

    @Override
    protected float setWidthScale() {
        return 1.0f;
    }
}
