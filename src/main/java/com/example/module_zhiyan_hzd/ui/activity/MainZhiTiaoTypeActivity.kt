/*
 * Runs a paper-strip editing screen with three layouts, chosen by the integer "type" extra, and
 * restyles it in response to MessageWrap events from EventBus. onCreate inflates the binding and
 * registers for events. It then calls initData, which picks the visible container and mode title
 * from the type and builds the first contrast filter and its adjuster, before initOnclick wires
 * the back, photo-pick, seek bar and save actions. Each event carries a string key and an index
 * that onGetMessage looks up in the matching CommonsUtil list, either swapping image resources or
 * replacing the GPU filter the seek bar drives. Saving draws the window into a drawing cache,
 * crops the chosen container out of it and writes the file under DCIM/Camera.
 */
package com.example.module_zhiyan_hzd.ui.activity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import com.example.module_zhiyan_hzd.R
import com.example.module_zhiyan_hzd.databinding.MainzhitiaotypeFragmentBinding
import com.example.module_zhiyan_hzd.ui.bean.CommonsUtil
import com.example.module_zhiyan_hzd.ui.bean.MessageWrap
import com.example.module_zhiyan_hzd.ui.fragment.zhitiao.ZhiTiaoPage
import com.example.module_zhiyan_hzd.ui.utils.PermissionUtil
import com.fenghuajueli.libbasecoreui.baseswitch.PublicFunction
import com.fenghuajueli.libbasecoreui.mvp.BaseActivity
import com.fenghuajueli.libbasecoreui.utils.MyStatusBarUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.fenghuajueli.lib_pictureselect.entity.SelectMediaEntity
import com.fenghuajueli.lib_pictureselect.interfaces.OnSelectResultListener
import com.shenhua.libs.gpuimage.GPUImageFilterTools
import com.shenhua.libs.gpuimage.filters.GPUImageContrastFilter
import com.shenhua.libs.gpuimage.filters.GPUImageFilter

