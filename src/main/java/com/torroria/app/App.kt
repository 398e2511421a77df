package com.torroria.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.Utils
import com.hjq.toast.ToastUtils
import com.liulishuo.filedownloader.FileDownloader
import com.lsxiao.apollo.core.Apollo
import com.lzy.okgo.OkGo
import com.mob.MobSDK
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.torroria.common.utils.GDLocationUtil
import com.torroria.new_ylgj.base.SActivityManager
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils
import com.torroria.ylgj.injection.component.ApplicationComponent
import com.torroria.ylgj.model.user.UserInfoResultBean
import com.umeng.commonsdk.UMConfigure

import config.FlavorConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.doAsync
import org.litepal.LitePal

/**
 * The application (the manifest's): starts the libraries and the Dagger component before any
 * screen, keeps the device located, and holds what screens read and set of the signed-in user
 * (certification state, user type, telephone, invite code), kept where the login stores it.
 */
open class App : Application() {

    companion object {
        private lateinit var instance: App

        /** The last resumed activity, set by ActivityStackCallbacks. */
        var mCurActivity: Activity? = null

        @JvmStatic
        fun getInstance(): App = instance

        /** The preferences the login writes (BaseActivity.saveData). */
        private const val USER_PREFS = "Decoration"

        /** Where the invite code is kept; the H5 re-login removes it too. */
        private const val INV_CODE_PREFS = "cyzIncCode"
        private const val INV_CODE = "invCode"
    }

    /**
     * The Dagger component is built as soon as the application has its context, before anything the
     * system creates for it: each screen, and the receiver that keeps a screen in a field, injects
     * from it in its constructor.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        ApplicationComponent.Instance.init(ApplicationComponents.create(this))
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityStackCallbacks())
        registerActivityLifecycleCallbacks(SActivityManager.getInstance())

        Utils.init(this)
        ToastUtils.init(this)
        LitePal.initialize(this)
        Apollo.init(AndroidSchedulers.mainThread(), this)
        ARouter.init(this)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(ClassicsFooterCreator)
        OkGo.getInstance().init(this)
        FileDownloader.setup(this)
        MobSDK.init(this)
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null)

        OneKeyLoginUtils.getInstance().initLogin(this)
        OneKeyLoginUtils.getInstance().getPhoneInfo(OneKeyLoginResultListener)
        GDLocationUtil.init(this)

        doAsync(task = JPushInitializer)
        doAsync(task = WeChatInitializer)
    }

    /** The last location fix, or null before the first one. */
    fun getLocation(): AMapLocation? = GDLocationUtil.getLastLocation()

    /** The base of the tax-loan and transport pages. */
    fun getTaxtUrl(): String = FlavorConfig.BASE_URL_COMMON

    /** The certification state: "0" none, "1" in review, "2" passed, "4" refused; "" when unknown. */
    fun getUserState(): String {
        val state = userPrefs().getString("userState", null)
        return if (TextUtils.isEmpty(state)) ConfigUser.getInstance().userStatus() else state!!
    }

    fun setUserState(state: String?) {
        userPrefs().edit().putString("userState", state).apply()
    }

    /** "0" a company, "1" a private person; null forgets it. */
    fun setUserType(type: String?) {
        userPrefs().edit().putString("userType", type).apply()
    }

    fun getTelephone(): String = ConfigUser.getInstance().mobilePhoneNumber

    /**
     * The signed-in user's invite code: the kept one, else the one of the user record the main
     * screen stored, which is then kept; "" when there is none.
     */
    fun getInvCode(): String {
        val prefs = getSharedPreferences(INV_CODE_PREFS, Context.MODE_PRIVATE)
        var code = prefs.getString(INV_CODE, null)
        if (TextUtils.isEmpty(code) && ConfigUser.getInstance().isLogin) {
            code = LitePal.findFirst(UserInfoResultBean.DataBean::class.java)?.inviteCode
            if (!TextUtils.isEmpty(code)) {
                prefs.edit().putString(INV_CODE, code).apply()
            }
        }
        return code ?: ""
    }

    /** Forgets the kept invite code (on logout), so the next user's is read afresh. */
    fun freshInvCode() {
        getSharedPreferences(INV_CODE_PREFS, Context.MODE_PRIVATE).edit().remove(INV_CODE).apply()
    }

    private fun userPrefs() = getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)
}
