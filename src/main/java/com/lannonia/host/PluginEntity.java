/*
 * Parcelable description of a plugin: a name, a version, a hook class string, a download URL and a
 * list of service URIs. Each of these can be read and replaced through getters and setters.
 */
package com.lannonia.host;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 插件信息
 */
public class PluginEntity implements Parcelable {

    private String mName;
    private int mVersion; // 插件版本号
    private String hookClasses;
    private String downloadUrl;
    private List<String> autoStartServiceUri;

    /**
     * Leaves autoStartServiceUri null; it is set only by setAutoStartServiceUri or by unparceling.
     */
    public PluginEntity(String name, int version, String hookClasses, String downloadUrl) {
        mName = name;
        mVersion = version;
        this.hookClasses = hookClasses;
        this.downloadUrl = downloadUrl;


    }

    /**
     * Field order must match writeToParcel: name, version, hookClasses, downloadUrl, then the
     * list.
     */
    protected PluginEntity(Parcel in) {
        mName = in.readString();
        mVersion = in.readInt();
        hookClasses = in.readString();
        downloadUrl = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null when writeStringList was
        // given null, so an unset list stays null after crossing processes.
        autoStartServiceUri = in.createStringArrayList();
    }

    public static final Creator<PluginEntity> CREATOR = new Creator<PluginEntity>() {
        @Override
        public PluginEntity createFromParcel(Parcel in) {
            return new PluginEntity(in);
        }

        @Override
        public PluginEntity[] newArray(int size) {
            return new PluginEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mName);
        parcel.writeInt(mVersion);
        parcel.writeString(hookClasses);
        parcel.writeString(downloadUrl);
        parcel.writeStringList(autoStartServiceUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }

    public String getHookClasses() {
        return hookClasses;
    }

    public void setHookClasses(String hookClasses) {
        this.hookClasses = hookClasses;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this entity.
     */
    public List<String> getAutoStartServiceUri() {
        return autoStartServiceUri;
    }

    public void setAutoStartServiceUri(List<String> autoStartServiceUri) {
        this.autoStartServiceUri = autoStartServiceUri;
    }
}
