/*
 * Two callbacks StatusView calls when its loading view is shown and when it is hidden.
 */
package com.rallavel.lib.loading;

public interface LoadingUIHandler {
    public void onShowLoading();

    public void onHideLoading();

}
