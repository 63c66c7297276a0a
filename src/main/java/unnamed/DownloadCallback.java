package unnamed;

import java.io.File;

/**
 * 只代表开始、完成、失败三种状态，无进度更新回调
 */
public interface DownloadCallback {

    /**
     * 开始回调
     */
    void onStart();

    /**
     * 任务完成，意味着下载成功
     *
     * @param file 下载完成的file对象
     */
    void onFinish(File file);

    /**
     * 任务下载出错
     *
     * @param e 失败异常信息
     */
    void onError(Throwable e);

}
