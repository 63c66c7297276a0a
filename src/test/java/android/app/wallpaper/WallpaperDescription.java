// Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method signatures,
// and the sdk 35 android-all jar lacks it, so WallpaperManager could not load at all. Nothing calls it at sdk 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
