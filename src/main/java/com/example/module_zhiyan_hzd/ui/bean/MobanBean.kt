/*
 * Whole strip template: strip, background and decoration drawable ids.
 */
package com.example.module_zhiyan_hzd.ui.bean

class MobanBean(val zhitiao: Int, val beijin: Int, val zhuanshi: Int)
