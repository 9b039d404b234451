/* Small working replacement of the cretin AutoUpdate library (not available here): version check, update dialog, plain apk download. */
package com.cretin.www.cretinautoupdatelibrary.model;

public interface LibraryUpdateEntity {
    int getAppVersionCode();

    /** 0 no force, 1 force only for the version codes in getAppHasAffectCodes ("2|3|4"), 2 force for all. */
    int forceAppUpdateFlag();

    String getAppVersionName();

    String getAppApkUrls();

    String getAppUpdateLog();

    String getAppApkSize();

    String getAppHasAffectCodes();

    String getFileMd5Check();
}
