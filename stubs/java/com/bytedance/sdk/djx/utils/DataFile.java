/* Stand-in for the ByteDance Pangrowth SDKs (not available here): reads the stand-ins' small data files
   (class path resources bytedance/*.json). */
package com.bytedance.sdk.djx.utils;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class DataFile {
    private DataFile() {}

    public static JSONObject read(String name) {
        try (InputStream in = DataFile.class.getClassLoader().getResourceAsStream("bytedance/" + name)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read bytedance/" + name, e);
        }
    }
}
