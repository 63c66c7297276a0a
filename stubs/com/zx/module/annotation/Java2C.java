// Stand-in for the maker's Java-to-C build annotations: marks methods that the maker compiles to native code.
package com.zx.module.annotation;

public @interface Java2C {
    @interface Method2C {
    }
}
