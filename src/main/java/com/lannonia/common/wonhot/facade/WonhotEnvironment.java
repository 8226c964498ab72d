/*
 * Declares the page environment that inflated views and listeners work through. It exposes its
 * ViewInflater, a listener registry reached by fired events, and a Bundle. It opens pages by URI
 * or config string, with optional request codes and ids for results, and closes pages with an
 * optional result code. It also holds key-value storage and page caches, and shows, hides or
 * removes views with forward and back animation values. PageResult and Listener are the nested
 * callback types.
 */
package com.lannonia.common.wonhot.facade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;

@FacadeApi
public interface WonhotEnvironment {

    @NonNull
    ViewInflater getViewInflater();
    @FacadeApi
    void registerListener(@NonNull Listener listener);
    @FacadeApi
    void unregisterListener(@NonNull Listener listener);
    @FacadeApi
    void clearAllListener();

    /**
     * Two entry points for firing the same String event; callers pick between the posted and the
     * direct form.
     */
    @FacadeApi
    void postFireEvent(@NonNull String event);
    @FacadeApi
    void fireEvent(@NonNull String event);

    Bundle getBundle();

    void setBundle(Bundle bundle);

    /**
     * Receives the Android-style triple of request code, result code and Intent data.
     */
    @FacadeApi
    interface PageResult{
        @FacadeApi
        void onPageResult(int requestCode, int resultCode, Intent data);
    }

    @FacadeApi
    void setPageResult(int resultCode);

    @FacadeApi
    void setPageResult(int resultCode, Bundle bundle);

    @FacadeApi
    void openPageByUri(String uri, boolean withHistory);

    @FacadeApi
    void openPageByUri(String uri, boolean savePageState, boolean withHistory);

    @FacadeApi
    void openPageByUriForResult(int requestCode, String uri);

    @FacadeApi
    void openPageByUriForResult(int requestCode, String uri, boolean withHistory);

    /**
     * These overloads add a String id ahead of the request code; the others take only the request
     * code.
     */
    @FacadeApi
    void openPageByUriForResult(String id, int requestCode, String uri);

    @FacadeApi
    void openPageByUriForResult(String id, int requestCode, String uri, boolean withHistory);

    @FacadeApi
    void openPageByConfig(String config, boolean withHistory);

    @FacadeApi
    void openPageByConfig(String config, boolean savePageState, boolean withHistory);

    @FacadeApi
    void openPageByConfigForResult(int requestCode, String config);

    @FacadeApi
    void openPageByConfigForResult(int requestCode, String config, boolean withHistory);

    @FacadeApi
    void openPageByConfigForResult(String id, int requestCode, String config);

    @FacadeApi
    void openPageByConfigForResult(String id, int requestCode, String config, boolean withHistory);

    @FacadeApi
    void closePage();

    @FacadeApi
    void closePage(int resultCode);

    @FacadeApi
    void storage(String key, String value);

    /**
     * A key with no stored value may give null, so the result must be checked.
     */
    @Nullable
    @FacadeApi
    String fromStorage(String key);

    /**
     * The two cache overloads key an entry by page id plus either a long timestamp or a String
     * tag.
     */
    @FacadeApi
    void cache(String pageId, long timestamp, String data);

    @FacadeApi
    void cache(String pageId, String tag, String data);

    @FacadeApi
    void cacheList(String pageId, String tag, String data);

    Collection<Listener> getListeners();

    /**
     * The event name is never null, but data may be, so implementations must handle a missing
     * Bundle.
     */
    @FacadeApi
    interface Listener {

        @FacadeApi
        void onWonhotEvent(@NonNull String event, @Nullable Bundle data);
    }

    /**
     * Each view operation takes two int animations, one for the forward and one for the back
     * transition.
     */
    void showView(android.view.View view, int forwardAnimation, int backAnimation);

    void hideView(android.view.View view, int forwardAnimation, int backAnimation);

    void removeView(android.view.View view);

    void removeView(android.view.View view, int forwardAnimation, int backAnimation);
}
