/*
 * Adapts OkHttp to FileDownloader's connection interface. Headers and method accumulate in a
 * Request.Builder; the first execute() or getRequestHeaderFields() builds the Request, execute()
 * runs it synchronously and keeps the response for the getters, and ending() closes it and clears
 * both so the next execute rebuilds from the same builder. Creator shares one client across
 * connections.
 */
package com.pelteno.utils;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用 OkHttp 给 FileDownloader 下载（升级包下载用）
 */
public class OkHttp3Connection implements FileDownloadConnection {
    private final OkHttpClient client;
    private final Request.Builder builder;
    private Request request;
    private Response response;

    OkHttp3Connection(String url, OkHttpClient client) {
        this.client = client;
        builder = new Request.Builder().url(url);
    }

    @Override
    public void addHeader(String name, String value) {
        builder.addHeader(name, value);
    }

    @Override
    public boolean dispatchAddResumeOffset(String etag, long offset) {
        // Nothing is added here for a resume offset; a Range header can only arrive through
        // addHeader.
        return false;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Reading before execute() fails with an IOException instead of returning a null stream.
        if (response == null || response.body() == null) throw new IOException("execute() first");
        return response.body().byteStream();
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        // Once built, the request is cached, so headers added later are not in it until ending()
        // clears it.
        if (request == null) request = builder.build();
        return request.headers().toMultimap();
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        // Null until execute() has run.
        return response == null ? null : response.headers().toMultimap();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return response == null ? null : response.header(name);
    }

    @Override
    public boolean setRequestMethod(String method) {
        builder.method(method, null);
        return true;
    }

    @Override
    public void execute() throws IOException {
        if (request == null) request = builder.build();
        response = client.newCall(request).execute();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (response == null) throw new IOException("execute() first");
        return response.code();
    }

    @Override
    public void ending() {
        if (response != null) response.close();
        request = null;
        response = null;
    }

    /**
     * 第一次下载时才用 builder 建 OkHttpClient，之后共用
     */
    public static class Creator implements FileDownloadHelper.ConnectionCreator {
        private final OkHttpClient.Builder builder;
        private OkHttpClient client;

        public Creator(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        @Override
        public synchronized FileDownloadConnection create(String url) {
            // The synchronized create builds one client even when connections are created on
            // several threads; a null builder gives a default client.
            if (client == null) client = builder == null ? new OkHttpClient() : builder.build();
            return new OkHttp3Connection(url, client);
        }
    }
}
