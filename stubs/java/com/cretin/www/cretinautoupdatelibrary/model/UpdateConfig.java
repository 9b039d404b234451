/* Small working replacement of the cretin AutoUpdate library (not available here): version check, update dialog, plain apk download. */
package com.cretin.www.cretinautoupdatelibrary.model;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.Map;

/**
 * Settings of the update check. Only baseUrl, the download connection creator and the model class are used
 * (the check is always a plain GET of the URL, the UI always one dialog).
 */
public class UpdateConfig {
    private String baseUrl;
    private FileDownloadHelper.ConnectionCreator connectionCreator;
    private Object modelClass;

    public UpdateConfig setDebug(boolean debug) { return this; }
    public UpdateConfig setMethodType(int type) { return this; }
    public UpdateConfig setDataSourceType(int type) { return this; }
    public UpdateConfig setShowNotification(boolean show) { return this; }
    public UpdateConfig setNotificationIconRes(int res) { return this; }
    public UpdateConfig setUiThemeType(int type) { return this; }
    public UpdateConfig setAutoDownloadBackground(boolean auto) { return this; }
    public UpdateConfig setNeedFileMD5Check(boolean check) { return this; }
    public UpdateConfig setRequestHeaders(Map<String, Object> headers) { return this; }
    public UpdateConfig setRequestParams(Map<String, Object> params) { return this; }

    public UpdateConfig setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public UpdateConfig setCustomDownloadConnectionCreator(FileDownloadHelper.ConnectionCreator creator) {
        connectionCreator = creator;
        return this;
    }

    /** An instance of the LibraryUpdateEntity class the response body is parsed into. */
    public UpdateConfig setModelClass(Object model) {
        modelClass = model;
        return this;
    }

    public String getBaseUrl() { return baseUrl; }
    public FileDownloadHelper.ConnectionCreator getCustomDownloadConnectionCreator() { return connectionCreator; }
    public Object getModelClass() { return modelClass; }
}
