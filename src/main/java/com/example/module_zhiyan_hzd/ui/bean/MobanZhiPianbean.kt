/*
 * Paper-piece template: background, decoration and piece drawable ids.
 */
package com.example.module_zhiyan_hzd.ui.bean

class MobanZhiPianbean(val beijin: Int, val zhuanshi: Int, val zhipian: Int)