import java.io.File
import java.io.FileOutputStream

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainZhiTiaoTypeActivity : BaseActivity() {

    /**
     * Nullable, but it is assigned in onCreate before any other method runs, and the many !! uses
     * below rely on that.
     */
    var binding: MainzhitiaotypeFragmentBinding? = null

    /**
     * Selects the layout. 0 or 1 means clOne, 2 means clTwo, 3 means clThree; any other value
     * leaves the layout defaults and makes save do nothing.
     */
    var type: Int? = 0

    /**
     * The filter currently applied to gpuImageView. It is replaced together with mFilterAdjuster
     * in switchFilter so the seek bar always drives the live filter.
     */
    private lateinit var mFilter: GPUImageFilter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar fully transparent so the layout draws behind it.
        MyStatusBarUtils.setStatusBar(this,"#00000000")
        binding = MainzhitiaotypeFragmentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Must stay paired with the unregister in onDestroy, since the bus holds registered
        // subscribers and would otherwise keep delivering events to a finished activity.
        EventBus.getDefault().register(this)
        // initData has to run before initOnclick because the seek bar listener uses
        // mFilterAdjuster, which is lateinit and is first assigned there.
        initData()
        initOnclick()
    }

    private fun initOnclick() {
        binding?.includ?.ivBack?.setOnClickListener {
            finish()
        }

        //选择要调色的图片
        binding?.ivPhoto?.setOnClickListener {
            // The picker is opened only from onPermissionGranted; a denial just shows a short
            // toast.
            PermissionUtil.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1, object : PermissionUtil.OnPermissionListener{
                    override fun onPermissionGranted() {
                        // Limits the picker to exactly one photo (min and max are both 1).
                        PhotoSelectorBuilder.builder(this@MainZhiTiaoTypeActivity)
                            .mode(PhotoConfig.Mode.PHOTO)
                            .maxCount(1)
                            .minCount(1)
                            .listener(object : OnSelectResultListener<List<SelectMediaEntity>> {
                                override fun onResult(data: List<SelectMediaEntity>) {
                                    //只处理第一张
                                    for (selectMediaEntity in data) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            binding?.gpuImageView!!.setImage(Uri.parse(selectMediaEntity.uri))
                                        } else {
                                            binding?.gpuImageView!!.setImage(Uri.fromFile(File(selectMediaEntity.path)))
                                        }
                                        break
                                    }
                                }
                            })
                    }

                    override fun onPermissionDenied() {
                        ToastUtils.showShort("请开启权限")
                    }
                })
        }

        binding?.seekb?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The adjuster maps the 0–100 bar position onto the current filter's parameter,
                // and requestRender redraws the GL view so the change shows at once.
                mFilterAdjuster.adjust(progress)
                binding?.gpuImageView?.requestRender()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })


        binding?.includ?.tvSave?.setOnClickListener {
            PermissionUtil.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1, object : PermissionUtil.OnPermissionListener{
                    override fun onPermissionGranted() {

                        // Uses the same type-to-container mapping as initData. Each branch passes
                        // position 1, 2 or 3 to checkCanUsedByPosition and saves only when it
                        // returns true.
                        if(type==null){
                            //不处理
                        }else if (type==0 || type==1){
                            if(PublicFunction.checkCanUsedByPosition(1,true)){
                                saveImage(this@MainZhiTiaoTypeActivity,binding!!.clOne)
                            }
                        }else if (type==2){
                            if(PublicFunction.checkCanUsedByPosition(2,true)){
                                saveImage(this@MainZhiTiaoTypeActivity,binding!!.clTwo)
                            }
                        }else if (type==3){
                            if(PublicFunction.checkCanUsedByPosition(3,true)) {
                                saveImage(this@MainZhiTiaoTypeActivity, binding!!.clThree)
                            }
                        }
                    }

                    override fun onPermissionDenied() {
                        ToastUtils.showShort("请开启权限")
                    }
                })

        }


    }

    /**
     * Wraps mFilter and is rebuilt in switchFilter whenever the filter changes, so it never points
     * at a filter the view no longer uses.
     */
    private lateinit var mFilterAdjuster: GPUImageFilterTools.FilterAdjuster

    private fun initData() {

        //调色
        mFilter = GPUImageContrastFilter(2.0f)
        // The starting filter is contrast at 2.0. The adjuster built here is what the seek bar
        // moves until a COLOR_TU event replaces both.
        mFilterAdjuster = GPUImageFilterTools.FilterAdjuster(mFilter)


        // Also passed, after the branches below, to the ZhiTiaoPage fragment added into fl_layout.
        // For example, type 2 shows only clTwo and the "纸片模式" title.
        type= intent.getIntExtra("type",0)
        if(type==null){
            //不处理
        }else if (type==0 || type==1){
            binding?.clOne?.visibility = View.VISIBLE
            binding?.clTwo?.visibility = View.GONE
            binding?.clThree?.visibility = View.GONE
            binding?.includ?.tvMode?.text = "纸条模式"
        }else if (type==2){
            binding?.clOne?.visibility = View.GONE
            binding?.clTwo?.visibility = View.VISIBLE
            binding?.clThree?.visibility = View.GONE
            binding?.includ?.tvMode?.text = "纸片模式"
        }else if (type==3){
            binding?.clOne?.visibility = View.GONE
            binding?.clTwo?.visibility = View.GONE
            binding?.clThree?.visibility = View.VISIBLE
            binding?.includ?.tvMode?.text = "纸与图模式"
        }

        //添加fragment
        supportFragmentManager.beginTransaction().add(R.id.fl_layout, ZhiTiaoPage(type!!)).commit()


    }

    /**
     * A null filter throws at the !!. When the new adjuster reports it cannot adjust, the seek bar
     * becomes INVISIBLE, which keeps its space in the layout.
     */
    private fun switchFilter(filter: GPUImageFilter?) {
        mFilter = filter!!
        binding?.gpuImageView!!.setFilter(mFilter)
        mFilterAdjuster = GPUImageFilterTools.FilterAdjuster(mFilter)
        binding?.seekb!!.visibility =
            if (mFilterAdjuster.canAdjust()) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so no further events arrive once the activity is torn down.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Receives events on the default thread mode. message.message selects the resource list and
     * message.pic indexes into it, so an index past the end of the list throws.
     */
    @Subscribe
    fun onGetMessage(message: MessageWrap) {
        // The strip image is swapped directly; e.g. pic 3 shows the fourth entry of zhitiao_play.
        if (message.message == "ZHITIAO") { //纸条
            binding?.ivZhitiao?.setImageResource(
                CommonsUtil.zhitiao_play.get(
                    message.pic
                )
            )
        } else if (message.message == "BEIJIN_WENLI") { //纹理背景
            binding?.ivZhuban?.setImageResource(
                CommonsUtil.beijinwenliList_Play.get(
                    message.pic
                )
            )
        } else if (message.message == "BEIJIN_JIANBIAN") { //渐变背景
            binding?.ivZhuban?.setImageResource(
                CommonsUtil.beijinjianbianList_Play.get(
                    message.pic
                )
            )
        } else if (message.message == "ZHIWU") { //植物装饰
            // Each decoration key sets the same resource on all three decoration views, so the
            // choice carries across ivZhuanshi, ivZsZp and ivZtZhuanshi alike.
            binding?.ivZhuanshi?.setImageResource(
                CommonsUtil.zs_zw_List_play.get(
                    message.pic
                )
            )

            binding?.ivZsZp?.setImageResource(
                CommonsUtil.zs_zw_List_play.get(
                    message.pic
                )
            )

            binding?.ivZtZhuanshi?.setImageResource(
                CommonsUtil.zs_zw_List_play.get(
                    message.pic
                )
            )
        } else if (message.message == "HUAHUI") { //花卉装饰
            binding?.ivZhuanshi?.setImageResource(
                CommonsUtil.zs_hk_List_play.get(
                    message.pic
                )
            )

            binding?.ivZsZp?.setImageResource(
                CommonsUtil.zs_hk_List_play.get(
                    message.pic
                )
            )

            binding?.ivZtZhuanshi?.setImageResource(
                CommonsUtil.zs_hk_List_play.get(
                    message.pic
                )
            )
        } else if (message.message == "YUMAO") {//羽毛装饰
            binding?.ivZhuanshi?.setImageResource(
                CommonsUtil.zs_ym_List_play.get(
                    message.pic
                )
            )

            binding?.ivZsZp?.setImageResource(
                CommonsUtil.zs_ym_List_play.get(
                    message.pic
                )
            )

            binding?.ivZtZhuanshi?.setImageResource(
                CommonsUtil.zs_ym_List_play.get(
                    message.pic
                )
            )
        } else if (message.message == "JIAODAI") {//胶带装饰
            binding?.ivZhuanshi?.setImageResource(
                CommonsUtil.zs_jd_List_play.get(
                    message.pic
                )
            )

            binding?.ivZsZp?.setImageResource(
                CommonsUtil.zs_jd_List_play.get(
                    message.pic
                )
            )

            binding?.ivZtZhuanshi?.setImageResource(
                CommonsUtil.zs_jd_List_play.get(
                    message.pic
                )
            )
        } else if (message.message == "YINWEN") {//印文装饰
            binding?.ivZhuanshi?.setImageResource(
                CommonsUtil.zs_yw_List_play.get(
                    message.pic
                )

            )

            binding?.ivZsZp?.setImageResource(
                CommonsUtil.zs_yw_List_play.get(
                    message.pic
                )
            )

            binding?.ivZtZhuanshi?.setImageResource(
                CommonsUtil.zs_yw_List_play.get(
                    message.pic
                )
            )
        } else if (message.message == "JIHE") { //几何装饰
            binding?.ivZhuanshi?.setImageResource(
                CommonsUtil.zs_jh_List_play.get(
                    message.pic
                )
            )

            binding?.ivZsZp?.setImageResource(
                CommonsUtil.zs_jh_List_play.get(
                    message.pic
                )
            )

            binding?.ivZtZhuanshi?.setImageResource(
                CommonsUtil.zs_jh_List_play.get(
                    message.pic
                )
            )
        } else if (message.message == "MOBAN") { //整体模版
            // A whole template sets the strip, background and decoration from one MobanBean. The
            // same list entry is fetched three times.
            binding?.ivZhitiao?.setImageResource(
                CommonsUtil.mobanList_play.get(
                    message.pic
                ).zhitiao
            )
            binding?.ivZhuban?.setImageResource(
                CommonsUtil.mobanList_play.get(
                    message.pic
                ).beijin
            )
            binding?.ivZhuanshi?.setImageResource(
                CommonsUtil.mobanList_play.get(
                    message.pic
                ).zhuanshi
            )
        } else if (message.message == "ZHIPIAN") { //纸片
            // Only the paper-piece image changes; the background and decorations stay as they
            // were.
            binding?.ivZhipian?.setImageResource(
                CommonsUtil.zhipianlist_play.get(
                    message.pic
                )
            )
        } else if (message.message == "ZHIPIANMOBAN") { //纸片模版
            // A paper-piece template sets the background, the ivZsZp decoration and the piece from
            // a single MobanZhiPianbean.
            binding?.ivZhuban?.setImageResource(
                CommonsUtil.moban_zhipian_play.get(
                    message.pic
                ).beijin
            )
            binding?.ivZsZp?.setImageResource(
                CommonsUtil.moban_zhipian_play.get(
                    message.pic
                ).zhuanshi
            )
            binding?.ivZhipian?.setImageResource(
                CommonsUtil.moban_zhipian_play.get(
                    message.pic
                ).zhipian
            )
        } else if (message.message == "COLOR_TU") { //针对图片调色
            // Here pic indexes the filter type list from GPUImageFilterTools rather than a
            // CommonsUtil list.
            val filters = GPUImageFilterTools.getFilters()
            val filter = GPUImageFilterTools.createFilterForType(
                this,
                filters.filters.get(message.pic)
            )
            // Resetting progress fires onProgressChanged while the old adjuster is still
            // installed, so the 0 goes to the outgoing filter. The new filter starts at its own
            // default until the bar is moved.
            binding?.seekb!!.progress=0
            switchFilter(filter)

            // Forces a redraw so the new filter is visible without waiting for another change.
            binding?.gpuImageView!!.requestRender()
        } else if (message.message == "ZHIYUTUMOBAN") { //纸与图模版
            // A paper-and-picture template sets the background and the frame image from a
            // Zhi2TuBean.
            binding?.ivZhuban?.setImageResource(
                CommonsUtil.zhiyutu_play.get(
                    message.pic
                ).beijin
            )
            binding?.ivXiangkuan?.setImageResource(
                CommonsUtil.zhiyutu_play.get(
                    message.pic
                ).xiangkuan
            )
        }
    }


    /**
     * 截图保存到指定目录
     */
    fun saveImage(activity: Activity, v: View) {

        // Paired with hideLoadingDialog at the end. Everything between them runs synchronously on
        // the calling thread.
        showLoadingDialog();

        // In picture mode, the filtered output is first copied into ivPhoto as a plain bitmap so
        // it is part of the view tree drawn into the cache below.
        if(type==3){
            binding!!.ivPhoto.setImageBitmap(binding!!.gpuImageView.capture())
        }

        //保存目录
        val dir = File(
            Environment.getExternalStorageDirectory().toString() + File.separator
                    + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
        )
        // mkdirs creates any missing parent folders along the DCIM/Camera path.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        //图片名称
        val fileName = "Pic_" + System.currentTimeMillis() + ".png"
        // The name is Pic_ plus the current milliseconds, so two saves in the same millisecond
        // would share one file.
        val file = File(dir, fileName)

        //由于是截取全屏，所以先获取当前view的DecorView
        val decorView: View = activity.getWindow().getDecorView()
        // The whole window is drawn into one bitmap, and the target view's region is cut out of it
        // afterwards.
        decorView.isDrawingCacheEnabled = true
        decorView.buildDrawingCache()
        val bitmap: Bitmap = decorView.getDrawingCache()
        //获取状态栏高度
        val rect = Rect()
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect)
        //目标view在屏幕上的位置
        val location = IntArray(2)
        // Fills location with the view's screen x and y, which are used as the crop offset within
        // the decor bitmap.
        v.getLocationOnScreen(location)


        //开始截图
        try {
            // For example, a view at (0, 200) that is 1080 by 900 copies columns 0–1079 and rows
            // 200–1099. A region past the bitmap's edge throws, and the catch below reports it.
            val bp: Bitmap =
                Bitmap.createBitmap(bitmap, location[0], location[1], v.width, v.height)
            // use closes the stream even if compress throws.
            FileOutputStream(file).use { fos ->
                bp.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
            hideLoadingDialog()
            return
        } finally {
            // Runs whether or not the crop succeeded, releasing the cached window bitmap.
            decorView.destroyDrawingCache()
        }

        //刷新系统相册(关键)
        val photoPath: String = file.absolutePath
        // Asks the media scanner to index the new file so gallery apps can list it. The null
        // callback means completion is not observed.
        MediaScannerConnection.scanFile(
            this, arrayOf(photoPath), arrayOf("image/png"), null
        )

        //提示已保存
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()

        // Reached after the toast when the image was written; a failure returns from the catch.
        hideLoadingDialog();
    }
}
