package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PassthroughDrawableDecoder
        implements u6723u5b26u5f59u8419u6e56u63e5u922du79d0u6a30u710bu6e68u5b96<Drawable, Drawable> {

    @Override
    public boolean 駂薢乚荺敺囼聲紤麙(@NonNull Drawable source, @NonNull u58b9u7dd2u9dcf options) {
        return true;
    }

    @Nullable
    @Override
    public u797bu8fbeu7b07u59ceu6806u9a87u5f61u8a3fu85d6u9c43<Drawable> 鞽趍盲鳶啚鷾蚸嘱(@NonNull Drawable source,
            int width, int height, @NonNull u58b9u7dd2u9dcf options) {
        return u8650u5c3b.磫烧刍霿晫拵貳鐜癿眻(source);
    }
}
