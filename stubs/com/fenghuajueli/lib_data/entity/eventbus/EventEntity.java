/* Stand-in for the maker's data library (not served by any registry): EventBus event. */
package com.fenghuajueli.lib_data.entity.eventbus;

public class EventEntity {
    private final int code;

    public EventEntity(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
