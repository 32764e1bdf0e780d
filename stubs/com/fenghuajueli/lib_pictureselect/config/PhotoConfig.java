/* Stand-in for the maker's picture picker library (not served by any registry): picker modes. */
package com.fenghuajueli.lib_pictureselect.config;

public class PhotoConfig {
    public enum Mode { PHOTO }
}
