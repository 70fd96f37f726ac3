/*
 * Holds eight String properties, including host, path, encodedPath, query and dataString, each
 * stored as given; it implements Serializable and, since every field is a String, standard
 * serialization can write it.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class SchemeBean implements Serializable {
    private String host;
    /**
     * path and encodedPath are separate fields, and setting one never updates the other, so
     * callers must fill both if both are read.
     */
    private String path;
    private String encodedPath;
    private String query;
    /**
     * Nothing checks that dataString agrees with host, path or query.
     */
    private String dataString;
    private String id;
    private String url;
    private String adSource;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEncodedPath() {
        return encodedPath;
    }

    public void setEncodedPath(String encodedPath) {
        this.encodedPath = encodedPath;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }
}
