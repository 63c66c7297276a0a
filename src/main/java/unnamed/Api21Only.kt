package unnamed

import android.os.Build
import androidx.annotation.RequiresApi

/**
 * 需要 Android 5.0+ 运行时调用。
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class Api21Only : NoOpCallback() {
    // 内部实现与 NoOpCallback 相同，仅 API 级限制不同
}
