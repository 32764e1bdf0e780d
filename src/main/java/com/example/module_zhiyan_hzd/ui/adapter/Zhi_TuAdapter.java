/*
 * List adapter that shows each drawable resource id from its list in the iv_pic image of the
 * zhitiao_muban_item layout. Tapping an image posts a MessageWrap on the default EventBus, tagged
 * ZHIYUTUMOBAN and carrying the item's position, for a subscriber to act on.
 */
package com.example.module_zhiyan_hzd.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_zhiyan_hzd.R;
import com.example.module_zhiyan_hzd.ui.bean.MessageWrap;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Zhi_TuAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Zhi_TuAdapter(@Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        // Position is read when the tap happens, not at bind time, so it follows the holder if
        // items shift.
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance("ZHIYUTUMOBAN", helper.getPosition())));

    }
}
