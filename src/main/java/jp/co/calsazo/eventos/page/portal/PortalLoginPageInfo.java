/*
 * Page descriptor for the portal login flow screens listed in LoginPageType, passing 20 to the
 * parent as module id. Both constructors read the stored login record through PortalLoginWorker.
 * When a record exists, they copy its content id and its Eventos and OpenID flags. Without a
 * record the field defaults stay: isEventos true, isOpenId false, contentId -1. The first
 * constructor also records the method type, the second the skip and back flags.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;

public class PortalLoginPageInfo extends PortalPageInfo {
    public enum LoginPageType{
        Login,
        ChangePassword,
        ChangeMailAddress,
        WebLogout
    } //ログインの命令ページです。
    public boolean isEventos = true; //ポータルでイベントOSへログインする場合
    public boolean isOpenId = false; //OpenIDログインかどうか
    public LoginPageType pageType; //ログイン準備ページのタイプを識別

    public LoginEntity.MethodType methodType; //通信方法のタイプを識別

    public boolean enableSkip = false; //スキップができるか
    public boolean enableBack = false; //戻れるか

    public PortalLoginPageInfo(LoginPageType pageType, LoginEntity.MethodType methodType)
    {
        super(20);
        this.pageType = pageType;
        this.methodType = methodType;

        LoginEntity entity = new PortalLoginWorker().get();
        if (entity != null) {
            this.contentId = entity.content_id;
            this.isEventos = entity.base.isEventos();
            this.isOpenId = entity.base.isOpenId();
        }
    }

    //コンストラクタ
    public PortalLoginPageInfo(LoginPageType pageType, boolean isSkipOn, boolean isBackPageOn)
    {
        super(20);
        this.pageType = pageType;
        this.enableSkip = isSkipOn;
        this.enableBack = isBackPageOn;

        // methodType stays null when this constructor is used.
        LoginEntity entity = new PortalLoginWorker().get();
        if (entity != null) {
            this.contentId = entity.content_id;
            this.isEventos = entity.base.isEventos();
            this.isOpenId = entity.base.isOpenId();
        }
    }
}
