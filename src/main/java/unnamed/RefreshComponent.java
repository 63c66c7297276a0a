package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import static androidx.annotation.RestrictTo.Scope.LIBRARY;
import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static androidx.annotation.RestrictTo.Scope.SUBCLASSES;

public interface RefreshComponent extends RefreshInternal {

    //<editor-fold desc="回调方法">

    /**
     * 【重写】 开始动画
     * @param provider RefreshLayout
     * @param height 高度
     * @param maxDragHeight 最大高度
     */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES})
    void startAnimator(@NonNull RefreshLayout provider, int height, int maxDragHeight);

    /**
     * 【重写】 结束动画
     * @param layout RefreshLayout
     * @param success 是否成功
     */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES})
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    /**
     * 【重写】 刷新开始
     */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES})
    void onRefreshStart(@NonNull RefreshFooter footer, int footerHeight, int maxDragHeight);


    /**
     * 【重写】 开始释放
     * @param percent 下拉百分比
     * @param offset 下拉偏移
     * @param footerHeight 高度
     * @param maxDragHeight 最大高度
     */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES})
    void onReleasing(boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    /**
     * 【重写】 释放中
     */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES})
    void onMoving(@NonNull RefreshLayout layout, int offset, int footerHeight);

    /**
     * 【重写】 开始下拉
     */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES})
    void onPulling(float percent, int offset, int footerHeight);

    /**
     * 【重写】 真实背景色
     */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    //</editor-fold>

    //<editor-fold desc="主要方法">
    /**
     * 获取真实视图
     */
    @NonNull View getView();

    /**
     * 获取变换方式
     */
    @NonNull SpinnerStyle getSpinnerStyle();

    /**
     * 是否允许拖拽
     */
    boolean isDragEnabled();

    //</editor-fold>

}
