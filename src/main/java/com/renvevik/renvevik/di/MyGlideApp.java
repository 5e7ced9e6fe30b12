/*
 * Empty AppGlideModule marked @GlideModule; Glide's annotation processor uses it to generate the
 * app's Glide API with default options.
 */
package com.renvevik.renvevik.di;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideApp extends AppGlideModule {}
