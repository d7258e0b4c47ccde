/*
 * Shows a full-width guide dialog with a clickable guide area, a close icon and a feed ad in a
 * frame. init binds the two clicks to onGuideDialogListener and puts off ad setup until the
 * window's first global layout, when the frame width is known. After loadAd, a frame layout
 * listener keeps the window height at wrap content once the ad gives the frame a nonzero height.
 * The dialog never dismisses itself, so the listener decides what each click does and must be set
 * before any click.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soldemex.hchjns.R;
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager;
import com.taltalio.hchjnshde.utils.SpUtils;
import com.bravanix.ad.mds.utils.AdModuleSpUtils;

public class FunctionGuideDialog extends BaseDialog {
    private RelativeLayout rv_function_guide;
    private ImageView img_close;
    private FrameLayout frame_content;
    private NewGroMoreFeedAdManager newGromoreFeedAd ;
    public FunctionGuideDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        frame_content = findViewById(R.id.frame_content);
        // Called after frame_content is found, because the deferred callback uses its width.
        initAdAfterLayoutMeasured();

        rv_function_guide =  findViewById(R.id.rv_guide);
        img_close =  findViewById(R.id.img_close);

        // Neither handler dismisses the dialog, so closing is left to btnOnclick or btnOnclose.
        rv_function_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.btnOnclick();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.btnOnclose();
            }
        });
    }


    private void initAdAfterLayoutMeasured() {
        View decorView = getWindow().getDecorView();
        // Fires once: the listener removes itself, so only one ad manager is built per dialog.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = decorView.getWidth(); // Dialog的实际宽度
                Log.d("FunctionGuideDialog", "Dialog宽度: " + width);
                // A non-Activity context skips the ad entirely and only logs an error.
                if (mContext instanceof Activity) {
                    // Writes 3 under "ocode" before the ad is chosen, while CancelDialog writes 8
                    // and then 9 through BaseModuleSpUtils.
                    SpUtils.getInstance().putInt("ocode", 3);
                    String isMonitor = AdModuleSpUtils.getInstance().getString("isMonitor");
                    Log.e("qin","ismonitor"+isMonitor);
                    // isMonitor equal to "0" picks the first slot id, and any other value picks
                    // the second, the same choice CancelDialog makes.
                    if (isMonitor.equals("0")) {
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext, "103481691",frame_content);
                    } else {
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext, "103463641",frame_content);
                    }
                    // Width measured at first layout, passed with 350 as the second size argument
                    // before loadAd.
                    int frameLayoutWidth = frame_content.getWidth(); // 获取FrameLayout的宽度
                    newGromoreFeedAd.setFeedAdWidth(frameLayoutWidth,350);
                    newGromoreFeedAd.loadAd();
                    setupAdHeightListener();
                } else {
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                }
            }
        });
    }


    /**
     * Runs on every frame layout for the life of the dialog. A height of 0 is skipped. Any
     * positive height, such as 350 after the ad view lays out, is logged and the window height is
     * set to WRAP_CONTENT.
     */
    private void setupAdHeightListener() {
        frame_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int currentHeight = frame_content.getHeight();
                if (currentHeight > 0) {
                    Log.d("", "广告高度变化: " + currentHeight);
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
        return R.layout.dialog_function_guide;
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
        // A width scale of 1.0 gives this dialog the full scale, against 0.8 for the other dialogs
        // here.
        return 1.0f;
    }

    public interface onGuideDialogListener{
        void btnOnclick();
        void btnOnclose();
    }

    /**
     * Public, and replaced by each call to setOnGuideDialogListener. Both click handlers call it
     * directly.
     */
    public onGuideDialogListener listener;

    public void setOnGuideDialogListener(onGuideDialogListener listener) {
        this.listener = listener;
    }
}
