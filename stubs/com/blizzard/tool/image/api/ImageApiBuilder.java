// Stand-in for the maker's image API builder (com.blizzard.tool.image): it has no options; the built
// request leaves the view as it is.
package com.blizzard.tool.image.api;

import android.widget.ImageView;

public class ImageApiBuilder {

    public Request build() {
        return new Request();
    }

    public static class Request {
        public void into(ImageView view) {
        }
    }
}
