// Host part: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which SDK 35 lacks; without it WallpaperManager fails to load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
