package com.allfootball.news.imageloader.glide;

import app.util4.AppUtils;

/**
 * The app's image module: unlike the base module it does not ask for manifest parsing.
 */
public final class OkHttpAppGlideModule extends AppUtils {
}
