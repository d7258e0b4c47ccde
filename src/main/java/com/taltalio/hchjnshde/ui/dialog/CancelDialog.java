/*
 * Shows a confirm-or-cancel dialog with a text body and a feed ad placed in a frame. init wires
 * the two buttons to OnCanCelTypeListener and puts off ad setup until the window's first global
 * layout, when the frame has a measured width. After loadAd, a second layout listener on the frame
 * resets the window height to wrap content whenever the frame height is above zero, so the dialog
 * can grow around the ad. The listener has to be set before either button is clicked.
 */
package com.taltalio.hchjnshde.ui.dialog;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldemex.hchjns.R;
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.bravanix.ad.mds.utils.AdModuleSpUtils;

public class CancelDialog extends BaseDialog {
    private TextView txt_content;
    private String mtxt_content;
    private String mPermission;
    private FrameLayout frame_content;
    private NewGroMoreFeedAdManager newGromoreFeedAd ;
    public CancelDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // frame_content must be looked up before the ad setup is registered, because the layout
        // callback reads its width and hands it to the ad manager.
        frame_content = findViewById(R.id.frame_content);
        initAdAfterLayoutMeasured();

        txt_content = findViewById(R.id.mText_content);
        // Cancel dismisses first and then calls onCancel. The accredit button calls onNoCacel
        // first and then dismisses, so the two callbacks run at different points relative to
        // dismissal.
        findViewById(R.id.mCancel).setOnClickListener(v -> {
            dismiss();
            mOnCanCelTypeListener.onCancel();
        });

        findViewById(R.id.mAccredit).setOnClickListener(v -> {
            mOnCanCelTypeListener.onNoCacel();
            dismiss();
        });
        // When mtxt_content is null, the text from the layout is left unchanged.
        if (mtxt_content!=null) {
            txt_content.setText(mtxt_content);
        }
    }

    /**
     * Registers a one-shot listener on the decor view, so the ad is built only after the window
     * has a real size.
     */
    private void initAdAfterLayoutMeasured() {
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first means later layout passes do not build another ad manager
                // or load another ad.
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = decorView.getWidth(); // Dialog的实际宽度
                Log.d("FunctionGuideDialog", "Dialog宽度: " + width);
                // The ad manager needs an Activity. With any other context, only an error is
                // logged and no ad or height listener is set up.
                if (mContext instanceof Activity) {
                    BaseModuleSpUtils.getInstance().putInt("ocode", 8);
                    String isMonitor = AdModuleSpUtils.getInstance().getString("isMonitor");
                    BaseModuleSpUtils.getInstance().putInt("ocode", 9);
                    // A stored isMonitor of "0" selects the first slot id, and any other string
                    // selects the second.
                    if (isMonitor.equals("0")) {
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext, "103481691",frame_content);
                    } else {
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext, "103463641",frame_content);
                    }
                    // The width comes from the frame's first layout and is passed with 350 as the
                    // second size argument.
                    int frameLayoutWidth = frame_content.getWidth(); // 获取FrameLayout的宽度
                    newGromoreFeedAd.setFeedAdWidth(frameLayoutWidth,350);
                    newGromoreFeedAd.loadAd();
                    // The height listener is added only after loadAd, and only on the Activity
                    // path.
                    setupAdHeightListener();
                } else {
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                }
            }
        });
    }


    /**
     * This listener is never removed, so it runs on every layout of the frame. While the height is
     * 0 (no ad laid out yet) it does nothing. Once the height is, say, 400, it sets the window
     * height to WRAP_CONTENT on that pass and on each later pass.
     */
    private void setupAdHeightListener() {
        frame_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int currentHeight = frame_content.getHeight();
                if (currentHeight > 0) {
                    Window window = getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(params);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.pop_cancel;
    }

    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

    /**
     * Returns 0.8 as the width scale, while FunctionGuideDialog uses 1.0.
     */
    @Override
    protected float setWidthScale() {
        return 0.8f;
    }

    public void setOnCanCelTypeListener(OnCanCelTypeListener mOnCanCelTypeListener) {
        this.mOnCanCelTypeListener = mOnCanCelTypeListener;
    }


    /**
     * onCancel is called from the mCancel button and onNoCacel from the mAccredit button.
     */
    public interface OnCanCelTypeListener {
        void onCancel();
        void onNoCacel();
    }
    public OnCanCelTypeListener mOnCanCelTypeListener;
}
