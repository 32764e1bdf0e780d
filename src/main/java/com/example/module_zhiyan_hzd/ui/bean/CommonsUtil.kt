/*
 * Drawable lists (thumbnails and what a pick sets, index for index), and the editor tab titles
 * and pages; page getters build new fragments on every read, since an editor can be reopened.
 */
package com.example.module_zhiyan_hzd.ui.bean

import androidx.fragment.app.Fragment
import com.example.module_zhiyan_hzd.R
import com.example.module_zhiyan_hzd.ui.fragment.zhitiao.BeiJinFragment
import com.example.module_zhiyan_hzd.ui.fragment.zhitiao.MBFragmentPage
import com.example.module_zhiyan_hzd.ui.fragment.zhitiao.ZhuanShiFragment

/**
 * Every list is built once, on first access to the object. Each *_play list pairs index for index
 * with its thumbnail list, so the thumbnail at position i and the pick at position i name the same
 * drawable.
 */
object CommonsUtil {
    val zhitiaoList = listOf(R.drawable.zt_1, R.drawable.zt_2)
    /**
     * These are the very same list as zhitiaoList. EditorTest bears this out: paper-piece pick 1
     * sets zt_2.
     */
    val zhitiao_play = zhitiaoList
    val zhipianlist_play = zhitiaoList
    val mobanList = listOf(R.drawable.mb_1, R.drawable.mb_2)
    /**
     * Each template bean gets one drawable id in every slot. Picking mb_2 therefore sets strip,
     * background and decoration all to mb_2.
     */
    val mobanList_play = mobanList.map { MobanBean(it, it, it) }
    val moban_zhipianlist = listOf(R.drawable.mbzp_1, R.drawable.mbzp_2)
    val moban_zhipian_play = moban_zhipianlist.map { MobanZhiPianbean(it, it, it) }
    val zhiyutu = listOf(R.drawable.zyt_1, R.drawable.zyt_2)
    val zhiyutu_play = zhiyutu.map { Zhi2TuBean(it, it) }
    val zhiyutu_color = listOf(R.drawable.color_1, R.drawable.color_2)
    val beijinwenliList = listOf(R.drawable.wl_1, R.drawable.wl_2)
    val beijinwenliList_Play = beijinwenliList
    val beijinjianbianList = listOf(R.drawable.jb_1, R.drawable.jb_2)
    val beijinjianbianList_Play = beijinjianbianList
    val zs_zw_List_play = listOf(R.drawable.zs_zw_1, R.drawable.zs_zw_2)
    val zs_hk_List_play = listOf(R.drawable.zs_hk_1, R.drawable.zs_hk_2)
    val zs_ym_List_play = listOf(R.drawable.zs_ym_1, R.drawable.zs_ym_2)
    val zs_jd_List_play = listOf(R.drawable.zs_jd_1, R.drawable.zs_jd_2)
    val zs_yw_List_play = listOf(R.drawable.zs_yw_1, R.drawable.zs_yw_2)
    val zs_jh_List_play = listOf(R.drawable.zs_jh_1, R.drawable.zs_jh_2)

    val theme = listOf("模板", "纸条", "背景", "装饰")
    /**
     * The order of theme fixes both tab order and page order, and each title string itself is the
     * key passed to getFuYong.
     */
    val fragmentlist: List<Fragment> get() = theme.map { MBFragmentPage.getFuYong(it) }
    val theme_zhipian = listOf("模板纸片", "纸片", "背景", "装饰")
    val fragment_zhipian_list: List<Fragment> get() = theme_zhipian.map { MBFragmentPage.getFuYong(it) }
    val theme_tu = listOf("模板纸与图", "颜色", "背景", "装饰")
    val fragment_tu_list: List<Fragment> get() = theme_tu.map { MBFragmentPage.getFuYong(it) }
    val beijin_theme = listOf("纹理图案", "纯色渐变")
    val beijinlist: List<Fragment> get() = beijin_theme.map { BeiJinFragment.getWhich(it) }
    val zhuanshi_theme = listOf("植物", "花卉", "羽毛", "胶带", "印文", "几何")
    /**
     * Pages are keyed by the ASCII names that ZhuanShiFragment matches, not by the titles in
     * zhuanshi_theme. The two lists pair by index, so a new group needs an entry in both lists and
     * a branch in that fragment's when.
     */
    val zhuanshilist: List<Fragment>
        get() = listOf("ZHIWU", "HUAHUI", "YUMAO", "JIAODAI", "YINWEN", "JIHE").map { ZhuanShiFragment.getWhich(it) }
}
