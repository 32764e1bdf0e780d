/* Stand-in for the maker's picture picker library (not served by any registry): picked item. */
package com.fenghuajueli.lib_pictureselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final String uri;

    public SelectMediaEntity(String path, String uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }
}
