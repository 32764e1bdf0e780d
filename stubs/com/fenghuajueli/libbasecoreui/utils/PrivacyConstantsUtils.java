/* Stand-in for the maker's base UI library (not served by any registry): protocol kinds. */
package com.fenghuajueli.libbasecoreui.utils;

public class PrivacyConstantsUtils {
    public enum ProtocolType { USER_PROTOCOL }
}
