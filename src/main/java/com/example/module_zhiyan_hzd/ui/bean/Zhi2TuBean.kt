/*
 * Paper-and-picture template: background and frame drawable ids.
 */
package com.example.module_zhiyan_hzd.ui.bean

class Zhi2TuBean(val beijin: Int, val xiangkuan: Int)
