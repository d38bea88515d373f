/*
 * Bridges Glide's generated-module hook to the app's own module. Every option, component
 * registration and manifest-parsing answer goes to one DDAppGlideModule instance, and no module
 * classes are excluded. Each RequestManager Glide builds is an ImageRequestManager. Glide calls
 * applyOptions while building its instance and registerComponents once it exists, so both reach
 * the same delegate held in the field.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.dangdang.image.glide.DDAppGlideModule;
import com.dangdang.image.glide.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide looks it up by this name: hands the options to DDAppGlideModule
 * and makes Glide.with return ImageRequestManager, which GlideAccess casts to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One delegate for the whole Glide setup, created with this object, so each overridden call
     * below reaches the same module.
     */
    private final DDAppGlideModule appGlideModule = new DDAppGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is skipped.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide asks this factory for the RequestManager of each lifecycle, so returning the
        // subclass here makes every manager Glide hands out an ImageRequestManager.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new ImageRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
